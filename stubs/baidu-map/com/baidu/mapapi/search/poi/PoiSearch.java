// Stand-in for Baidu Map's PoiSearch (map search service; the Baidu Map SDK is not served here):
// every search answers, on the main thread, with an empty result whose error is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final OnGetPoiSearchResultListener l = listener;
        if (l != null) MAIN.post(() -> l.onGetPoiResult(new PoiResult()));
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final OnGetPoiSearchResultListener l = listener;
        if (l != null) MAIN.post(() -> l.onGetPoiDetailResult(new PoiDetailSearchResult()));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
