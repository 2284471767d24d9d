// Stand-in for Hyphenate's EMClient (chat service; the Hyphenate SDK is not served here): the entry
// point to the chat manager. No server connection exists.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() { return INSTANCE; }

    public EMChatManager chatManager() { return chatManager; }
}
