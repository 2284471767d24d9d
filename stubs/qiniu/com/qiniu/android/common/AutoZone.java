// Stand-in for Qiniu's AutoZone (qiniu-android-sdk is not served here).
package com.qiniu.android.common;

public final class AutoZone extends Zone {
    public static final AutoZone autoZone = new AutoZone();
}
