/*
 * Holds the province list that a response delivers; each entry carries only the province's name,
 * read through a getter.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

/**
 * The provinces offered for ordering numbers.
 */
public class ProvinceBean {

    private List<ProvinceListBean> province_list;

    public List<ProvinceListBean> getProvince_list() {
        return province_list;
    }

    public static class ProvinceListBean {

        private String province;

        public String getProvince() {
            return province;
        }
    }
}
