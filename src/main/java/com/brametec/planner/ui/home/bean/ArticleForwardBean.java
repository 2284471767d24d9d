package com.brametec.planner.ui.home.bean;

/**
 * An article fetched from a web address, to be published again as a reprint.
 */
public class ArticleForwardBean {

    private String title;
    private String content;
    private String thumb;
    private String source;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSource() {
        return source;
    }
}
