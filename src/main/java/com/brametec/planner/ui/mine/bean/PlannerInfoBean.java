/*
 * Holds read-only profile data: name, icon, description, uid, five score_ values plus score,
 * school, serve_num, has_appoint, share_url and a lables array. No setters exist, so an instance
 * built by hand stays all null.
 */
package com.brametec.planner.ui.mine.bean;

public class PlannerInfoBean {

    private String name;
    private String icon;
    private String description;
    private String uid;
    private String score_gflc;
    private String score_fczs;
    private String score_yhhp;
    private String score_fwys;
    private String score_yz;
    private String score;
    private String school;
    private String serve_num;
    private String has_appoint;
    private String share_url;
    /**
     * getLables returns this array itself, not a copy, so edits a caller makes to its elements
     * change what the bean holds.
     */
    private String[] lables;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getUid() {
        return uid;
    }

    public String getScore_gflc() {
        return score_gflc;
    }

    public String getScore_fczs() {
        return score_fczs;
    }

    public String getScore_yhhp() {
        return score_yhhp;
    }

    public String getScore_fwys() {
        return score_fwys;
    }

    public String getScore_yz() {
        return score_yz;
    }

    public String getScore() {
        return score;
    }

    public String getSchool() {
        return school;
    }

    public String getServe_num() {
        return serve_num;
    }

    public String getHas_appoint() {
        return has_appoint;
    }

    public String getShare_url() {
        return share_url;
    }

    public String[] getLables() {
        return lables;
    }
}
