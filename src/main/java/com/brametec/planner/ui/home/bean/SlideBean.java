/*
 * Carries two lists of slide entries, one for slides and one for ads, using Java serialization so
 * the object and every SlideListBean in it can be written and read as one unit. Each entry is a
 * flat set of string fields with getters and some setters.
 */
package com.brametec.planner.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing fields
 * changes that value, and copies serialized earlier then cannot be read.
 */
public class SlideBean implements Serializable {

    private List<SlideListBean> slide_list;
    /**
     * Has a getter but no setter in this class, unlike slide_list.
     */
    private List<SlideListBean> ad_list;

    public List<SlideListBean> getAd_list() {
        return ad_list;
    }

    public List<SlideListBean> getSlide_list() {
        return slide_list;
    }

    public void setSlide_list(List<SlideListBean> slide_list) {
        this.slide_list = slide_list;
    }

    /**
     * Each list prints through its own toString. SlideListBean does not override toString, so each
     * element shows as its class name and hash code.
     */
    @Override
    public String toString() {
        return "SlideBean{" +
                "slide_list=" + slide_list +
                ", ad_list=" + ad_list +
                '}';
    }

    /**
     * Must be Serializable itself because lists of it are serialized with SlideBean; an element
     * that was not would make writing fail with NotSerializableException. The flash, gif, id and
     * second fields have getters but no setters here.
     */
    public static class SlideListBean implements Serializable {
        /**
         * slide_id : 2
         * title : 1
         * url :
         * flash :
         * gif :
         * jump_type : 1
         * houses_id :
         * jump_id :
         * img :
         * id : 5
         * second : 0
         */

        private String slide_id;
        private String title;
        private String url;
        private String flash;
        private String gif;
        private String jump_type;
        private String houses_id;
        private String jump_id;
        private String img;
        private String id;
        private String second;

        public String getFlash() {
            return flash;
        }

        public String getGif() {
            return gif;
        }

        public String getHouses_id() {
            return houses_id;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getJump_id() {
            return jump_id;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getSecond() {
            return second;
        }

        public String getSlide_id() {
            return slide_id;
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

        public void setImg(String img) {
            this.img = img;
        }

        public void setJump_id(String jump_id) {
            this.jump_id = jump_id;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public void setSlide_id(String slide_id) {
            this.slide_id = slide_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
