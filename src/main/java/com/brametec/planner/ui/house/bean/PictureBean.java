/*
 * Holds a property's pictures grouped into catalog entries, each with a catalog id and title and
 * separate thumb and url lists. Both levels implement Serializable. A PicturesBean can also be
 * built as a bare entry carrying only a catalog title and the isTitle flag, so title entries and
 * picture entries can sit in one list.
 */
package com.brametec.planner.ui.house.bean;

import java.io.Serializable;
import java.util.List;

public class PictureBean implements Serializable {

    private String houses_id;
    private String title;
    private List<PicturesBean> pictures;

    public String getHouses_id() {
        return houses_id;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public String getTitle() {
        return title;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class PicturesBean implements Serializable {

        private String catalog_id;
        private String catalog_title;
        private List<String> thumbs;
        private List<String> urls;
        /**
         * isTitle is a boxed Boolean that starts false; setTitle(null) stores null, and using
         * getTitle() in a boolean expression would then throw on unboxing.
         */
        private Boolean isTitle = false;

        public PicturesBean() {
        }

        /**
         * Entries made with this constructor have null catalog_id, thumbs and urls.
         */
        public PicturesBean(String catalog_title, Boolean isTitle) {
            this.catalog_title = catalog_title;
            this.isTitle = isTitle;
        }

        public String getCatalog_id() {
            return catalog_id;
        }

        public String getCatalog_title() {
            return catalog_title;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        /**
         * getTitle and setTitle read and write the isTitle flag, not catalog_title; the title text
         * is read through getCatalog_title.
         */
        public Boolean getTitle() {
            return isTitle;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setCatalog_id(String catalog_id) {
            this.catalog_id = catalog_id;
        }

        public void setCatalog_title(String catalog_title) {
            this.catalog_title = catalog_title;
        }

        public void setThumbs(List<String> thumbs) {
            this.thumbs = thumbs;
        }

        public void setTitle(Boolean title) {
            isTitle = title;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }
}
