/*
 * Holds twelve String values (pay_id, province, city, city_code, prefix, precise, count, isp,
 * ispName, emptyTest, created_at, pretty) and lets them travel inside an Android Parcel. The
 * nine-argument constructor fills most of them, while ispName, created_at and pretty are filled
 * later through setters. writeToParcel and the Parcel constructor must write and read all twelve
 * in one fixed order, and toString prints them in that same order.
 */
package com.brametec.planner.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamsBean implements Parcelable {

    private String pay_id;
    private String province;
    private String city;
    private String city_code;
    private String prefix;
    private String precise;
    private String count;
    /**
     * Exposed as getIspId and setIspId rather than under its own name, and labelled ispId in
     * toString. ispName is held separately and is never derived from it.
     */
    private String isp;
    private String ispName;
    private String emptyTest;
    private String created_at;
    private String pretty;

    public void setIspName(String ispName) {
        this.ispName = ispName;
    }

    public String getIspName() {
        return ispName;
    }

    public String getPay_id() {
        return pay_id;
    }


    /**
     * The argument order differs from the fields: pay_id comes last but is assigned first, so a
     * call must look like new ParamsBean(province, city, cityCode, prefix, precise, count, isp,
     * emptyTest, payId). Swapping two of these Strings still compiles but stores values in the
     * wrong fields. ispName, created_at and pretty stay null until their setters run.
     */
    public ParamsBean(String province, String city, String city_code, String prefix, String precise, String count, String isp, String emptyTest, String pay_id) {
        this.pay_id = pay_id;
        this.province = province;
        this.city = city;
        this.city_code = city_code;
        this.prefix = prefix;
        this.precise = precise;
        this.count = count;
        this.isp = isp;
        this.emptyTest = emptyTest;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrecise() {
        return precise;
    }

    public void setPrecise(String precise) {
        this.precise = precise;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIspId() {
        return isp;
    }

    public void setIspId(String isp) {
        this.isp = isp;
    }

    public String getEmptyTest() {
        return emptyTest;
    }

    public void setEmptyTest(String emptyTest) {
        this.emptyTest = emptyTest;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setPretty(String pretty) {
        this.pretty = pretty;
    }

    public String getPretty() {
        return pretty;
    }

    /**
     * Reads pay_id, province, prefix, count, city_code, city, isp, ispName, precise, pretty,
     * created_at, emptyTest. This is not declaration order, but it must match writeToParcel
     * exactly, so a new field has to go at the same position in both methods.
     */
    public ParamsBean(Parcel in) {
        pay_id = in.readString();
        province = in.readString();
        prefix = in.readString();
        count = in.readString();
        city_code = in.readString();
        city = in.readString();
        isp = in.readString();
        ispName = in.readString();
        precise = in.readString();
        pretty = in.readString();
        created_at = in.readString();
        emptyTest = in.readString();
    }

    public static final Creator<ParamsBean> CREATOR = new Creator<ParamsBean>() {
        @Override
        public ParamsBean createFromParcel(Parcel in) {
            return new ParamsBean(in);
        }

        @Override
        public ParamsBean[] newArray(int size) {
            return new ParamsBean[size];
        }
    };

    @Override
    public String toString() {
        return "ParamsBean{" +
                "pay_id='" + pay_id + '\'' +
                ", province='" + province + '\'' +
                ", prefix='" + prefix + '\'' +
                ", count='" + count + '\'' +
                ", city_code='" + city_code + '\'' +
                ", city='" + city + '\'' +
                ", ispId='" + isp + '\'' +
                ", ispName='" + ispName + '\'' +
                ", precise='" + precise + '\'' +
                ", pretty='" + pretty + '\'' +
                ", created_at='" + created_at + '\'' +
                ", emptyTest='" + emptyTest + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written as null and read back as null, so an unset ispName, pretty or
        // created_at comes through the round trip unchanged.
        dest.writeString(pay_id);
        dest.writeString(province);
        dest.writeString(prefix);
        dest.writeString(count);
        dest.writeString(city_code);
        dest.writeString(city);
        dest.writeString(isp);
        dest.writeString(ispName);
        dest.writeString(precise);
        dest.writeString(pretty);
        dest.writeString(created_at);
        dest.writeString(emptyTest);
    }
}
