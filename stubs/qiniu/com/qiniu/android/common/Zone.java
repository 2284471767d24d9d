// Stand-in for Qiniu's Zone (qiniu-android-sdk is not served here): the storage region; unused by
// the stand-in upload.
package com.qiniu.android.common;

public abstract class Zone {
}
