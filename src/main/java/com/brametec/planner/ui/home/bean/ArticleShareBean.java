package com.brametec.planner.ui.home.bean;

/**
 * The answer to sharing an article: the id of the share record.
 */
public class ArticleShareBean {

    private String share_id;

    public String getShare_id() {
        return share_id;
    }
}
