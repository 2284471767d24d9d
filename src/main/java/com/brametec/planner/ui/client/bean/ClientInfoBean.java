/*
 * Bundles the eight client fields a form gathers, namely name, sex, mobile, house id, title, id
 * card number, remark and label, into one Parcelable value so it can be passed between Android
 * components. The eight-argument constructor, writeToParcel and the Parcel constructor all handle
 * the fields in the same order, and CREATOR connects Android's unparceling to that Parcel
 * constructor.
 */
package com.brametec.planner.ui.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientInfoBean implements Parcelable {
    private String name;
    private String sex;
    private String mobile;
    private String house_id;
    private String title;
    private String idCardNum;
    private String remark;
    private String label;

    /**
     * Sets all eight fields at once. There is no no-argument constructor, so every caller supplies
     * all eight values, any of which may be null.
     */
    public ClientInfoBean(String name, String sex, String mobile, String house_id, String title, String idCardNum, String remark, String label) {
        this.name = name;
        this.sex = sex;
        this.mobile = mobile;
        this.house_id = house_id;
        this.title = title;
        this.idCardNum = idCardNum;
        this.remark = remark;
        this.label = label;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getLabel() {
        return label;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight strings whose order is the only thing tying them to fields. If title and
        // house_id were swapped here but not in the reader, each would come back holding the
        // other's value.
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.house_id);
        dest.writeString(this.title);
        dest.writeString(this.idCardNum);
        dest.writeString(this.remark);
        dest.writeString(this.label);
    }

    /**
     * Reads the eight strings in the order writeToParcel wrote them; a null written on one side is
     * read back as null.
     */
    public ClientInfoBean(Parcel in) {
        this.name = in.readString();
        this.sex = in.readString();
        this.mobile = in.readString();
        this.house_id = in.readString();
        this.title = in.readString();
        this.idCardNum = in.readString();
        this.remark = in.readString();
        this.label = in.readString();
    }

    /**
     * Lets Android rebuild an instance from a parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ClientInfoBean> CREATOR = new Parcelable.Creator<ClientInfoBean>() {
        @Override
        public ClientInfoBean createFromParcel(Parcel source) {
            return new ClientInfoBean(source);
        }

        @Override
        public ClientInfoBean[] newArray(int size) {
            return new ClientInfoBean[size];
        }
    };
}
