// Stand-in for EaseUI's EaseEmojiconGroupEntity (chat UI kit; not served here): a group of emojis.
package com.hyphenate.easeui.domain;

import java.util.List;

public class EaseEmojiconGroupEntity {
    private List<EaseEmojicon> emojiconList;
    private int icon;
    private EaseEmojicon.Type type;

    public void setEmojiconList(List<EaseEmojicon> emojiconList) { this.emojiconList = emojiconList; }

    public int getIcon() { return icon; }

    public void setIcon(int icon) { this.icon = icon; }

    public EaseEmojicon.Type getType() { return type; }

    public void setType(EaseEmojicon.Type type) { this.type = type; }
}
