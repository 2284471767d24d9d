/*
 * Holds the list of house types for the search filter. Each HouseTypesBean pairs a code with its
 * title, and both are read-only here.
 */
package com.brametec.planner.ui.house.bean;

import java.util.List;

/**
 * The house types offered by the house search filter.
 */
public class HouseTypeSearchBean {

    private List<HouseTypesBean> houseTypes;

    public List<HouseTypesBean> getHouseTypes() {
        return houseTypes;
    }

    public static class HouseTypesBean {

        private String code;
        private String title;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }
}
