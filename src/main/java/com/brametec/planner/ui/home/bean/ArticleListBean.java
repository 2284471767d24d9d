/*
 * Holds a page of results: article_list and wiki_list, both lists of ArticleBean, and total kept
 * as a string that callers must parse to use as a number.
 */
package com.brametec.planner.ui.home.bean;

import java.util.List;

public class ArticleListBean {
    private List<ArticleBean> article_list;
    private String total;
    private List<ArticleBean> wiki_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public String getTotal() {
        return total;
    }

    public List<ArticleBean> getWiki_list() {
        return wiki_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
