/*
 * Pairs a poster URL with a checked flag that starts false and changes only through setChecked.
 */
package com.brametec.planner.ui.house.bean;

public class PosterListBean {

    private String posterUrl;
    private boolean isChecked = false;

    public String getPosterUrl() {
        return posterUrl;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }
}
