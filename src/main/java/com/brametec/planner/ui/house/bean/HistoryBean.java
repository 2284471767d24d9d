package com.brametec.planner.ui.house.bean;

/**
 * One chosen filter shown as a chip: tag is the kind of filter, text the chosen value.
 */
public class HistoryBean {

    private int tag;
    private String text;

    public HistoryBean(int tag, String text) {
        this.tag = tag;
        this.text = text;
    }

    public int getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }
}
