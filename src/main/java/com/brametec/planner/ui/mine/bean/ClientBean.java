/*
 * Holds a string total and a list of client entries, each with a record id, mobile, date,
 * intention and memo. Every accessor reads or writes one field; nothing checks that total matches
 * the list size.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class ClientBean {

    /**
     * total is a string, so it must be parsed before use as a number, and parsing throws on null
     * or non-digit text.
     */
    private String total;
    private List<ClientListBean> client_list;

    public String getTotal() {
        return total;
    }

    public List<ClientListBean> getClient_list() {
        return client_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setClient_list(List<ClientListBean> client_list) {
        this.client_list = client_list;
    }

    /**
     * One client entry; all five fields are strings, so the date is not parsed here and sorting it
     * as text only works if its format sorts that way.
     */
    public static class ClientListBean {

        private String record_id;
        private String mobile;
        private String date;
        /**
         * intention and memo have setters like every other field, so they can be edited after
         * creation.
         */
        private String intention;
        private String memo;

        public String getRecord_id() {
            return record_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDate() {
            return date;
        }

        public String getIntention() {
            return intention;
        }

        public String getMemo() {
            return memo;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
