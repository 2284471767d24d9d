/*
 * Carries two separate HouseBean lists, houses_list and housess, plus a keyword and a total
 * string. Each getter returns exactly what its matching setter stored, and nothing merges the two
 * lists or keeps them in step.
 */
package com.brametec.planner.ui.mine.bean;

import com.brametec.planner.ui.home.bean.HouseBean;

import java.util.List;

public class RecommendHouseListBean {
    private List<HouseBean> houses_list;

    public List<HouseBean> getHousess() {
        return housess;
    }

    public void setHouses_list(List<HouseBean> houses_list) {
        this.houses_list = houses_list;
    }

    public void setHousess(List<HouseBean> housess) {
        this.housess = housess;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<HouseBean> getHouses_list() {
        return houses_list;
    }

    /**
     * Independent of houses_list, so setting one leaves the other untouched.
     */
    private List<HouseBean> housess;

    public String getKeyword() {
        return keyword;
    }

    public String getTotal() {
        return total;
    }

    private String keyword;
    private String total;
}
