/*
 * Each constructor sets either the int code or the key, plus its payload, and nothing changes the
 * fields afterwards, so the getters return what the constructor was given. A key event leaves what
 * at 0 and a code event leaves key null.
 */
package com.hyphenate.easeui.model;

import java.util.List;

/**
 * The app's event object posted on EventBus: an int code (what) or a string key, with an optional
 * message string, string params, a value object or a list.
 */
public class MessageEvent {
    private int what;
    private String key;
    private String message;
    private String[] params;
    private Object value;
    private List parcelableList;

    public MessageEvent(int what) {
        this.what = what;
    }

    public MessageEvent(int what, String message) {
        this.what = what;
        this.message = message;
    }

    public MessageEvent(int what, String[] params) {
        this.what = what;
        this.params = params;
    }

    /**
     * A String argument binds to the (int, String) constructor and a String[] to (int, String[]),
     * so such values end up in message or params, not in value.
     */
    public MessageEvent(int what, Object value) {
        this.what = what;
        this.value = value;
    }

    public MessageEvent(int what, List parcelableList, String message) {
        this.what = what;
        this.parcelableList = parcelableList;
        this.message = message;
    }

    public MessageEvent(String key) {
        this.key = key;
    }

    public MessageEvent(String key, String message) {
        this.key = key;
        this.message = message;
    }

    public MessageEvent(String key, String[] params) {
        this.key = key;
        this.params = params;
    }

    public int getWhat() { return what; }

    public String getKey() { return key; }

    public String getMessage() { return message; }

    public String[] getParams() { return params; }

    public Object getValue() { return value; }

    public List getParcelableList() { return parcelableList; }
}
