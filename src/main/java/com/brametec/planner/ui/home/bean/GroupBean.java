/*
 * Holds a page of groups: total and three counters as strings, plus group_list of GroupListBean
 * entries. Each entry stores its area, province and city twice, as a raw value and as a matching
 * _text string, beside ids, a name, a link, a mobile string, dates and a download count. Each
 * entry also holds a Bitmap marked transient, which Gson and Java serialization skip, so the
 * bitmap is set only through setBitmap.
 */
package com.brametec.planner.ui.home.bean;

import android.graphics.Bitmap;

import java.util.List;

public class GroupBean {
    private String total;
    private String group_downloads;
    private String download_times;
    private String upload_times;
    /**
     * group_list is stored and returned as the same reference; no copy is made.
     */
    private List<GroupListBean> group_list;

    public String getDownload_times() {
        return download_times;
    }

    public String getGroup_downloads() {
        return group_downloads;
    }

    public List<GroupListBean> getGroup_list() {
        return group_list;
    }

    public String getTotal() {
        return total;
    }

    public String getUpload_times() {
        return upload_times;
    }

    public void setDownload_times(String download_times) {
        this.download_times = download_times;
    }

    public void setGroup_downloads(String group_downloads) {
        this.group_downloads = group_downloads;
    }

    public void setGroup_list(List<GroupListBean> group_list) {
        this.group_list = group_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUpload_times(String upload_times) {
        this.upload_times = upload_times;
    }

    /**
     * One group entry. It declares no constructor, so it is built empty and filled by field
     * mapping or setters.
     */
    public static class GroupListBean {
        private String group_id;
        private String group_name;
        private String group_area;
        private String group_province;
        private String group_city;
        private String group_url;
        private String mobile;
        private String deadline;
        private String created_at;
        private String downloads;
        /**
         * transient keeps the Bitmap out of JSON and Java serialization, so after any such read it
         * is null until setBitmap is called.
         */
        private transient Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Returns the text form of group_area. It is a separate field, not derived from group_area
         * here, so the two can differ.
         */
        public String getGroup_area_text() {
            return group_area_text;
        }

        public void setGroup_area_text(String group_area_text) {
            this.group_area_text = group_area_text;
        }

        public String getGroup_province_text() {
            return group_province_text;
        }

        public void setGroup_province_text(String group_province_text) {
            this.group_province_text = group_province_text;
        }

        public String getGroup_city_text() {
            return group_city_text;
        }

        public void setGroup_city_text(String group_city_text) {
            this.group_city_text = group_city_text;
        }

        /**
         * These three fields are declared after the methods that use them; field order has no
         * effect on access or on name-based JSON mapping.
         */
        private String group_area_text;
        private String group_province_text;
        private String group_city_text;

        /**
         * created_at and deadline are held as strings; nothing here parses or compares them as
         * dates.
         */
        public String getCreated_at() {
            return created_at;
        }

        public String getDeadline() {
            return deadline;
        }

        /**
         * This entry's download count as text; GroupBean's group_downloads is a separate value and
         * is not summed from these entries.
         */
        public String getDownloads() {
            return downloads;
        }

        public String getGroup_area() {
            return group_area;
        }

        public String getGroup_city() {
            return group_city;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_province() {
            return group_province;
        }

        public String getGroup_url() {
            return group_url;
        }

        public String getMobile() {
            return mobile;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setDownloads(String downloads) {
            this.downloads = downloads;
        }

        public void setGroup_area(String group_area) {
            this.group_area = group_area;
        }

        public void setGroup_city(String group_city) {
            this.group_city = group_city;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setGroup_province(String group_province) {
            this.group_province = group_province;
        }

        public void setGroup_url(String group_url) {
            this.group_url = group_url;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
