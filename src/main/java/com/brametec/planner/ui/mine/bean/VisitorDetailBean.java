/*
 * Holds the detail for one visitor: guest_info with identity and status fields, browse_list with
 * one BrowseListBean per recorded entry, and a total kept as text. All three classes only store
 * and return values, and total is not derived from browse_list.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class VisitorDetailBean {
    private List<BrowseListBean> browse_list;
    /**
     * May be null if never set, so callers reading its fields should check it first.
     */
    private GuestInfoBean guest_info;
    private String total;

    public List<BrowseListBean> getBrowse_list() {
        return browse_list;
    }

    public GuestInfoBean getGuest_info() {
        return guest_info;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setBrowse_list(List<BrowseListBean> browse_list) {
        this.browse_list = browse_list;
    }

    public void setGuest_info(GuestInfoBean guest_info) {
        this.guest_info = guest_info;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Each entry keeps houses, houses_id, source, time, type and visitor_id as Strings, each with
     * a getter and a setter. time is text, so any ordering or formatting is up to the caller.
     */
    public static class BrowseListBean {
        private String houses;
        private String houses_id;
        private String source;
        private String time;
        private String type;
        private String visitor_id;

        public String getHouses() {
            return houses;
        }

        public String getHouses_id() {
            return houses_id;
        }

        public String getSource() {
            return source;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getVisitor_id() {
            return visitor_id;
        }

        public void setHouses(String houses) {
            this.houses = houses;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVisitor_id(String visitor_id) {
            this.visitor_id = visitor_id;
        }
    }

    /**
     * Only name, phone_tag, thumb and uid have setters. call_tag, client_id, has_add_customer,
     * has_report, is_invalid, mobile and wx_nickname have getters alone, so code that builds this
     * object through setters leaves them null.
     */
    public static class GuestInfoBean {
        private String name;
        private String phone_tag;
        private String thumb;
        private String uid;

        private String call_tag;
        private String client_id;
        private String has_add_customer;
        private String has_report;
        private String is_invalid;
        private String mobile;

        private String wx_nickname;

        public String getCall_tag() {
            return call_tag;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getHas_add_customer() {
            return has_add_customer;
        }

        public String getHas_report() {
            return has_report;
        }

        public String getIs_invalid() {
            return is_invalid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPhone_tag() {
            return phone_tag;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUid() {
            return uid;
        }

        public String getWx_nickname() {
            return wx_nickname;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone_tag(String phone_tag) {
            this.phone_tag = phone_tag;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

    }
}
