package com.brametec.planner.ui.home.bean;

/**
 * Whether a group of the asked name already exists, as the server words it.
 */
public class GroupExistBean {

    private String exist;

    public String getExist() {
        return exist;
    }
}
