/*
 * Holds a single my_poster string with a plain getter and setter.
 */
package com.brametec.planner.ui.house.bean;

public class PosterShowBean {

    private String my_poster;

    public String getMy_poster() {
        return my_poster;
    }

    public void setMy_poster(String my_poster) {
        this.my_poster = my_poster;
    }
}
