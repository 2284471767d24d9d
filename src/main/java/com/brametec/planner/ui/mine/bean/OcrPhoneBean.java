/*
 * Holds a page of phone book entries: a total and a list of rows, each with an id, a mobile
 * number, a call status, an is_client value and two time values, all as Strings.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class OcrPhoneBean {

    private String total;
    private List<BookListBean> book_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<BookListBean> getBook_list() {
        return book_list;
    }

    public void setBook_list(List<BookListBean> book_list) {
        this.book_list = book_list;
    }

    public static class BookListBean {

        private String id;
        private String mobile;
        /**
         * call_status and is_client are stored as raw text. Whatever their values mean is decided
         * by the code that reads them.
         */
        private String call_status;
        private String is_client;
        private String time;
        private String call_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCall_status() {
            return call_status;
        }

        public void setCall_status(String call_status) {
            this.call_status = call_status;
        }

        public String getIs_client() {
            return is_client;
        }

        public void setIs_client(String is_client) {
            this.is_client = is_client;
        }

        /**
         * time and call_time have getters only, so a row built by hand leaves them null.
         */
        public String getTime() {
            return time;
        }

        public String getCall_time() {
            return call_time;
        }

    }
}
