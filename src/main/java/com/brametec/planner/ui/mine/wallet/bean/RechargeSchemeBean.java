/*
 * Holds the recharge scheme list that WalletRechargePresenter.loadRechargeSchemes hands to its
 * view, next to a total string. Each SchemeListBean entry keeps an id, two prices as strings and a
 * checked flag the UI can toggle.
 */
package com.brametec.planner.ui.mine.wallet.bean;

import java.util.List;

public class RechargeSchemeBean {

    private String total;

    private List<SchemeListBean> scheme_list;

    public List<SchemeListBean> getScheme_list() {
        return scheme_list;
    }

    public String getTotal() {
        return total;
    }

    public void setScheme_list(List<SchemeListBean> scheme_list) {
        this.scheme_list = scheme_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }
    public static class SchemeListBean {

        private String id;
        /**
         * price and pay_price are kept as raw strings; these beans never parse or compare them.
         */
        private String price;
        private String pay_price;
        /**
         * Starts false, and only setChecked changes it.
         */
        private boolean isChecked;

        public String getId() {
            return id;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getPrice() {
            return price;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
