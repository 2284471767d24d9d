/*
 * Holds the detail record of one listing as read by Gson, which sets the fields directly by
 * reflection rather than through setters. Every scalar value, including prices, counts,
 * coordinates and flags, arrives as a String, and a key missing from the input leaves its field
 * null. Two nested static classes hold the coupon object and the picture lists. SaleStatusBean and
 * the list of house-type beans come from other packages and are filled the same way.
 */
package com.brametec.planner.ui.client.bean;

import com.google.gson.annotations.SerializedName;
import com.brametec.planner.ui.home.bean.SaleStatusBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every non-null object it references, including the
 * coupon, pictures and sale status objects and each list element.
 */
public class HouseDetailBean implements Serializable {

    /**
     * Price, count and flag values stay as the text received, so numeric use needs parsing by the
     * caller, together with a null check for absent keys.
     */
    private String acreage_scope;
    private String address;
    private String average_price;
    private CouponBean coupon;
    private String dynamic;
    private String environment;
    /**
     * The has_ fields are strings too, so a flag is compared as text rather than tested as a
     * boolean.
     */
    private String has_appoint;
    private String has_collection;
    private String has_coupon;
    private String has_parse;
    private String houses_id;
    /**
     * Paired with longX below, which is bound from the key named long. Both stay strings.
     */
    private String lat;
    private String license;
    /**
     * The JSON key is long, a reserved word in Java, so the field needs another name and
     * SerializedName maps the key onto it. Renaming longX is harmless, but removing the annotation
     * would leave the field null after parsing.
     */
    @SerializedName("long")
    private String longX;
    private String max_average;
    private String medical;
    private String min_average;
    private String min_price;
    private String opening;
    private PicturesBean pictures;
    private String recreation;
    private String refresh_time;
    private String refresh_time_text;
    private SaleStatusBean sale_status;
    private String school;
    private String share_url;
    private String shopping;
    private String thumb;
    private String title;
    private String total_price;
    private String traffic;
    private String type;
    private String user_type;
    /**
     * Gson fills List fields with its own list instance, and an absent key leaves them null rather
     * than empty.
     */
    private List<String> feature;
    /**
     * Written with its fully qualified name. The element type comes from the ui.house.bean
     * package, which is not imported at the top.
     */
    private List<com.brametec.planner.ui.house.bean.HouseTypeBean> house_types;
    public String getAcreage_scope() {
        return acreage_scope;
    }

    public String getAddress() {
        return address;
    }

    public String getAverage_price() {
        return average_price;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public String getDynamic() {
        return dynamic;
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * bean.
     */
    public List<String> getFeature() {
        return feature;
    }

    public String getHas_appoint() {
        return has_appoint;
    }


    public String getHas_collection() {
        return has_collection;
    }

    public String getHas_coupon() {
        return has_coupon;
    }

    public String getHas_parse() {
        return has_parse;
    }

    public List<com.brametec.planner.ui.house.bean.HouseTypeBean> getHouse_types() {
        return house_types;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public String getLat() {
        return lat;
    }

    public String getLicense() {
        return license;
    }

    public String getLongX() {
        return longX;
    }

    public String getMax_average() {
        return max_average;
    }

    public String getMedical() {
        return medical;
    }

    public String getMin_average() {
        return min_average;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getOpening() {
        return opening;
    }

    public PicturesBean getPictures() {
        return pictures;
    }

    public String getRecreation() {
        return recreation;
    }

    public String getRefresh_time() {
        return refresh_time;
    }

    public String getRefresh_time_text() {
        return refresh_time_text;
    }

    public SaleStatusBean getSale_status() {
        return sale_status;
    }

    public String getSchool() {
        return school;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShopping() {
        return shopping;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getType() {
        return type;
    }

    public String getUser_type() {
        return user_type;
    }

    /**
     * Only acreage_scope, average_price, houses_id, thumb and title have setters. These let code
     * build or patch a partial record outside deserialization, and every other field stays null in
     * such a record.
     */
    public void setAcreage_scope(String acreage_scope) {
        this.acreage_scope = acreage_scope;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Object under the coupon key. Its four strings have getters only, so in this code they are
     * set only by reflection-based deserialization.
     */
    public static class CouponBean {

        private String applys;
        private String coupon_description;
        private String coupon_price;
        private String is_coupon;

        public String getApplys() {
            return applys;
        }

        public String getCoupon_description() {
            return coupon_description;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getIs_coupon() {
            return is_coupon;
        }
    }

    /**
     * Two separate lists, thumbs and urls, whose lengths nothing here ties together. A caller that
     * indexes one list by a position from the other must check both sizes.
     */
    public static class PicturesBean {
        private List<String> thumbs;
        private List<String> urls;

        public List<String> getThumbs() {
            return thumbs;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setThumbs(List<String> thumbs) {
            this.thumbs = thumbs;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }

}
