/*
 * Serializable holder for area choices: one default area, a list of hot areas and the full list,
 * each entry pairing an id with a title. The outer class only has getters, while the nested
 * entries also have setters and a two-argument constructor.
 */
package com.brametec.planner.ui.entry.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {

    private AreasBean default_area;
    private List<AreasBean> hot_areas;
    private List<AreasBean> areas;

    public AreasBean getDefault_area() {
        return default_area;
    }

    public List<AreasBean> getHot_areas() {
        return hot_areas;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    /**
     * Must stay Serializable, because a CityBean that holds entries can only be serialized if
     * every entry can be.
     */
    public static class AreasBean implements Serializable {

        private String area_id;
        private String title;

        public AreasBean() {
        }

        public String getArea_id() {
            return area_id;
        }

        public String getTitle() {
            return title;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public AreasBean(String area_id, String title) {
            this.area_id = area_id;
            this.title = title;
        }
    }
}
