/*
 * Describes one red packet by red_packet_id, title, poster, thumb, username, money, count,
 * robbed_num and has_robbed. It also holds a robbed_list of RobbedListBean rows, each with its own
 * money, name, thumb and time. Every scalar is a string, so any numeric or boolean check on count,
 * money or has_robbed must interpret the text first.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class RedPackageReceiveBean {

    private String count;
    /**
     * has_robbed is text rather than a boolean. Calling equals on a literal with this value as the
     * argument gives false instead of a NullPointerException when the field is null.
     */
    private String has_robbed;
    private String money;
    private String poster;
    private String red_packet_id;
    private String robbed_num;
    private String thumb;
    private String title;
    private String username;
    /**
     * Null until setRobbed_list is called, so callers that loop over it must check for null, since
     * a missing list and an empty list are not the same here.
     */
    private List<RobbedListBean> robbed_list;

    public String getCount() {
        return count;
    }

    public String getHas_robbed() {
        return has_robbed;
    }

    public String getMoney() {
        return money;
    }

    public String getPoster() {
        return poster;
    }

    public String getRed_packet_id() {
        return red_packet_id;
    }

    public List<RobbedListBean> getRobbed_list() {
        return robbed_list;
    }

    public String getRobbed_num() {
        return robbed_num;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHas_robbed(String has_robbed) {
        this.has_robbed = has_robbed;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setRed_packet_id(String red_packet_id) {
        this.red_packet_id = red_packet_id;
    }

    public void setRobbed_list(List<RobbedListBean> robbed_list) {
        this.robbed_list = robbed_list;
    }

    public void setRobbed_num(String robbed_num) {
        this.robbed_num = robbed_num;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static nested class, so rows stand alone without a parent instance.
     */
    public static class RobbedListBean {

        private String money;
        private String name;
        private String thumb;
        private String time;

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTime() {
            return time;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
