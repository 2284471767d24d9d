/*
 * Carries one works_examine string, which callers read as text; no parsing happens here.
 */
package com.brametec.planner.ui.home.bean;

public class EditVideoStatusBean {
    private String works_examine;

    public String getWorks_examine() {
        return works_examine;
    }

    public void setWorks_examine(String works_examine) {
        this.works_examine = works_examine;
    }
}
