// Stand-in for Qiniu's ResponseInfo (qiniu-android-sdk is not served here): the outcome of a
// stand-in upload (200, cancelled -2, or -1 with the local error).
package com.qiniu.android.http;

public final class ResponseInfo {
    public static final int Cancelled = -2;
    public final int statusCode;
    public final String error;
    public final String path;

    public ResponseInfo(int statusCode, String error, String path) {
        this.statusCode = statusCode;
        this.error = error;
        this.path = path;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    public boolean isCancelled() {
        return statusCode == Cancelled;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + ", path=" + path + "}";
    }
}
