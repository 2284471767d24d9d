/*
 * Wraps a lookup result as an int ret, a msg string, a log_id string and a nested DataDTO of card
 * details. Callers read ret and msg on the outer object and the card fields from getData(). Every
 * accessor just reads or writes one field.
 */
package com.brametec.planner.ui.mine.bean;

public class BankCardInfoBean {

    /**
     * data stays null until it is set, so check it before calling any DataDTO getter.
     */
    private DataDTO data;
    private String log_id;
    private String msg;
    /**
     * ret is a primitive int, so an instance whose ret was never set reads 0, indistinguishable
     * from a set 0.
     */
    private int ret;

    public DataDTO getData() {
        return data;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Card details: ids, names and descriptions as strings, with cardlength and cardtype as ints.
     */
    public static class DataDTO {

        private String bankid;
        private String bankname;
        /**
         * banknum and cardbin are strings, which keeps any leading zeros that a numeric type would
         * drop.
         */
        private String banknum;
        private String cardbin;
        private String carddesc;
        /**
         * cardlength and cardtype are primitive ints that default to 0 when never set, as ret does
         * above.
         */
        private int cardlength;
        private String cardname;
        private int cardtype;

        public String getBankid() {
            return bankid;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBanknum() {
            return banknum;
        }

        public String getCardbin() {
            return cardbin;
        }

        public String getCarddesc() {
            return carddesc;
        }

        public int getCardlength() {
            return cardlength;
        }

        public String getCardname() {
            return cardname;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setBankid(String bankid) {
            this.bankid = bankid;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public void setBanknum(String banknum) {
            this.banknum = banknum;
        }

        public void setCardbin(String cardbin) {
            this.cardbin = cardbin;
        }

        public void setCarddesc(String carddesc) {
            this.carddesc = carddesc;
        }

        public void setCardlength(int cardlength) {
            this.cardlength = cardlength;
        }

        public void setCardname(String cardname) {
            this.cardname = cardname;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }
    }
}
