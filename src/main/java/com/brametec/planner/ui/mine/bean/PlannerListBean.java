/*
 * Holds a planner list page: a total, top_img and top_url, and a list of nested PlannerBean rows.
 * Only total has a setter; everything else, including every value in the rows, is read-only.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class PlannerListBean {

    private String total;
    private String top_img;
    private String top_url;
    private List<PlannerBean> planner_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTop_img() {
        return top_img;
    }

    public String getTop_url() {
        return top_url;
    }

    public List<PlannerBean> getPlanner_list() {
        return planner_list;
    }


    /**
     * A different type from the Parcelable top-level PlannerBean in this package. It uses icon and
     * uid where that class uses head and planner_id, adds has_appoint and planner_type, and is not
     * Parcelable, so the two cannot be swapped.
     */
    public static class PlannerBean {

        private String icon;
        private String name;
        private String school;
        private String serve_num;
        private String score;
        private String mobile;
        private String has_appoint;
        private String uid;
        private String planner_type;

        public String getIcon() {
            return icon;
        }


        public String getName() {
            return name;
        }


        public String getSchool() {
            return school;
        }

        public String getServe_num() {
            return serve_num;
        }


        public String getScore() {
            return score;
        }


        public String getMobile() {
            return mobile;
        }


        public String getHas_appoint() {
            return has_appoint;
        }


        public String getUid() {
            return uid;
        }


        public String getPlanner_type() {
            return planner_type;
        }

    }
}
