// Stand-in for Hyphenate's EMChatManager (chat service; not served here): keeps the conversations
// in memory, in place of the SDK's local message store. A sent message is stored in the chat of
// its receiver and a recalled one removed; nothing leaves the device or is received.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    public void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        getConversation(message.getTo(), type, true).appendMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
    }

    /** Takes back a message the user sent, from every conversation that holds it. */
    public synchronized void recallMessage(EMMessage message) throws HyphenateException {
        if (message.direct() != EMMessage.Direct.SEND) {
            throw new HyphenateException("only a sent message can be recalled");
        }
        for (EMConversation conversation : conversations.values()) {
            conversation.removeMessage(message.getMsgId());
        }
    }
}
