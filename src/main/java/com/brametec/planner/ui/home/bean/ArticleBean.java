/*
 * Holds one article entry as ten string fields, which other beans use as list elements. Java
 * serialization works on it because every field is a String. The JSON key abstract maps to
 * abstractX through an annotation, and each other field uses the JSON key of its own name.
 */
package com.brametec.planner.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleBean implements Serializable {
    private String checked;
    private String id;
    private String refresh_date;
    private String thumb;
    private String title;
    /**
     * abstract is a reserved Java word, so the field needs another name; SerializedName makes Gson
     * read and write it under the JSON key abstract instead of abstractX.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String source;
    private String clicks;
    private String shares;
    private String wiki_id;

    public String getAbstractX() {
        return abstractX;
    }

    public String getChecked() {
        return checked;
    }

    public String getClicks() {
        return clicks;
    }

    public String getId() {
        return id;
    }

    public String getRefresh_date() {
        return refresh_date;
    }

    public String getShares() {
        return shares;
    }

    public String getSource() {
        return source;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getWiki_id() {
        return wiki_id;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefresh_date(String refresh_date) {
        this.refresh_date = refresh_date;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
