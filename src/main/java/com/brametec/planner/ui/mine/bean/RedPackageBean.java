/*
 * Models a set of red packets as a list of packet entries and a total held as a string. Each
 * RedPacketListBean ties a red_packet_id to a houses_id. It also records title, type, share_type,
 * created_at and robbed_username, plus the robbed_num and unrobbed_num counts, all as strings. The
 * outer class only holds the list and total, and every accessor stores or returns the value
 * unchanged.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class RedPackageBean {
    private List<RedPacketListBean> red_packet_list;

    public List<RedPacketListBean> getRed_packet_list() {
        return red_packet_list;
    }

    public String getTotal() {
        return total;
    }

    public void setRed_packet_list(List<RedPacketListBean> red_packet_list) {
        this.red_packet_list = red_packet_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Declared after the accessors that read it, and where a field sits in the class body has no
     * effect in Java.
     */
    private String total;

    public static class RedPacketListBean {
        /**
         * houses_id links the packet to a house and uses the same field name as SimpleHouseBean
         * and RecordBean.HousesListBean.
         */
        private String houses_id;
        private String red_packet_id;

        public String getCreated_at() {
            return created_at;
        }

        private String created_at;

        public String getHouses_id() {
            return houses_id;
        }

        public String getRed_packet_id() {
            return red_packet_id;
        }

        public String getRobbed_num() {
            return robbed_num;
        }

        public String getRobbed_username() {
            return robbed_username;
        }

        public String getShare_type() {
            return share_type;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUnrobbed_num() {
            return unrobbed_num;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setRed_packet_id(String red_packet_id) {
            this.red_packet_id = red_packet_id;
        }

        public void setRobbed_num(String robbed_num) {
            this.robbed_num = robbed_num;
        }

        public void setRobbed_username(String robbed_username) {
            this.robbed_username = robbed_username;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnrobbed_num(String unrobbed_num) {
            this.unrobbed_num = unrobbed_num;
        }

        /**
         * robbed_num and unrobbed_num are strings, so a combined value such as "3" robbed out of 3
         * plus "7" unrobbed, 10 in all, can only be computed after parsing both to numbers.
         */
        private String robbed_num;
        private String robbed_username;
        private String share_type;
        private String title;
        private String type;
        private String unrobbed_num;
    }
}
