// Stand-in for Baidu Map's GeoCoder (map search service; the Baidu Map SDK is not served here):
// every geocode answers, on the main thread, RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final OnGetGeoCoderResultListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetGeoCodeResult(new GeoCodeResult()));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
