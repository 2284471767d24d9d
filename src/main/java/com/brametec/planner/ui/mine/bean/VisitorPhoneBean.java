package com.brametec.planner.ui.mine.bean;

/**
 * The number to dial for a visitor or a call record (the proxy number when one is given).
 */
public class VisitorPhoneBean {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
