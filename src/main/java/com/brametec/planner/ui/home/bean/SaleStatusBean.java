package com.brametec.planner.ui.home.bean;

import java.io.Serializable;

/**
 * A project's sale status. Serializable because the house beans holding it are.
 */
public class SaleStatusBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }
}
