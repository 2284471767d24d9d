// Stand-in for Hyphenate's EMMessageBody (chat service; not served here): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
