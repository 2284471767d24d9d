/*
 * Holds a list of member records, each keyed by planner_id. Each record also carries planner_type,
 * name, mobile, head, hx_username and school, plus the figures connects, customers_total,
 * visitors_total, serve_num, score and total. The outer class only wraps the list, and all reading
 * and writing goes through the nested MemberListBean's accessors, which store and return values
 * unchanged.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class SaleBusinessListBean {
    /**
     * Null until setMember_list is called, so a caller must guard against a missing list rather
     * than assume an empty one.
     */
    private List<MemberListBean> member_list;

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<MemberListBean> member_list) {
        this.member_list = member_list;
    }

    public static class MemberListBean {
        private String connects;
        /**
         * Every figure is a string, so a value such as "12" must be parsed before summing or
         * sorting. Comparing the raw text puts "12" before "9".
         */
        private String customers_total;

        public String getConnects() {
            return connects;
        }

        public String getCustomers_total() {
            return customers_total;
        }

        public String getHead() {
            return head;
        }

        public String getHx_username() {
            return hx_username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPlanner_id() {
            return planner_id;
        }

        public String getPlanner_type() {
            return planner_type;
        }

        public String getSchool() {
            return school;
        }

        public String getScore() {
            return score;
        }

        public String getServe_num() {
            return serve_num;
        }

        public String getTotal() {
            return total;
        }

        public String getVisitors_total() {
            return visitors_total;
        }

        public void setConnects(String connects) {
            this.connects = connects;
        }

        public void setCustomers_total(String customers_total) {
            this.customers_total = customers_total;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setHx_username(String hx_username) {
            this.hx_username = hx_username;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlanner_id(String planner_id) {
            this.planner_id = planner_id;
        }

        public void setPlanner_type(String planner_type) {
            this.planner_type = planner_type;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setServe_num(String serve_num) {
            this.serve_num = serve_num;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setVisitors_total(String visitors_total) {
            this.visitors_total = visitors_total;
        }

        private String head;
        private String hx_username;
        private String mobile;
        private String name;
        private String planner_id;
        private String planner_type;
        private String school;
        private String score;
        private String serve_num;
        /**
         * total sits beside customers_total and visitors_total as its own string, and nothing in
         * this class derives it from the other two.
         */
        private String total;
        private String visitors_total;
    }
}
