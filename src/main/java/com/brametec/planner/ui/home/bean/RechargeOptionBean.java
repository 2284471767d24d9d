/*
 * Holds one recharge choice as an amount and a description, both as text.
 */
package com.brametec.planner.ui.home.bean;

public class RechargeOptionBean {
    private String money;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Kept alongside the two-arg constructor, since declaring that one removes the implicit no-arg
     * constructor that empty creation needs.
     */
    public RechargeOptionBean() {
    }

    public RechargeOptionBean(String money, String desc) {
        this.money = money;
        this.desc = desc;
    }
}
