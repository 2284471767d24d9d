/*
 * Holds the result of a keyword match: the keyword searched, a total kept as text, and the
 * matching listings, each given as an id and a string. It is Serializable so it can travel whole
 * between screens.
 */
package com.brametec.planner.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class MatchingBean implements Serializable {

    private String total;
    private String keyword;
    private List<HousesListBean> houses_list;

    public List<HousesListBean> getHouses_list() {
        return houses_list;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getTotal() {
        return total;
    }

    public void setHouses_list(List<HousesListBean> houses_list) {
        this.houses_list = houses_list;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class HousesListBean implements Serializable {

        private String houses_id;
        private String houses;

        /**
         * The only constructor, so code that creates an entry must supply both values; decoders
         * that need a no-arg constructor fall back to their own way of allocating.
         */
        public HousesListBean(String houses_id, String houses) {
            this.houses_id = houses_id;
            this.houses = houses;
        }

        public String getHouses() {
            return houses;
        }

        public String getHouses_id() {
            return houses_id;
        }

        public void setHouses(String houses) {
            this.houses = houses;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }
    }
}
