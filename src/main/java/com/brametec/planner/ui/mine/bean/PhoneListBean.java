/*
 * Holds a valid count and a list of phone entries, each a phone number with a type and a
 * type_text, all exposed through getters. Both classes implement Serializable so the bean can go
 * through Java serialization. The List instance it holds must itself be serializable for that to
 * succeed.
 */
package com.brametec.planner.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class PhoneListBean implements Serializable {

    private String valid_num;
    private List<PhoneBean> phone_list;

    public String getValid_num() {
        return valid_num;
    }

    public void setValid_num(String valid_num) {
        this.valid_num = valid_num;
    }

    public List<PhoneBean> getPhone_list() {
        return phone_list;
    }

    public void setPhone_list(List<PhoneBean> phone_list) {
        this.phone_list = phone_list;
    }

    public static class PhoneBean implements Serializable {

        private String phone;
        private String type;
        private String type_text;

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }

        public String getType_text() {
            return type_text;
        }

    }
}
