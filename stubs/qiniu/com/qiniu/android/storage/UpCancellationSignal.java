// Stand-in for Qiniu's UpCancellationSignal (qiniu-android-sdk is not served here).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
