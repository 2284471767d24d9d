package com.brametec.planner.ui.house.bean;

/**
 * One house type category option: its code, its name (type) and how many house types it has.
 */
public class OptionsBean {

    private String code;
    private String type;
    private String count;

    public OptionsBean(String code, String type, String count) {
        this.code = code;
        this.type = type;
        this.count = count;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }
}
