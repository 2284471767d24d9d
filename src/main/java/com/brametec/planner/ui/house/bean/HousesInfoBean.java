/*
 * Holds the information of one property on sale. This covers address, prices, developer and
 * property details as strings, plus lists of decorations, feature tags, floor groups, house types
 * and licenses, and a sale status. Every field has only a getter, here and in the three nested
 * classes, so values are assigned only from inside the class or by reflection. Each list is
 * returned as the stored reference and stays null when absent.
 */
package com.brametec.planner.ui.house.bean;

import com.brametec.planner.ui.home.bean.SaleStatusBean;

import java.util.List;

/**
 * 在售楼盘 - 楼盘信息
 */
public class HousesInfoBean {

    private String address;
    /**
     * average_price and the ranges that follow are all strings, so a range such as min_average and
     * max_average is not checked for order and needs parsing before numeric use.
     */
    private String average_price;
    private String developer_name;
    private String green_ratio;
    private String hand_in;
    private String has_appoint;
    private String heating;
    private String houses_id;
    private String max_average;
    private String max_total_price;
    private String min_average;
    private String min_price;
    private String min_total_price;
    private String opening;
    private String parking;
    private String plot_ratio;
    private String property_company;
    private String property_fee;
    private String property_rights;
    /**
     * refresh_time and opening are kept as unparsed strings.
     */
    private String refresh_time;
    private String school_district;
    private String title;
    private String total_price;
    private String type;
    private String water_power;
    /**
     * decorations, floor_groups and licenses use the nested types below, while feature is a plain
     * list of strings.
     */
    private List<DecorationsBean> decorations;
    private List<String> feature;
    private List<FloorGroupsBean> floor_groups;
    /**
     * house_types reuses HouseTypeBean, the same type held by HouseTypeAllBean groups.
     */
    private List<HouseTypeBean> house_types;
    private List<LicensesBean> licenses;
    private SaleStatusBean sale_status;

    public String getAddress() {
        return address;
    }

    public String getAverage_price() {
        return average_price;
    }

    public List<DecorationsBean> getDecorations() {
        return decorations;
    }

    public String getDeveloper_name() {
        return developer_name;
    }

    public List<String> getFeature() {
        return feature;
    }

    public List<FloorGroupsBean> getFloor_groups() {
        return floor_groups;
    }

    public String getGreen_ratio() {
        return green_ratio;
    }

    public String getHand_in() {
        return hand_in;
    }

    public String getHas_appoint() {
        return has_appoint;
    }

    public String getHeating() {
        return heating;
    }

    public List<HouseTypeBean> getHouse_types() {
        return house_types;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public List<LicensesBean> getLicenses() {
        return licenses;
    }

    public String getMax_average() {
        return max_average;
    }

    public String getMax_total_price() {
        return max_total_price;
    }

    public String getMin_average() {
        return min_average;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMin_total_price() {
        return min_total_price;
    }

    public String getOpening() {
        return opening;
    }

    public String getParking() {
        return parking;
    }

    public String getPlot_ratio() {
        return plot_ratio;
    }

    public String getProperty_company() {
        return property_company;
    }

    public String getProperty_fee() {
        return property_fee;
    }

    public String getProperty_rights() {
        return property_rights;
    }

    public String getRefresh_time() {
        return refresh_time;
    }

    public SaleStatusBean getSale_status() {
        return sale_status;
    }

    public String getSchool_district() {
        return school_district;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getType() {
        return type;
    }

    public String getWater_power() {
        return water_power;
    }

    /**
     * DecorationsBean and FloorGroupsBean have the same shape, a code and a title string, but are
     * separate types and cannot be swapped.
     */
    public static class DecorationsBean {

        private String code;
        private String title;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class FloorGroupsBean {

        private String code;
        private String title;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Each license entry holds build, date and license as strings, with no parsing or validation.
     */
    public static class LicensesBean {

        private String build;
        private String date;
        private String license;

        public String getBuild() {
            return build;
        }

        public String getDate() {
            return date;
        }

        public String getLicense() {
            return license;
        }
    }
}
