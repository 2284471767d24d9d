/*
 * Holds nine strings for one report: name and mobile, the houses value, visit time, secretary and
 * manager names with their mobiles, and report_valid_date. It is Parcelable and offers two
 * constructors. The no-argument constructor builds an instance through setters, and the Parcel
 * constructor is what CREATOR uses to restore one.
 */
package com.brametec.planner.ui.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportInfoBean implements Parcelable {
    private String name;
    private String mobile;
    private String houses;
    private String visit_time;
    private String secretary;
    private String secretary_mobile;
    private String manager;
    private String manager_mobile;
    private String report_valid_date;


    /**
     * Leaves every field null until set. writeString accepts null, and such a value reads back as
     * null.
     */
    public ReportInfoBean() {
    }

    /**
     * Reads the nine strings in the same order writeToParcel writes them. Adding a field means
     * inserting it at the same position in both methods.
     */
    public ReportInfoBean(Parcel in) {
        this.name = in.readString();
        this.mobile = in.readString();
        this.houses = in.readString();
        this.visit_time = in.readString();
        this.secretary = in.readString();
        this.secretary_mobile = in.readString();
        this.manager = in.readString();
        this.manager_mobile = in.readString();
        this.report_valid_date = in.readString();
    }

    /**
     * Android looks up this CREATOR when unparceling. newArray returns a sized array of null
     * slots.
     */
    public static final Creator<ReportInfoBean> CREATOR = new Creator<ReportInfoBean>() {
        @Override
        public ReportInfoBean createFromParcel(Parcel in) {
            return new ReportInfoBean(in);
        }

        @Override
        public ReportInfoBean[] newArray(int size) {
            return new ReportInfoBean[size];
        }
    };

    public String getHouses() {
        return houses;
    }

    public String getManager() {
        return manager;
    }

    public String getManager_mobile() {
        return manager_mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getReport_valid_date() {
        return report_valid_date;
    }

    public String getSecretary() {
        return secretary;
    }

    public String getSecretary_mobile() {
        return secretary_mobile;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setHouses(String houses) {
        this.houses = houses;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReport_valid_date(String report_valid_date) {
        this.report_valid_date = report_valid_date;
    }

    public void setSecretary(String secretary) {
        this.secretary = secretary;
    }

    public void setSecretary_mobile(String secretary_mobile) {
        this.secretary_mobile = secretary_mobile;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, mobile, houses, visit_time, secretary, secretary_mobile, manager,
     * manager_mobile and report_valid_date in that order, and ignores the flags argument.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.mobile);
        parcel.writeString(this.houses);
        parcel.writeString(visit_time);
        parcel.writeString(this.secretary);
        parcel.writeString(this.secretary_mobile);
        parcel.writeString(this.manager);
        parcel.writeString(this.manager_mobile);
        parcel.writeString(this.report_valid_date);
    }
}
