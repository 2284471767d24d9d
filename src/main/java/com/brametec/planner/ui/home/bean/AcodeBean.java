/*
 * Holds a single acode string, read and written through a getter and setter.
 */
package com.brametec.planner.ui.home.bean;

public class AcodeBean {
    private String acode;

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }
}
