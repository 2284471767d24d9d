// Stand-in for JPush's JPushInterface (push service; the JPush SDK is not served here): there is
// no push channel, so the calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK, String data) {
    }
}
