package com.brametec.planner.ui.home.bean;

import java.util.List;

/**
 * The article tags, one tab each on the article list.
 */
public class ArticleTagsBean {

    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {

        private String tag_id;
        private String title;

        public String getTag_id() {
            return tag_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
