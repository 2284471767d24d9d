/*
 * Holds four strings, id_card, id_card_front, id_card_reverse and name, set and read through plain
 * accessors; nothing here checks their format.
 */
package com.brametec.planner.ui.mine.bean;

public class AuthenticateBean {

    private String id_card;
    /**
     * No setter checks the length or format of these values, so any validation has to happen
     * before the setter is called.
     */
    private String id_card_front;
    private String id_card_reverse;
    private String name;

    public String getId_card() {
        return id_card;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public String getId_card_reverse() {
        return id_card_reverse;
    }

    public String getName() {
        return name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public void setId_card_reverse(String id_card_reverse) {
        this.id_card_reverse = id_card_reverse;
    }

    public void setName(String name) {
        this.name = name;
    }
}
