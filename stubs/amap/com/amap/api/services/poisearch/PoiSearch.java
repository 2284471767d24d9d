// Stand-in for AMap's PoiSearch (map search service; the AMap SDK is not served here): answers, on
// the main thread, code 1000 with the places of the places file (standin.places.Place, in
// stubs/baidu-map) that match the query: within the bound, nearest first, when one is set, else
// in the query's city (any if empty); one page (pageNum from 1) of pageSize.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

import standin.places.Place;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, ctgr, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public int getPageSize() { return pageSize; }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public int getPageNum() { return pageNum; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        public final LatLonPoint center;
        public final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        List<Place> found = bound == null ? Place.inCity(query.city, query.query)
                : Place.nearby(bound.center.getLatitude(), bound.center.getLongitude(), bound.radius, query.query);
        final PoiResult result = new PoiResult();
        for (Place p : Place.page(found, query.pageNum, query.pageSize, 1)) result.getPois().add(new PoiItem(p.name, p.tel));
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, 1000));
    }
}
