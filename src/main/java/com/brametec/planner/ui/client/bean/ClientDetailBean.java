/*
 * Holds the detail view of one client: identity fields and a list of sign records, each carrying
 * its own list of report steps. None of these classes is Parcelable, and none has logic beyond
 * getters and setters. SignListBean also holds an isOpen flag that is not part of the shown sample
 * data and starts out false.
 */
package com.brametec.planner.ui.client.bean;

import java.util.List;

public class ClientDetailBean{

    private String client_id;
    private String name;
    private String sex;
    private String mobile;
    private String thumb;
    private String remarks;
    /**
     * Stored as plain text alongside the other identity fields, with a getter and a setter.
     */
    private String id_card;
    private String label;
    /**
     * Left null until it is set, so code reading it cannot assume a list is present.
     */
    private List<SignListBean> sign_list;

    public String getClient_id() {
        return client_id;
    }

    public String getId_card() {
        return id_card;
    }

    public String getLabel() {
        return label;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSex() {
        return sex;
    }

    public List<SignListBean> getSign_list() {
        return sign_list;
    }

    public String getThumb() {
        return thumb;
    }


    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSign_list(List<SignListBean> sign_list) {
        this.sign_list = sign_list;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * One sign record for the client: the house, the status and its text, the secretary contact,
     * and the steps reported for this sign.
     */
    public static class SignListBean {
        private String disabled;
        private String houses;
        private String houses_id;
        private String message;
        private String need_confirm;
        private String report_time;
        private String secretary;
        private String secretary_mobile;
        private String sign_id;
        private String status;
        private String status_text;
        /**
         * A plain boolean field, so it starts false on every new instance. It is read with
         * isOpen() and changed with setOpen(), and it lives only on this object.
         */
        private boolean isOpen;//自定义变量,自己使用

        /**
         * Each entry is one reported step for this sign; the field is null until a list is set.
         */
        private List<ReportListBean> report_list;

        public String getDisabled() {
            return disabled;
        }

        public String getHouses() {
            return houses;
        }

        public String getHouses_id() {
            return houses_id;
        }

        public String getMessage() {
            return message;
        }

        public String getNeed_confirm() {
            return need_confirm;
        }

        public List<ReportListBean> getReport_list() {
            return report_list;
        }

        public String getReport_time() {
            return report_time;
        }

        public String getSecretary() {
            return secretary;
        }

        public String getSecretary_mobile() {
            return secretary_mobile;
        }

        public String getSign_id() {
            return sign_id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public void setHouses(String houses) {
            this.houses = houses;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setMessage(String message) {
            this.message = message;
        }


        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setReport_list(List<ReportListBean> report_list) {
            this.report_list = report_list;
        }

        public void setReport_time(String report_time) {
            this.report_time = report_time;
        }

        public void setSecretary(String secretary) {
            this.secretary = secretary;
        }

        public void setSecretary_mobile(String secretary_mobile) {
            this.secretary_mobile = secretary_mobile;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        /**
         * One reported step of a sign. The sample above shows the kind of value each field
         * carries.
         */
        public static class ReportListBean {
            /**
             * report_status_text : 到访
             * report_status : visit
             * memo :
             * report_time : 2020-06-10 12:10
             * checked : Y
             */

            private String report_status_text;
            private String report_status;
            private String memo;
            private String report_time;
            /**
             * Held as a String rather than a boolean; the sample value is Y, so callers have to
             * compare text to test it.
             */
            private String checked;

            public String getChecked() {
                return checked;
            }

            public String getMemo() {
                return memo;
            }

            public String getReport_status() {
                return report_status;
            }

            public String getReport_status_text() {
                return report_status_text;
            }

            public String getReport_time() {
                return report_time;
            }

            public void setChecked(String checked) {
                this.checked = checked;
            }

            public void setReport_status(String report_status) {
                this.report_status = report_status;
            }

            public void setReport_status_text(String report_status_text) {
                this.report_status_text = report_status_text;
            }

            public void setReport_time(String report_time) {
                this.report_time = report_time;
            }
        }
    }
}
