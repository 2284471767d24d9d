package com.brametec.planner.ui.mine.wallet.bean;

/**
 * The answer to placing an order: its pay id, and for a third-party channel the Alipay order
 * string or the WeChat pay request fields.
 */
public class PaymentBean {

    private String pay_id;
    private String ali_result;
    private WxResultBean wx_result;

    public String getPay_id() {
        return pay_id;
    }

    public String getAli_result() {
        return ali_result;
    }

    public WxResultBean getWx_result() {
        return wx_result;
    }

    public static class WxResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
