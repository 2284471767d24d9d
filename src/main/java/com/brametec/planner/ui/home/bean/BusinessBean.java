/*
 * Groups three lists, business_list, loop_list and subway_list, and each list element pairs an id
 * with a title. The outer class and all three element classes implement Serializable, so the whole
 * object graph can be written by Java serialization.
 */
package com.brametec.planner.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessBean implements Serializable {
    private List<BusinessListBean> business_list;
    private List<LoopListBean> loop_list;
    private List<SubwayListBean> subway_list;

    public List<BusinessListBean> getBusiness_list() {
        return business_list;
    }

    public List<LoopListBean> getLoop_list() {
        return loop_list;
    }

    public List<SubwayListBean> getSubway_list() {
        return subway_list;
    }

    public void setBusiness_list(List<BusinessListBean> business_list) {
        this.business_list = business_list;
    }

    public void setLoop_list(List<LoopListBean> loop_list) {
        this.loop_list = loop_list;
    }

    public void setSubway_list(List<SubwayListBean> subway_list) {
        this.subway_list = subway_list;
    }

    /**
     * Also Serializable, because serializing the outer object writes each list element, and an
     * element that is not serializable would make it throw NotSerializableException.
     */
    public static class LoopListBean implements Serializable {
        private String loop_id;
        private String title;

        public String getLoop_id() {
            return loop_id;
        }

        public String getTitle() {
            return title;
        }

        public void setLoop_id(String loop_id) {
            this.loop_id = loop_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same id-and-title shape as LoopListBean, keyed by subway_id instead of loop_id.
     */
    public static class SubwayListBean implements Serializable {
        private String subway_id;
        private String title;

        public String getSubway_id() {
            return subway_id;
        }

        public String getTitle() {
            return title;
        }

        public void setSubway_id(String subway_id) {
            this.subway_id = subway_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same id-and-title shape again, keyed by business_id; the three classes stay separate because
     * each id field has its own name and so its own JSON key.
     */
    public static class BusinessListBean implements Serializable {
        private String business_id;
        private String title;

        public String getBusiness_id() {
            return business_id;
        }

        public String getTitle() {
            return title;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
