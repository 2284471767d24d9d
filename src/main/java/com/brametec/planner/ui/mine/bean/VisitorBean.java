/*
 * Holds a visitor listing: a total given as text and a list of GuestListBean entries. Each entry
 * describes one visitor with name, thumb, wx_nickname, tag and flag fields, plus time, source and
 * houses values. The outer bean and its entries only store and return values, with no logic. total
 * is stored separately from guest_list, so nothing here keeps it equal to the list's size.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class VisitorBean {
    private String total;

    /**
     * May be null if never set, so callers iterating it should check first.
     */
    private List<GuestListBean> guest_list;

    public List<GuestListBean> getGuest_list() {
        return guest_list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Stores the given list reference as is, so later changes to that list are visible through
     * getGuest_list.
     */
    public void setGuest_list(List<GuestListBean> guest_list) {
        this.guest_list = guest_list;
    }

    /**
     * Accepts any text, and no check ties it to guest_list.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Every field is a String, including level and the has_ and is_ flags, so comparisons are on
     * text. has_add has a getter but no setter, so code that fills entries through setters cannot
     * set it.
     */
    public static class GuestListBean {
        private String thumb;

        private String has_add;

        private String name;

        private String has_report;

        private String visitor_id;

        private String is_invalid;

        private String time;

        private String level;

        private String houses;

        private String call_tag;

        private String uid;

        private String wx_nickname;

        private String source;

        private String phone_tag;

        public String getCall_tag() {
            return call_tag;
        }

        public String getHas_add() {
            return has_add;
        }

        public String getHas_report() {
            return has_report;
        }

        public String getHouses() {
            return houses;
        }

        public String getIs_invalid() {
            return is_invalid;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getPhone_tag() {
            return phone_tag;
        }

        public String getSource() {
            return source;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTime() {
            return time;
        }

        public String getUid() {
            return uid;
        }

        public String getVisitor_id() {
            return visitor_id;
        }

        public String getWx_nickname() {
            return wx_nickname;
        }

        public void setCall_tag(String call_tag) {
            this.call_tag = call_tag;
        }

        public void setHas_report(String has_report) {
            this.has_report = has_report;
        }

        public void setHouses(String houses) {
            this.houses = houses;
        }

        public void setIs_invalid(String is_invalid) {
            this.is_invalid = is_invalid;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone_tag(String phone_tag) {
            this.phone_tag = phone_tag;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVisitor_id(String visitor_id) {
            this.visitor_id = visitor_id;
        }

        public void setWx_nickname(String wx_nickname) {
            this.wx_nickname = wx_nickname;
        }
    }
}
