/*
 * Holds four strings, id, title, icon and spell, with plain getters and setters and no checks; a
 * new instance has all four null.
 */
package com.brametec.planner.ui.mine.bean;

public class BankLogoBean {

    private String id;
    private String title;
    private String icon;
    private String spell;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getSpell() {
        return spell;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
