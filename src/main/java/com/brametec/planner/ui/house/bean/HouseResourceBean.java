/*
 * Holds one result set of properties: an int total and a houses_list of HouseBean entries. total
 * is the only numeric field, while the price and commission values in each HouseBean are strings.
 * total is stored separately from houses_list and nothing keeps the two equal, so the count can
 * differ from the list size.
 */
package com.brametec.planner.ui.house.bean;

import java.util.List;

public class HouseResourceBean {

    /**
     * Unlike the string totals in the other beans, this total is an int and defaults to 0 when
     * never set.
     */
    private int total;
    private List<HouseBean> houses_list;

    public List<HouseBean> getHouses_list() {
        return houses_list;
    }

    public int getTotal() {
        return total;
    }

    public void setHouses_list(List<HouseBean> houses_list) {
        this.houses_list = houses_list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * HouseBean is an inner, non-static class, so each instance is bound to an enclosing
     * HouseResourceBean and has to be created through one, as in resource.new HouseBean().
     */
    public class HouseBean {

        private String area;
        private String business;
        /**
         * commission, recommend_money, price and discount_txt are display strings; any arithmetic
         * on them needs parsing first.
         */
        private String commission;
        private String discount_txt;
        /**
         * has_collection is a string flag rather than a boolean, so callers check its text value.
         */
        private String has_collection;
        private String houses_id;
        private String price;
        private String recommend_money;
        private String thumb;
        private String title;

        public String getArea() {
            return area;
        }

        public String getBusiness() {
            return business;
        }

        public String getCommission() {
            return commission;
        }

        public String getDiscount_txt() {
            return discount_txt;
        }

        public String getHas_collection() {
            return has_collection;
        }

        public String getHouses_id() {
            return houses_id;
        }

        public String getPrice() {
            return price;
        }

        public String getRecommend_money() {
            return recommend_money;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setDiscount_txt(String discount_txt) {
            this.discount_txt = discount_txt;
        }

        public void setHas_collection(String has_collection) {
            this.has_collection = has_collection;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRecommend_money(String recommend_money) {
            this.recommend_money = recommend_money;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
