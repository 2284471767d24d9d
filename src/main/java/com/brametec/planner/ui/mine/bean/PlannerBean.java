/*
 * Holds one planner profile as seven Strings and implements Parcelable so it can be written into
 * an Android Parcel and rebuilt. writeToParcel and the Parcel constructor handle the fields in one
 * fixed order: planner_id, name, head, school, serve_num, score, mobile. The two methods must stay
 * in step.
 */
package com.brametec.planner.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlannerBean implements Parcelable {

    private String planner_id;
    private String name;
    private String head;
    private String school;
    private String serve_num;
    private String score;
    /**
     * Has no setter, yet it is still written to and read from the Parcel, so a value already
     * loaded into it survives parceling.
     */
    private String mobile;

    /**
     * Lets code build an empty bean and fill it with setters. Every field starts as null.
     */
    public PlannerBean() {
        super();
    }

    public String getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPlanner_id() {
        return planner_id;
    }

    public String getSchool() {
        return school;
    }

    public String getScore() {
        return score;
    }

    public String getServe_num() {
        return serve_num;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanner_id(String planner_id) {
        this.planner_id = planner_id;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setServe_num(String serve_num) {
        this.serve_num = serve_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planner_id);
        dest.writeString(this.name);
        dest.writeString(this.head);
        dest.writeString(this.school);
        dest.writeString(this.serve_num);
        dest.writeString(this.score);
        dest.writeString(this.mobile);
    }

    /**
     * Each readString must line up with the writeString at the same position in writeToParcel.
     * Adding a field to only one of the two shifts every later value into the wrong field.
     */
    public PlannerBean(Parcel in) {
        this.planner_id = in.readString();
        this.name = in.readString();
        this.head = in.readString();
        this.school = in.readString();
        this.serve_num = in.readString();
        this.score = in.readString();
        this.mobile = in.readString();
    }

    public static final Parcelable.Creator<PlannerBean> CREATOR = new Parcelable.Creator<PlannerBean>() {
        @Override
        public PlannerBean createFromParcel(Parcel source) {return new PlannerBean(source);}

        @Override
        public PlannerBean[] newArray(int size) {return new PlannerBean[size];}
    };
}
