/*
 * Holds two leading strings, nine lists of code/title pairs and a trailing payment string, and
 * defines CodeBean, the pair type it shares with InfoDateBean. Both the outer class and CodeBean
 * are Parcelable. writeToParcel fixes the layout, and the Parcel constructor reads it back field
 * by field in the same order, so the two methods must change together. The outer lists hand each
 * element to CodeBean through writeTypedList and createTypedArrayList.
 */
package com.brametec.planner.ui.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntentDateBean implements Parcelable {

    private String area;
    private String intention_houses;
    private List<CodeBean> source;
    private List<CodeBean> total_price;
    private List<CodeBean> house_type;
    private List<CodeBean> acreage;
    private List<CodeBean> use;
    private List<CodeBean> mold;
    private List<CodeBean> focus;
    private List<CodeBean> resistance;
    private List<CodeBean> floor;
    /**
     * Written and read last, after floor. Moving it in one method but not the other shifts every
     * read that follows it.
     */
    private String payment;

    /**
     * Reads area and intention_houses, then the nine lists from source through floor, then
     * payment, the same sequence writeToParcel uses.
     */
    public IntentDateBean(Parcel in) {
        this.area = in.readString();
        this.intention_houses = in.readString();
        // CodeBean.CREATOR builds each element, and a list written as null comes back null rather
        // than empty.
        this.source = in.createTypedArrayList(CodeBean.CREATOR);
        this.total_price = in.createTypedArrayList(CodeBean.CREATOR);
        this.house_type = in.createTypedArrayList(CodeBean.CREATOR);
        this.acreage = in.createTypedArrayList(CodeBean.CREATOR);
        this.use = in.createTypedArrayList(CodeBean.CREATOR);
        this.mold = in.createTypedArrayList(CodeBean.CREATOR);
        this.focus = in.createTypedArrayList(CodeBean.CREATOR);
        this.resistance = in.createTypedArrayList(CodeBean.CREATOR);
        this.floor = in.createTypedArrayList(CodeBean.CREATOR);
        this.payment = in.readString();
    }

    /**
     * Android looks up this CREATOR to rebuild instances. newArray returns an array of the given
     * size whose slots are all null.
     */
    public static final Creator<IntentDateBean> CREATOR = new Creator<IntentDateBean>() {
        @Override
        public IntentDateBean createFromParcel(Parcel in) {
            return new IntentDateBean(in);
        }

        @Override
        public IntentDateBean[] newArray(int size) {
            return new IntentDateBean[size];
        }
    };

    /**
     * List getters hand out the stored list, so a caller's changes alter this bean and its next
     * parcel.
     */
    public List<CodeBean> getAcreage() {
        return acreage;
    }

    public String getArea() {
        return area;
    }

    public List<CodeBean> getFloor() {
        return floor;
    }

    public List<CodeBean> getFocus() {
        return focus;
    }

    public List<CodeBean> getHouse_type() {
        return house_type;
    }

    public String getIntention_houses() {
        return intention_houses;
    }

    public List<CodeBean> getMold() {
        return mold;
    }

    public String getPayment() {
        return payment;
    }

    public List<CodeBean> getResistance() {
        return resistance;
    }

    public List<CodeBean> getSource() {
        return source;
    }

    public List<CodeBean> getTotal_price() {
        return total_price;
    }

    public List<CodeBean> getUse() {
        return use;
    }

    public void setAcreage(List<CodeBean> acreage) {
        this.acreage = acreage;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setFocus(List<CodeBean> focus) {
        this.focus = focus;
    }

    public void setHouse_type(List<CodeBean> house_type) {
        this.house_type = house_type;
    }

    public void setIntention_houses(String intention_houses) {
        this.intention_houses = intention_houses;
    }

    public void setMold(List<CodeBean> mold) {
        this.mold = mold;
    }

    public void setResistance(List<CodeBean> resistance) {
        this.resistance = resistance;
    }

    public void setSource(List<CodeBean> source) {
        this.source = source;
    }

    public void setTotal_price(List<CodeBean> total_price) {
        this.total_price = total_price;
    }

    public void setUse(List<CodeBean> use) {
        this.use = use;
    }

    /**
     * No file descriptors are held, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. Each CodeBean is written in full inside its list, so a pair
     * shared by two lists is written twice and reads back as two separate objects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(area);
        parcel.writeString(intention_houses);
        parcel.writeTypedList(source);
        parcel.writeTypedList(total_price);
        parcel.writeTypedList(house_type);
        parcel.writeTypedList(acreage);
        parcel.writeTypedList(use);
        parcel.writeTypedList(mold);
        parcel.writeTypedList(focus);
        parcel.writeTypedList(resistance);
        parcel.writeTypedList(floor);
        parcel.writeString(payment);
    }

    /**
     * Static nested Parcelable pair of code and title, used as the list element type here and in
     * InfoDateBean. Its parcel layout is two strings, code first.
     */
    public static class CodeBean implements Parcelable {


        /**
         * The fields are declared further down. Java allows this, and parceling follows only these
         * reads and the writes below, not declaration order.
         */
        public CodeBean(Parcel in) {
            this.code = in.readString();
            this.title = in.readString();
        }

        /**
         * Rebuilds a pair through the Parcel constructor, and it is the creator passed to every
         * createTypedArrayList call.
         */
        public static final Creator<CodeBean> CREATOR = new Creator<CodeBean>() {
            @Override
            public CodeBean createFromParcel(Parcel in) {
                return new CodeBean(in);
            }

            @Override
            public CodeBean[] newArray(int size) {
                return new CodeBean[size];
            }
        };

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String code;
        private String title;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes code before title, matching the reads in the Parcel constructor. Swapping either
         * side alone would exchange the two values.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(code);
            parcel.writeString(title);
        }
    }
}
