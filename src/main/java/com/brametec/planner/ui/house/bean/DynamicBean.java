/*
 * Holds a page of dynamic entries: a total kept as a string and a list of DynamicListBean items.
 * Each item carries content, two date strings, an id, a thumb, a title and a list of image
 * strings. It is a plain holder with no logic: getters return the stored value or reference and
 * setters replace it, and every field stays null until set.
 */
package com.brametec.planner.ui.house.bean;

import java.util.List;

/**
 * 楼盘动态
 */
public class DynamicBean {

    /**
     * total is a string, so it has to be parsed before it is compared with the list size or used
     * in arithmetic.
     */
    private String total;
    private List<DynamicListBean> dynamic_list;

    public List<DynamicListBean> getDynamic_list() {
        return dynamic_list;
    }

    public String getTotal() {
        return total;
    }

    public void setDynamic_list(List<DynamicListBean> dynamic_list) {
        this.dynamic_list = dynamic_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class DynamicListBean {

        private String content;
        /**
         * date and small_date are separate plain strings; nothing here parses them or ties one to
         * the other.
         */
        private String date;
        private String dynamic_id;
        private String small_date;
        private String thumb;
        private String title;
        /**
         * getImages returns the stored list itself, so a caller that changes it changes this bean;
         * it is null until setImages is called.
         */
        private List<String> images;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getDynamic_id() {
            return dynamic_id;
        }

        public String getSmall_date() {
            return small_date;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getImages() {
            return images;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDynamic_id(String dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public void setSmall_date(String small_date) {
            this.small_date = small_date;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
