package com.brametec.planner.ui.entry.bean;

/**
 * The answer to a request for a verification code by SMS; code is the code that was sent.
 */
public class SmsBean {

    private String code;

    public String getCode() {
        return code;
    }
}
