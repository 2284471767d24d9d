/*
 * Holds the city list that a response delivers for one province: each entry pairs a city's name
 * with its code, and the class itself has only getters.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

/**
 * The cities of one province offered for ordering numbers.
 */
public class CityBean {

    private List<CityListBean> city_list;

    public List<CityListBean> getCity_list() {
        return city_list;
    }

    /**
     * One city entry: the name to show and the code that goes with it.
     */
    public static class CityListBean {

        private String city;
        private String city_code;

        public String getCity() {
            return city;
        }

        public String getCity_code() {
            return city_code;
        }
    }
}
