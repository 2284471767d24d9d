/*
 * Holds the two lists of price filter options, one for average price and one for total price, each
 * entry pairing an id with a display title. The bean and both entry types are Serializable so the
 * options can be passed between screens.
 */
package com.brametec.planner.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class PriceBean implements Serializable {

    /**
     * Options for the average price filter; null when the response leaves the list out.
     */
    private List<AveragePriceListBean> average_price_list;
    /**
     * Options for the total price filter, kept separate from the average list, with its own id
     * field name.
     */
    private List<TotalPriceListBean> total_price_list;

    public List<AveragePriceListBean> getAverage_price_list() {
        return average_price_list;
    }

    public List<TotalPriceListBean> getTotal_price_list() {
        return total_price_list;
    }

    public void setAverage_price_list(List<AveragePriceListBean> average_price_list) {
        this.average_price_list = average_price_list;
    }

    public void setTotal_price_list(List<TotalPriceListBean> total_price_list) {
        this.total_price_list = total_price_list;
    }

    /**
     * Static, so entries can be created without an enclosing PriceBean; average_id is the value to
     * send back and title is the text to show.
     */
    public static class AveragePriceListBean implements Serializable {

        private String average_id;
        private String title;

        public String getAverage_id() {
            return average_id;
        }

        public String getTitle() {
            return title;
        }

        public void setAverage_id(String average_id) {
            this.average_id = average_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as AveragePriceListBean, but the id field is total_id, which matches a different
     * JSON key.
     */
    public static class TotalPriceListBean  implements Serializable{

        private String total_id;
        private String title;

        public String getTitle() {
            return title;
        }

        public String getTotal_id() {
            return total_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_id(String total_id) {
            this.total_id = total_id;
        }
    }
}
