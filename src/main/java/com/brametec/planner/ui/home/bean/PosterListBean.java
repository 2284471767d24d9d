/*
 * Holds one page of posters as a total and a list of poster entries, each with an id, title,
 * image, share count and creation time, all kept as strings.
 */
package com.brametec.planner.ui.home.bean;

import java.util.List;

/**
 * Unlike the other beans here it is neither Serializable nor Parcelable, so it cannot be put into
 * an Intent or Bundle as it is.
 */
public class PosterListBean {

    private String total;
    /**
     * May be null when the response has no "poster_list" key; callers should check before
     * iterating.
     */
    private List<PosterBean> poster_list;

    public List<PosterBean> getPoster_list() {
        return poster_list;
    }

    public String getTotal() {
        return total;
    }

    public void setPoster_list(List<PosterBean> poster_list) {
        this.poster_list = poster_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested class, so it can be created and decoded without an enclosing PosterListBean.
     */
    public static class PosterBean {

        private String poster_id;
        private String title;
        private String image;
        /**
         * Share count as text; any arithmetic on it needs parsing first, and a non-numeric value
         * would make that parse fail.
         */
        private String shares_num;
        private String created_at;

        public String getCreated_at() {
            return created_at;
        }

        public String getImage() {
            return image;
        }

        public String getPoster_id() {
            return poster_id;
        }

        public String getShares_num() {
            return shares_num;
        }

        public String getTitle() {
            return title;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPoster_id(String poster_id) {
            this.poster_id = poster_id;
        }

        public void setShares_num(String shares_num) {
            this.shares_num = shares_num;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
