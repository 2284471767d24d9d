// Stand-in for Baidu Map's PoiSearch (map search service; the Baidu Map SDK is not served here):
// answers, on the main thread, from the places file (standin.places.Place): a nearby search lists
// the places that match the keyword (words split by '$') within the radius, nearest first, one
// page of pageCapacity from page 0; a detail search the places of the given uids. A search that
// finds nothing answers RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

import standin.places.Place;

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
        LatLng at = option.location;
        List<Place> found = at == null ? Collections.<Place>emptyList()
                : Place.page(Place.nearby(at.latitude, at.longitude, option.radius, option.keyword), option.pageNum, option.pageCapacity, 0);
        final PoiResult result = new PoiResult();
        for (Place p : found) {
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.uid = p.uid;
            info.address = p.address;
            info.province = p.province;
            info.city = p.city;
            info.area = p.district;
            info.phoneNum = p.tel;
            info.location = new LatLng(p.lat, p.lng);
            result.getAllPoi().add(info);
        }
        if (!found.isEmpty()) result.error = SearchResult.ERRORNO.NO_ERROR;
        if (l != null) MAIN.post(() -> l.onGetPoiResult(result));
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final OnGetPoiSearchResultListener l = listener;
        final PoiDetailSearchResult result = new PoiDetailSearchResult();
        for (String uid : option.poiUids.split(",")) {
            Place p = Place.byUid(uid);
            if (p == null) continue;
            PoiDetailInfo info = new PoiDetailInfo();
            info.name = p.name;
            info.uid = p.uid;
            info.address = p.address;
            info.province = p.province;
            info.city = p.city;
            info.area = p.district;
            info.telephone = p.tel;
            info.type = p.type;
            info.location = new LatLng(p.lat, p.lng);
            result.getPoiDetailInfoList().add(info);
        }
        if (!result.getPoiDetailInfoList().isEmpty()) result.error = SearchResult.ERRORNO.NO_ERROR;
        if (l != null) MAIN.post(() -> l.onGetPoiDetailResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
