/*
 * Groups the house types of one property: houses_id, title, has_appoint and total, plus a list of
 * HouseTypeListBean groups. Each group has a code, a title and a count string, and holds its
 * HouseTypeBean entries.
 */
package com.brametec.planner.ui.house.bean;

import java.util.List;

public class HouseTypeAllBean {

    /**
     * has_appoint and total have getters but no setters, while houses_id, title and the list have
     * both.
     */
    private String has_appoint;
    private String houses_id;
    private String title;
    private String total;
    private List<HouseTypeListBean> house_type_list;

    public String getHas_appoint() {
        return has_appoint;
    }

    public List<HouseTypeListBean> getHouse_type_list() {
        return house_type_list;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setHouse_type_list(List<HouseTypeListBean> house_type_list) {
        this.house_type_list = house_type_list;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * count is a string stored apart from house_types, so it can differ from house_types.size();
     * the list stays null until set.
     */
    public static class HouseTypeListBean {

        private String code;
        private String count;
        private String title;
        private List<HouseTypeBean> house_types;

        public String getCode() {
            return code;
        }

        public String getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public List<HouseTypeBean> getHouse_types() {
            return house_types;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHouse_types(List<HouseTypeBean> house_types) {
            this.house_types = house_types;
        }
    }
}
