package com.brametec.planner.ui.mine.bean;

/**
 * A short-lived upload token (with the upload path and its expiry time), or, after an SMS check,
 * the temporary token that proves the check passed.
 */
public class TempTokenBean {

    private String token;
    private String path;
    private String token_expire;
    private String temp_token;

    public String getToken() {
        return token;
    }

    public String getPath() {
        return path;
    }

    public String getToken_expire() {
        return token_expire;
    }

    public String getTemp_token() {
        return temp_token;
    }
}
