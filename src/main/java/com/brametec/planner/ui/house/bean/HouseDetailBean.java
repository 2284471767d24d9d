/*
 * Holds the full detail of one property. It has plain string fields, nested Coupon, DynamicBean
 * and PicturesBean objects, and two string lists. The outer class declares getters but no setters
 * or constructor, so its fields get values only from code inside the class or by reflection. The
 * nested Coupon and PicturesBean have setters. Flags such as has_collection, is_mine and is_prepay
 * are strings, so callers compare text rather than booleans.
 */
package com.brametec.planner.ui.house.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘详情信息
 */
public class HouseDetailBean implements Serializable {

    private String address;
    private String boss_mobile;
    /**
     * coupon, dynamic and pictures are separate objects that stay null when not assigned; reading
     * through one without a null check throws NullPointerException.
     */
    private Coupon coupon;
    private DynamicBean dynamic;
    private String environment;
    private String has_collection;
    private String has_parse;
    private String houses_id;
    private String is_mine;
    private String is_prepay;
    private String manager_mobile;
    private String medical;
    /**
     * min_price, price, total_price and the sale_commission fields are strings, and comparing them
     * as text puts "100" before "20". They have to be parsed before any numeric comparison.
     */
    private String min_price;
    private String peripheral;
    private PicturesBean pictures;
    private String price;
    private String recreation;
    private String report_limit_hours;
    private String sale_commission;
    /**
     * sale_commission_start and sale_commission_end are independent strings; nothing here checks
     * their order or format.
     */
    private String sale_commission_end;
    private String sale_commission_start;
    private String school;
    private String secretary_mobile;
    /**
     * share_url and thumb are passed through unchanged; no URL parsing happens in this class.
     */
    private String share_url;
    private String shopping;
    private String thumb;
    private String title;
    private String total_price;
    private String traffic;
    private String visit_limit_date;
    /**
     * commission_reward and posters are returned as the stored list references, so changes made by
     * a caller are seen by every holder of this bean.
     */
    private List<String> commission_reward;
    private List<String> posters;

    public String getAddress() {
        return address;
    }

    public String getBoss_mobile() {
        return boss_mobile;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getHas_collection() {
        return has_collection;
    }

    public String getHas_parse() {
        return has_parse;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public String getIs_mine() {
        return is_mine;
    }

    public String getIs_prepay() {
        return is_prepay;
    }

    public String getManager_mobile() {
        return manager_mobile;
    }

    public String getMedical() {
        return medical;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getPeripheral() {
        return peripheral;
    }

    public PicturesBean getPictures() {
        return pictures;
    }

    public String getPrice() {
        return price;
    }

    public String getRecreation() {
        return recreation;
    }

    public String getReport_limit_hours() {
        return report_limit_hours;
    }

    public String getSale_commission() {
        return sale_commission;
    }

    public String getSale_commission_end() {
        return sale_commission_end;
    }

    public String getSale_commission_start() {
        return sale_commission_start;
    }

    public String getSchool() {
        return school;
    }

    public String getSecretary_mobile() {
        return secretary_mobile;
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

    public String getVisit_limit_date() {
        return visit_limit_date;
    }

    public List<String> getCommission_reward() {
        return commission_reward;
    }

    public List<String> getPosters() {
        return posters;
    }

    /**
     * Coupon keeps is_coupon as a string flag and coupon_price as a string amount, so a caller
     * decides from the text whether a coupon applies.
     */
    public static class Coupon {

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

        public void setApplys(String applys) {
            this.applys = applys;
        }

        public void setCoupon_description(String coupon_description) {
            this.coupon_description = coupon_description;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public void setIs_coupon(String is_coupon) {
            this.is_coupon = is_coupon;
        }
    }

    /**
     * urls and thumbs are two independent lists; nothing keeps their lengths equal, so index i in
     * one may have no counterpart in the other. This nested PicturesBean is a different type from
     * PictureBean.PicturesBean, which adds catalog fields.
     */
    public static class PicturesBean {
        private List<String> urls;
        private List<String> thumbs;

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
