// Stand-in for JPush's JPushMessage (push service; not served here): the result of an alias, tag
// or mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int sequence;
    private int errorCode;

    public String getAlias() { return alias; }

    public int getErrorCode() { return errorCode; }
}
