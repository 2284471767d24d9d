/*
 * Holds a page of order records: a total plus a list of OrderListBean rows, each a flat set of
 * values with plain getters and setters. Nothing is validated or converted, so values such as
 * total and count stay Strings, and any arithmetic or formatting is left to the caller.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class ConnectOrderBean {

    /**
     * Kept as a String rather than a number, so callers that compare or add it must parse it
     * themselves and handle a null or non-numeric value.
     */
    private String total;
    /**
     * Stays null until set. getOrder_list returns this same list object, so changes a caller makes
     * to it are seen by everything else holding this bean.
     */
    private List<OrderListBean> order_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * One order row. All of its values are Strings except is_check.
     */
    public static class OrderListBean {

        private String order_id;
        private String province;
        private String city;
        private String count;
        private String city_code;
        private String prefix;
        private String precise;
        private String date;
        private String is_test;
        private String situation;
        private String age;
        /**
         * The only boolean in the row and the only value not held as a String. A new row starts at
         * false until setIs_check is called.
         */
        private boolean is_check;

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getPrecise() {
            return precise;
        }

        public void setPrecise(String precise) {
            this.precise = precise;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIs_test() {
            return is_test;
        }

        public void setIs_test(String is_test) {
            this.is_test = is_test;
        }

        public String getSituation() {
            return situation;
        }

        public void setSituation(String situation) {
            this.situation = situation;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
