/*
 * Models an article detail: its string fields plus two lists, houses_list of HousesListBean
 * entries and article_list of ArticleBean entries. Setters store the given lists and getters
 * return the same references, so a caller that changes a returned list changes what this object
 * holds.
 */
package com.brametec.planner.ui.home.bean;

import java.util.List;

public class ArticleDetailBean {

    /**
     * All values, ids included, are kept as strings, so any numeric use must parse them first.
     */
    private String title;
    private String source;
    private String refresh_date;
    private String id;
    private String thumb;
    private String content;
    private String is_mine;
    /**
     * Each element pairs a houses string with an id string, as defined by the nested class below.
     */
    private List<HousesListBean> houses_list;
    private List<ArticleBean> article_list;

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public String getContent() {
        return content;
    }

    public List<HousesListBean> getHouses_list() {
        return houses_list;
    }

    public String getId() {
        return id;
    }

    public String getIs_mine() {
        return is_mine;
    }

    public String getRefresh_date() {
        return refresh_date;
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

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHouses_list(List<HousesListBean> houses_list) {
        this.houses_list = houses_list;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setRefresh_date(String refresh_date) {
        this.refresh_date = refresh_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Element type of houses_list: a houses string and its id, both kept as strings.
     */
    public static class HousesListBean {
        private String houses;
        private String id;

        public String getHouses() {
            return houses;
        }

        public String getId() {
            return id;
        }

        public void setHouses(String houses) {
            this.houses = houses;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
