/*
 * Holds wallet values such as balance, rate, withdraw_rate, call_fee, call_minute and the is_
 * flags, all as Strings with getters. Any arithmetic or comparison needs parsing by the caller.
 */
package com.brametec.planner.ui.mine.bean;

public class WalletBean {
    private String balance;
    private String is_set_sec_password;
    private String is_binding_card;
    private String is_vip;
    private String vip_valid_date;
    private String rate;
    private String call_fee;
    private String call_minute;
    private String closed;
    private String withdraw_rate;

    public String getBalance() {
        return balance;
    }

    public String getCall_fee() {
        return call_fee;
    }

    public String getCall_minute() {
        return call_minute;
    }

    public String getClosed() {
        return closed;
    }

    public String getIs_binding_card() {
        return is_binding_card;
    }

    public String getIs_set_sec_password() {
        return is_set_sec_password;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getRate() {
        return rate;
    }

    public String getVip_valid_date() {
        return vip_valid_date;
    }

    public String getWithdraw_rate() {
        return withdraw_rate;
    }

    /**
     * Only balance, is_binding_card and is_set_sec_password have setters. The other seven fields
     * can be read but not changed through this class.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setIs_binding_card(String is_binding_card) {
        this.is_binding_card = is_binding_card;
    }

    public void setIs_set_sec_password(String is_set_sec_password) {
        this.is_set_sec_password = is_set_sec_password;
    }
}
