/*
 * Plain mutable holder for login data, with ten string fields. Every field has a getter, and every
 * field except open_mid has a setter. Nothing is checked or converted, so a value reads back
 * exactly as it was set, or null if it was never set.
 */
package com.brametec.planner.ui.entry.bean;

public class LoginBean {

    private String token;
    private String user_name;
    private String is_channel;
    private String hx_password;
    private String thumb;
    private String open_mid;
    private String hx_username;
    private String mobile;
    private String user_type;
    private String planner_type;

    public String getToken() {
        return token;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getIs_channel() {
        return is_channel;
    }

    public String getHx_password() {
        return hx_password;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * This is the only field without a setter. A LoginBean filled through its setters alone leaves
     * it null, and code outside the class can read it but not assign it.
     */
    public String getOpen_mid() {
        return open_mid;
    }

    public String getHx_username() {
        return hx_username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getPlanner_type() {
        return planner_type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setIs_channel(String is_channel) {
        this.is_channel = is_channel;
    }

    public void setHx_password(String hx_password) {
        this.hx_password = hx_password;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setPlanner_type(String planner_type) {
        this.planner_type = planner_type;
    }
}
