/*
 * Holds one house type as read-only data: 18 fields, of which 17 are strings and one is a
 * SaleStatusBean. The class declares getters only, with no setters or constructor, so values are
 * assigned only from inside the class or by reflection. It implements Serializable and appears in
 * the lists held by HouseTypeAllBean and HousesInfoBean.
 */
package com.brametec.planner.ui.house.bean;

import com.brametec.planner.ui.home.bean.SaleStatusBean;

import java.io.Serializable;

public class HouseTypeBean implements Serializable {

    private String acreage;
    private String business;
    private String c;
    private String faces;
    /**
     * has_vr is a string flag, so callers test its text rather than a boolean.
     */
    private String has_vr;
    private String house_type_id;
    private String houses;
    private String houses_id;
    /**
     * min_price, price and total_price are strings and need parsing before numeric comparison.
     */
    private String min_price;
    private String price;
    private String s;
    /**
     * sale_status is the only non-string field; its type comes from the ui.home.bean package.
     */
    private SaleStatusBean sale_status;
    private String t;
    private String thumb;
    private String total_price;
    private String type;
    private String w;
    private String yt;

    public String getAcreage() {
        return acreage;
    }

    public String getBusiness() {
        return business;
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

    public String getHouses() {
        return houses;
    }

    public String getHouses_id() {
        return houses_id;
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

    public SaleStatusBean getSale_status() {
        return sale_status;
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

    public String getType() {
        return type;
    }

    public String getW() {
        return w;
    }

    public String getYt() {
        return yt;
    }
}
