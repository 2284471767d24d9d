/*
 * Carries the detail of one house type: its own size, price and flag values, the parent listing as
 * a HouseBean, picture strings, sale status and a list of other types as BrothersBean entries.
 * Every scalar is a String, so numbers and flags need parsing and null checks before use. The
 * class implements neither Serializable nor Parcelable, so passing it between screens needs
 * conversion first.
 */
package com.brametec.planner.ui.client.bean;

import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.bean.SaleStatusBean;

import java.util.List;

public class HouseTypeDetailBean {

    private String acreage;
    private String average_price;
    /**
     * Each element is a BrothersBean, a smaller record with its own house_type_id, price and thumb
     * fields. A null list means the key was absent.
     */
    private List<BrothersBean> brothers;
    /**
     * The short-named strings c, s, t, w and yt are stored and returned unchanged. BrothersBean
     * carries the same five names, so code copying between the two can match them by name.
     */
    private String c;
    private String faces;
    private String has_appoint;
    private String has_collection;
    private String house_type_id;
    /**
     * The parent listing is held as a whole HouseBean object rather than an id, and its fields are
     * reached through getHouses().
     */
    private HouseBean houses;
    private String min_price;
    private String parse;
    /**
     * Pictures here are a flat list of strings, not the thumbs and urls pair used by
     * HouseDetailBean.
     */
    private List<String> pictures;
    /**
     * refresh_time and refresh_time_text are stored independently. Nothing here derives one from
     * the other, so setting one leaves the other unchanged.
     */
    private String refresh_time;
    private String refresh_time_text;
    private String s;
    private SaleStatusBean sale_status;
    private String share_url;
    private String t;
    private String total_price;
    private String type;
    private String vr;
    private String w;
    private String yt;

    public String getAcreage() {
        return acreage;
    }

    public String getAverage_price() {
        return average_price;
    }

    public List<BrothersBean> getBrothers() {
        return brothers;
    }

    public String getC() {
        return c;
    }

    public String getFaces() {
        return faces;
    }

    public String getHas_appoint() {
        return has_appoint;
    }

    public String getHas_collection() {
        return has_collection;
    }

    public String getHouse_type_id() {
        return house_type_id;
    }

    /**
     * Returns the nested object as stored, or null when the key was absent, so dereference it only
     * after a check.
     */
    public HouseBean getHouses() {
        return houses;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getParse() {
        return parse;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getRefresh_time() {
        return refresh_time;
    }

    public String getRefresh_time_text() {
        return refresh_time_text;
    }

    public String getS() {
        return s;
    }

    public SaleStatusBean getSale_status() {
        return sale_status;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getT() {
        return t;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getType() {
        return type;
    }

    public String getVr() {
        return vr;
    }

    public String getW() {
        return w;
    }

    public String getYt() {
        return yt;
    }

    /**
     * Setters assign the given reference without copying or validation, and passing null clears
     * the value.
     */
    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getBrothers().
     */
    public void setBrothers(List<BrothersBean> brothers) {
        this.brothers = brothers;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setFaces(String faces) {
        this.faces = faces;
    }

    public void setHas_appoint(String has_appoint) {
        this.has_appoint = has_appoint;
    }

    public void setHas_collection(String has_collection) {
        this.has_collection = has_collection;
    }

    public void setHouse_type_id(String house_type_id) {
        this.house_type_id = house_type_id;
    }

    public void setHouses(HouseBean houses) {
        this.houses = houses;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setRefresh_time(String refresh_time) {
        this.refresh_time = refresh_time;
    }

    public void setRefresh_time_text(String refresh_time_text) {
        this.refresh_time_text = refresh_time_text;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSale_status(SaleStatusBean sale_status) {
        this.sale_status = sale_status;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setW(String w) {
        this.w = w;
    }

    public void setYt(String yt) {
        this.yt = yt;
    }


    /**
     * Static class with no link back to an enclosing instance. Compared with the outer class it
     * adds has_vr, price and thumb, and it has no nested listing, pictures or sale status.
     */
    public static class BrothersBean {

        private String acreage;
        private String c;
        private String faces;
        /**
         * A string flag, compared as text like the has_ fields of the outer class.
         */
        private String has_vr;
        private String house_type_id;
        private String min_price;
        private String price;
        private String s;
        private String t;
        private String thumb;
        /**
         * Both total_price and min_price are strings kept as received. Nothing here computes one
         * from price or acreage.
         */
        private String total_price;
        private String w;
        private String yt;

        public String getAcreage() {
            return acreage;
        }

        public String getC() {
            return c;
        }

        public String getFaces() {
            return faces;
        }

        public String getHas_vr() {
            return has_vr;
        }

        public String getHouse_type_id() {
            return house_type_id;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getPrice() {
            return price;
        }

        public String getS() {
            return s;
        }

        public String getT() {
            return t;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getW() {
            return w;
        }

        public String getYt() {
            return yt;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setFaces(String faces) {
            this.faces = faces;
        }

        public void setHas_vr(String has_vr) {
            this.has_vr = has_vr;
        }

        public void setHouse_type_id(String house_type_id) {
            this.house_type_id = house_type_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setS(String s) {
            this.s = s;
        }

        public void setT(String t) {
            this.t = t;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setW(String w) {
            this.w = w;
        }

        public void setYt(String yt) {
            this.yt = yt;
        }
    }



}
