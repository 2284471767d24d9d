// Stand-in for Hyphenate's EMMessage (chat service; the Hyphenate SDK is not served here): a
// message record with type, direction, status, sender, receiver, a text body and string/boolean
// attributes. Parcelable, so screens can pass it in an Intent. EMChatManager stores what is sent.
package com.hyphenate.chat;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class EMMessage implements Parcelable {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private Type type;
    private Direct direct;
    private Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private String from, to, msgId;
    private final Bundle attributes;
    private EMMessageBody body;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgId = String.valueOf(System.nanoTime());
        this.attributes = new Bundle();
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    /** A sent text message to username (a chat's conversation id). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    public Type getType() { return type; }

    public EMMessageBody getBody() { return body; }

    public void addBody(EMMessageBody body) { this.body = body; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public ChatType getChatType() { return chatType; }

    public void setChatType(ChatType chatType) { this.chatType = chatType; }

    public Direct direct() { return direct; }

    public Status status() { return status; }

    public void setStatus(Status status) { this.status = status; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getMsgId() { return msgId; }

    public void setAttribute(String key, String value) { attributes.putString(key, value); }

    public void setAttribute(String key, boolean value) { attributes.putBoolean(key, value); }

    public String getStringAttribute(String key, String defaultValue) {
        return attributes.getString(key, defaultValue);
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        return attributes.getBoolean(key, defaultValue);
    }

    /** The attributes by key. */
    public Map<String, Object> ext() {
        Map<String, Object> ext = new HashMap<>();
        for (String key : attributes.keySet()) {
            ext.put(key, attributes.get(key));
        }
        return ext;
    }

    /**
     * Fields are read back in the order writeToParcel writes them. The chat type is never written,
     * so a group message comes back as Chat, and any body other than text comes back null, unlike
     * Hyphenate's EMMessage, which keeps both.
     */
    protected EMMessage(Parcel in) {
        type = Type.values()[in.readInt()];
        direct = Direct.values()[in.readInt()];
        status = Status.values()[in.readInt()];
        from = in.readString();
        to = in.readString();
        msgId = in.readString();
        attributes = in.readBundle(getClass().getClassLoader());
        String text = in.readString();
        body = text == null ? null : new EMTextMessageBody(text);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeInt(direct.ordinal());
        dest.writeInt(status.ordinal());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(msgId);
        dest.writeBundle(attributes);
        dest.writeString(body instanceof EMTextMessageBody ? ((EMTextMessageBody) body).getMessage() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return new EMMessage(in);
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
