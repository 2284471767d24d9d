/*
 * Holds a total, a valid count and a list of phones typed as PhoneListBean.PhoneBean. It shares
 * that row type with PhoneListBean but, unlike that class, is not Serializable and adds total.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class OrderPhoneBean {

    private String total;
    private String valid_num;
    private List<PhoneListBean.PhoneBean> phone_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getValid_num() {
        return valid_num;
    }

    public void setValid_num(String valid_num) {
        this.valid_num = valid_num;
    }

    public List<PhoneListBean.PhoneBean> getPhone_list() {
        return phone_list;
    }

    public void setPhone_list(List<PhoneListBean.PhoneBean> phone_list) {
        this.phone_list = phone_list;
    }

}
