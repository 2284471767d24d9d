// Stand-in for Baidu Map's GeoCoder (map search service; the Baidu Map SDK is not served here):
// answers, on the main thread, with the point of the place in the places file
// (standin.places.Place) whose street address the asked address matches in the asked city, or
// RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import standin.places.Place;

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
        final GeoCodeResult result = new GeoCodeResult();
        Place p = Place.geocode(option.city, option.address);
        if (p != null) {
            result.location = new LatLng(p.lat, p.lng);
            result.address = p.fullAddress();
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetGeoCodeResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
