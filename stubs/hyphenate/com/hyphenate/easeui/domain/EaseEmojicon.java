// Stand-in for EaseUI's EaseEmojicon (chat UI kit; not served here): one emoji or sticker.
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    public enum Type { NORMAL, BIG_EXPRESSION }

    /**
     * Unlike EaseUI's class, bigIcon, emojiText and identityCode have no getters here.
     */
    private int icon, bigIcon;
    private String emojiText, name, identityCode;
    private Type type;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public int getIcon() { return icon; }

    public void setBigIcon(int bigIcon) { this.bigIcon = bigIcon; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setIdentityCode(String identityCode) { this.identityCode = identityCode; }

    public Type getType() { return type; }
}
