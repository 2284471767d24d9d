package com.brametec.planner.ui.mine.bean;

/**
 * A contact to write into the phone's address book: the same record as ContactBean.
 */
public class ContactModel extends ContactBean {

    public ContactModel(String name, String phone) {
        super(name, phone);
    }
}
