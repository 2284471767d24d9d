package com.brametec.planner.ui.mine.bean;

/**
 * A contact to write into the phone's address book.
 */
public class ContactModel {

    private String name;
    private String phone;

    public ContactModel(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
