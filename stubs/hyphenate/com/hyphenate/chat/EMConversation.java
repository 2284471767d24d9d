// Stand-in for Hyphenate's EMConversation (chat service; not served here): one conversation's
// type and messages in arrival order. No read state is kept.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final List<EMMessage> messages = new ArrayList<>();
    private final EMConversationType type;

    EMConversation(EMConversationType type) { this.type = type; }

    public EMConversationType getType() { return type; }

    public List<EMMessage> getAllMessages() { return messages; }

    public void appendMessage(EMMessage message) { messages.add(message); }

    public void removeMessage(String msgId) {
        messages.removeIf(message -> message.getMsgId().equals(msgId));
    }

    public void markAllMessagesAsRead() { }
}
