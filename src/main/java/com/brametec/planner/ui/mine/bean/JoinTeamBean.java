/*
 * Holds a company search result: the keyword searched, a total count and the matching companies as
 * id and name pairs.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class JoinTeamBean {

    private String keyword;
    /**
     * Unlike the String totals in the other beans of this package, this total is an int, and it is
     * 0 when never set.
     */
    private int total;
    private List<CompanyListBean> company_list;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CompanyListBean> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(List<CompanyListBean> company_list) {
        this.company_list = company_list;
    }

    public static class CompanyListBean {

        /**
         * Identifier kept as a String and paired with the name held in company.
         */
        private String company_id;
        private String company;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
