/*
 * Models a list of trading records for Gson as a total string and a trans list of TransBean
 * entries. Each entry carries id, title, type, mode, money, pay_type_text, createdate and the
 * abstract text, all strings. By default Gson matches JSON keys to field names, so renaming a
 * field breaks its mapping unless a SerializedName annotation pins the key, as done for abstractX.
 */
package com.brametec.planner.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradingRecordBean {
    /**
     * total is text, so it can be compared with the size of trans only after parsing.
     */
    private String total;
    private List<TransBean> trans;

    public String getTotal() {
        return total;
    }

    public List<TransBean> getTrans() {
        return trans;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrans(List<TransBean> trans) {
        this.trans = trans;
    }

    public static class TransBean {
        // "abstract" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("abstract")
        private String abstractX;

        public String getAbstractX() {
            return abstractX;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getId() {
            return id;
        }

        public String getMode() {
            return mode;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPay_type_text(String pay_type_text) {
            this.pay_type_text = pay_type_text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String createdate;
        private String id;
        private String mode;
        /**
         * money stays a string, so no floating-point rounding happens here. Summing entries needs
         * a decimal parse, for example "10.50" plus "2.25" giving 12.75.
         */
        private String money;
        private String pay_type_text;
        private String title;
        private String type;
    }
}
