// Stand-in for Qiniu's UpProgressHandler (qiniu-android-sdk is not served here).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
