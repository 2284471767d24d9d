/*
 * Holds phone counts, normal_num, risk_num, seal_num and total_num, plus a total and a list of
 * phone entries under xphone_list. Each count is a separate string, and nothing here checks that
 * the first three add up to total_num. Each list entry holds id, phone, end_time, status, enabled
 * and city_name as strings.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class CompanyPhoneListBean {

    /**
     * The counts are strings, so summing them needs parsing, and parsing throws on null or
     * non-digit text.
     */
    private String normal_num;
    private String risk_num;
    private String seal_num;
    private String total_num;
    /**
     * total and total_num are two independent fields; nothing in this class links them or the list
     * size.
     */
    private String total;
    private List<XphoneListBean> xphone_list;

    public String getNormal_num() {
        return normal_num;
    }

    public String getRisk_num() {
        return risk_num;
    }

    public String getSeal_num() {
        return seal_num;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal() {
        return total;
    }

    public List<XphoneListBean> getXphone_list() {
        return xphone_list;
    }

    public void setNormal_num(String normal_num) {
        this.normal_num = normal_num;
    }

    public void setRisk_num(String risk_num) {
        this.risk_num = risk_num;
    }

    public void setSeal_num(String seal_num) {
        this.seal_num = seal_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setXphone_list(List<XphoneListBean> xphone_list) {
        this.xphone_list = xphone_list;
    }

    /**
     * One phone entry; every field is a plain string with a getter and a setter.
     */
    public static class XphoneListBean {

        private String id;
        private String phone;
        /**
         * end_time is not parsed here, so any expiry comparison has to parse it first.
         */
        private String end_time;
        /**
         * status and enabled are strings, so compare them with equals against the values the data
         * uses.
         */
        private String status;
        private String enabled;
        private String city_name;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }

        public String getEnabled() {
            return enabled;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
