/*
 * Pairs a business with an area, each a nested bean holding an id and a title string. The two
 * parts are set independently, so either can be null while the other is present.
 */
package com.brametec.planner.ui.house.bean;

public class MatchingCityBean {

    private BusinessBean business;
    private AreaBean area;

    public BusinessBean getBusiness() {
        return business;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    /**
     * The getters and setters copy nothing; they store and return the assigned reference.
     */
    public static class BusinessBean {

        private String business_id;
        private String title;

        public String getBusiness_id() {
            return business_id;
        }

        public String getTitle() {
            return title;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class AreaBean {

        private String area_id;
        private String title;

        public String getArea_id() {
            return area_id;
        }

        public String getTitle() {
            return title;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
