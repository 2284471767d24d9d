/*
 * Holds one record with a memo, a date, a disabled flag, a status and a list of house entries.
 * Instances built in code come from the three-argument constructor, which fills disabled, date and
 * memo. The nested HousesListBean describes one house by id, title, area, business,
 * recommend_money, commission and discount_txt, all strings. It is Serializable, so the list can
 * travel with its parent record.
 */
package com.brametec.planner.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class RecordBean implements Serializable {
    private String memo;

    /**
     * There is no no-argument constructor, so creating a record in code requires the disabled
     * flag, date and memo together.
     */
    public RecordBean(int disabled, String date, String memo) {
        this.disabled = disabled;
        this.date = date;
        this.memo = memo;
    }

    public String getDate() {
        return date;
    }

    public int getDisabled() {
        return disabled;
    }

    public List<HousesListBean> getHouses_list() {
        return houses_list;
    }

    public String getMemo() {
        return memo;
    }

    public String getStatus() {
        return status;
    }

    private String status;
    /**
     * Kept as a primitive int, so it reads 0 rather than null when never assigned.
     */
    private int disabled;
    private String date;
    private List<HousesListBean> houses_list;

    public static class HousesListBean implements Serializable {
        private String houses_id;

        private String title;

        private String area;

        private String business;

        private String recommend_money;

        public String getDiscount_txt() {
            return discount_txt;
        }

        public void setDiscount_txt(String discount_txt) {
            this.discount_txt = discount_txt;
        }

        private String discount_txt;


        public String getArea() {
            return area;
        }

        public String getBusiness() {
            return business;
        }


        public String getHouses_id() {
            return houses_id;
        }

        public String getRecommend_money() {
            return recommend_money;
        }

        public String getTitle() {
            return title;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCommission() {
            return commission;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        private String commission;


        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
