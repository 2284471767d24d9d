/*
 * Holds the list of hot search keywords as KeywordsListBean entries, with a getter and setter for
 * the whole list.
 */
package com.brametec.planner.ui.house.bean;

import java.util.List;

/**
 * 热门搜索项列表
 */
public class HotSearchBean {

    private List<KeywordsListBean> keywords_list;

    public List<KeywordsListBean> getKeywords_list() {
        return keywords_list;
    }

    public void setKeywords_list(List<KeywordsListBean> keywords_list) {
        this.keywords_list = keywords_list;
    }

    /**
     * Each keyword carries houses_id, keywords_id, title and url, all stored as strings without
     * validation. An entry may therefore have any of them null or empty.
     */
    public static class KeywordsListBean {

        private String houses_id;
        private String keywords_id;
        private String title;
        private String url;

        public String getHouses_id() {
            return houses_id;
        }

        public String getKeywords_id() {
            return keywords_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setKeywords_id(String keywords_id) {
            this.keywords_id = keywords_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
