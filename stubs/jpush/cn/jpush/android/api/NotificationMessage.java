// Stand-in for JPush's NotificationMessage (push service; not served here): a notification's
// fields, the extras as a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
