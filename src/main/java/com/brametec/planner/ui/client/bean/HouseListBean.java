/*
 * Wraps one page of list results: the HouseBean entries plus a total count kept as a string.
 */
package com.brametec.planner.ui.client.bean;

import com.brametec.planner.ui.home.bean.HouseBean;

import java.io.Serializable;
import java.util.List;

public class HouseListBean implements Serializable {

    private List<HouseBean> housess;

    /**
     * Kept as text, so parse it before comparing it with the list size.
     */
    private String total;

    public List<HouseBean> getHousess() {
        return housess;
    }

    public String getTotal() {
        return total;
    }


    public void setHousess(List<HouseBean> housess) {
        this.housess = housess;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
