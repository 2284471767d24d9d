package com.brametec.planner.ui.mine.bean;

import java.io.Serializable;

/**
 * One number in a dialing list. status: 0 waiting, 1 dialing, 2 paused, 3 dialed. is_client "1"
 * marks a number that is already a client. Serializable because the list is passed to the dial
 * screen as an extra.
 */
public class CallBean implements Serializable {

    private String id;
    private String mobile;
    private String is_client;
    private int status;
    private boolean editable = true;

    public CallBean(String id, String mobile, String is_client) {
        this.id = id;
        this.mobile = mobile;
        this.is_client = is_client;
    }

    public CallBean(String mobile, String is_client) {
        this.mobile = mobile;
        this.is_client = is_client;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_client() {
        return is_client;
    }

    public void setIs_client(String is_client) {
        this.is_client = is_client;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
