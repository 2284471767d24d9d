/*
 * Holds a list of acreage options, each an acreage_id and a title kept as strings. The outer class
 * and the nested AcreagesBean both implement Serializable, so an instance and its entries can go
 * through Java serialization when the list implementation itself is serializable.
 */
package com.brametec.planner.ui.house.bean;

import java.io.Serializable;
import java.util.List;

public class AcreageBean implements Serializable {

    private List<AcreagesBean> acreages;

    public List<AcreagesBean> getAcreages() {
        return acreages;
    }

    public void setAcreages(List<AcreagesBean> acreages) {
        this.acreages = acreages;
    }

    public static class AcreagesBean implements Serializable {

        private String acreage_id;
        private String title;

        public String getAcreage_id() {
            return acreage_id;
        }

        public String getTitle() {
            return title;
        }

        public void setAcreage_id(String acreage_id) {
            this.acreage_id = acreage_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Example: an id of 3 with a null title prints AcreagesBean{acreage_id='3', title='null'},
         * because a null field is concatenated as the text null inside the quotes.
         */
        @Override
        public String toString() {
            return "AcreagesBean{" +
                    "acreage_id='" + acreage_id + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
