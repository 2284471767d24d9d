/*
 * Describes a set of recommendations as a list of entries plus a total kept as a string. Each
 * entry holds text fields, a status, a disabled flag, the HouseBean objects tied to it and a list
 * of RecordBean entries. Both the outer class and the entry class implement Serializable. Java
 * serialization of the whole tree succeeds only if every object reachable through its
 * non-transient fields is serializable, including each HouseBean. RecordBean and its nested house
 * type are serializable.
 */
package com.brametec.planner.ui.mine.bean;

import com.brametec.planner.ui.home.bean.HouseBean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
    private List<RecommendListBean> recommend_list;
    /**
     * total is text, not a number, so comparing it with the list size needs a parse first, and
     * Integer.parseInt throws on null or non-numeric text.
     */
    private String total;

    public List<RecommendListBean> getRecommend_list() {
        return recommend_list;
    }

    public String getTotal() {
        return total;
    }

    public void setRecommend_list(List<RecommendListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class RecommendListBean implements Serializable{
        private String date;
        /**
         * disabled is a string here, while RecordBean stores its disabled flag as an int, so
         * values moving between the two need converting.
         */
        private String disabled;
        private List<HouseBean> houses_list;
        private String memo;
        private String mobile;
        private String name;
        private String recommend_id;

        public String getDate() {
            return date;
        }

        public String getDisabled() {
            return disabled;
        }

        public List<HouseBean> getHouses_list() {
            return houses_list;
        }

        public String getMemo() {
            return memo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRecommend_id() {
            return recommend_id;
        }

        public List<RecordBean> getRecord_list() {
            return record_list;
        }

        public String getStatus() {
            return status;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public void setHouses_list(List<HouseBean> houses_list) {
            this.houses_list = houses_list;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public void setRecord_list(List<RecordBean> record_list) {
            this.record_list = record_list;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private List<RecordBean> record_list;
        private String status;
    }
}
