/*
 * Holds a record of six strings and seven lists of code/title pairs, reusing
 * IntentDateBean.CodeBean as the element type. It implements Parcelable so an instance can travel
 * in an Intent or Bundle. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, called by CREATOR, reads them back in that same order. A field added to the class
 * must be written and read at the same position in both methods, or every later value is read from
 * the wrong slot.
 */
package com.brametec.planner.ui.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InfoDateBean implements Parcelable {

    private String id_card;
    private String live_area;
    private String work_area;
    private String memo_name;
    private String sex;
    private String has_social_security;
    /**
     * Each element is a CodeBean, whose code and title both round-trip through the parcel.
     */
    private List<IntentDateBean.CodeBean> family_income;
    private List<IntentDateBean.CodeBean> age_group;
    private List<IntentDateBean.CodeBean> marital_status;
    private List<IntentDateBean.CodeBean> family_member;
    private List<IntentDateBean.CodeBean> job_position;
    private List<IntentDateBean.CodeBean> education;
    private List<IntentDateBean.CodeBean> trade_times;

    /**
     * Reads in exactly the order writeToParcel writes: id_card through has_social_security, then
     * the seven lists. createTypedArrayList returns null when a null list was written, so a null
     * field survives the round trip as null, not as an empty list.
     */
    public InfoDateBean(Parcel in) {
        this.id_card = in.readString();
        this.live_area = in.readString();
        this.work_area = in.readString();
        this.memo_name = in.readString();
        this.sex = in.readString();
        this.has_social_security = in.readString();
        this.family_income = in.createTypedArrayList(IntentDateBean.CodeBean.CREATOR);
        this.age_group = in.createTypedArrayList(IntentDateBean.CodeBean.CREATOR);
        this.marital_status = in.createTypedArrayList(IntentDateBean.CodeBean.CREATOR);
        this.family_member = in.createTypedArrayList(IntentDateBean.CodeBean.CREATOR);
        this.job_position = in.createTypedArrayList(IntentDateBean.CodeBean.CREATOR);
        this.education = in.createTypedArrayList(IntentDateBean.CodeBean.CREATOR);
        this.trade_times = in.createTypedArrayList(IntentDateBean.CodeBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<InfoDateBean> CREATOR = new Creator<InfoDateBean>() {
        @Override
        public InfoDateBean createFromParcel(Parcel in) {
            return new InfoDateBean(in);
        }

        @Override
        public InfoDateBean[] newArray(int size) {
            return new InfoDateBean[size];
        }
    };

    /**
     * List getters return the stored reference, so edits by a caller change this bean and are
     * included in the next writeToParcel.
     */
    public List<IntentDateBean.CodeBean> getAge_group() {
        return age_group;
    }

    public List<IntentDateBean.CodeBean> getEducation() {
        return education;
    }

    public List<IntentDateBean.CodeBean> getFamily_income() {
        return family_income;
    }

    public List<IntentDateBean.CodeBean> getFamily_member() {
        return family_member;
    }

    public String getHas_social_security() {
        return has_social_security;
    }

    public String getId_card() {
        return id_card;
    }

    public List<IntentDateBean.CodeBean> getJob_position() {
        return job_position;
    }

    public String getLive_area() {
        return live_area;
    }

    public List<IntentDateBean.CodeBean> getMarital_status() {
        return marital_status;
    }

    public String getMemo_name() {
        return memo_name;
    }

    public String getSex() {
        return sex;
    }

    public List<IntentDateBean.CodeBean> getTrade_times() {
        return trade_times;
    }

    public String getWork_area() {
        return work_area;
    }

    public void setAge_group(List<IntentDateBean.CodeBean> age_group) {
        this.age_group = age_group;
    }

    public void setFamily_income(List<IntentDateBean.CodeBean> family_income) {
        this.family_income = family_income;
    }

    public void setFamily_member(List<IntentDateBean.CodeBean> family_member) {
        this.family_member = family_member;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setJob_position(List<IntentDateBean.CodeBean> job_position) {
        this.job_position = job_position;
    }

    public void setLive_area(String live_area) {
        this.live_area = live_area;
    }

    public void setMarital_status(List<IntentDateBean.CodeBean> marital_status) {
        this.marital_status = marital_status;
    }

    public void setMemo_name(String memo_name) {
        this.memo_name = memo_name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWork_area(String work_area) {
        this.work_area = work_area;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The six strings come first, then the lists in the sequence
     * family_income, age_group, marital_status, family_member, job_position, education,
     * trade_times, and the constructor must mirror this.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id_card);
        parcel.writeString(live_area);
        parcel.writeString(work_area);
        parcel.writeString(memo_name);
        parcel.writeString(sex);
        parcel.writeString(has_social_security);
        // writeTypedList writes a length and then each element through CodeBean.writeToParcel. A
        // null list is marked so that it reads back as null.
        parcel.writeTypedList(family_income);
        parcel.writeTypedList(age_group);
        parcel.writeTypedList(marital_status);
        parcel.writeTypedList(family_member);
        parcel.writeTypedList(job_position);
        parcel.writeTypedList(education);
        parcel.writeTypedList(trade_times);
    }
}
