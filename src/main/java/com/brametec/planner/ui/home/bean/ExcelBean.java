/*
 * Holds one row of three strings, index, phone and status_text, built through a constructor that
 * requires all three.
 */
package com.brametec.planner.ui.home.bean;

public class ExcelBean {
    private String index;
    private String phone;
    private String status_text;

    /**
     * There is no no-argument constructor, so each instance is created with all three values at
     * once; setters can change them later.
     */
    public ExcelBean(String index, String phone, String status_text) {
        this.index = index;
        this.phone = phone;
        this.status_text = status_text;
    }

    public String getIndex() {
        return index;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
