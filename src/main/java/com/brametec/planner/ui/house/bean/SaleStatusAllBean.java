/*
 * Holds the list of sale status options, each a sale_status_id and title string. Both levels
 * implement Serializable, and the entries provide a toString that prints both fields.
 */
package com.brametec.planner.ui.house.bean;

import java.io.Serializable;
import java.util.List;

public class SaleStatusAllBean implements Serializable {

    private List<SaleStatusListBean> sale_status_list;

    public List<SaleStatusListBean> getSale_status_list() {
        return sale_status_list;
    }

    public void setSale_status_list(List<SaleStatusListBean> sale_status_list) {
        this.sale_status_list = sale_status_list;
    }

    public static class SaleStatusListBean implements Serializable{

        private String sale_status_id;
        private String title;

        public String getSale_status_id() {
            return sale_status_id;
        }

        public String getTitle() {
            return title;
        }

        public void setSale_status_id(String sale_status_id) {
            this.sale_status_id = sale_status_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Example: id 2 with title x prints SaleStatusListBean{sale_status_id='2', title='x'}, and
         * a null field appears as 'null'.
         */
        @Override
        public String toString() {
            return "SaleStatusListBean{" +
                    "sale_status_id='" + sale_status_id + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
