// Stand-in for JPush's JPushMessage (push service; not served here): the result of an alias, tag
// or mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int sequence;
    private int errorCode;

    public String getAlias() { return alias; }

    public void setAlias(String alias) { this.alias = alias; }

    public int getSequence() { return sequence; }

    public void setSequence(int sequence) { this.sequence = sequence; }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
}
