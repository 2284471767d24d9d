// Stand-in for Umeng's MobclickAgent (analytics service; the Umeng SDK is not served here):
// records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
