/*
 * Carries a house id and title between Android components through the Parcelable protocol.
 */
package com.brametec.planner.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleHouseBean implements Parcelable {
    private String houses_id;
    private String title;

    public SimpleHouseBean() {
    }

    public String getHouses_id() {
        return houses_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, houses_id first and
        // then title. Swapping either side would put each value into the other's field.
        dest.writeString(this.houses_id);
        dest.writeString(this.title);
    }

    public SimpleHouseBean(String houses_id, String title) {
        this.houses_id = houses_id;
        this.title = title;
    }

    public SimpleHouseBean(Parcel in) {
        this.houses_id = in.readString();
        this.title = in.readString();
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Parcelable.Creator<SimpleHouseBean> CREATOR = new Parcelable.Creator<SimpleHouseBean>() {
        @Override
        public SimpleHouseBean createFromParcel(Parcel source) {
            return new SimpleHouseBean(source);
        }

        @Override
        public SimpleHouseBean[] newArray(int size) {
            return new SimpleHouseBean[size];
        }
    };
}
