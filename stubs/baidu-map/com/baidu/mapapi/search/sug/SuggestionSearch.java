// Stand-in for Baidu Map's SuggestionSearch (map search service; the Baidu Map SDK is not served
// here): answers, on the main thread, with the places of the places file (standin.places.Place)
// whose name or address holds the keyword, the asked city's first (only those with citylimit),
// at most ten; none found is RESULT_NOT_FOUND with no suggestions.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import standin.places.Place;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final OnGetSuggestionResultListener l = listener;
        final SuggestionResult result = new SuggestionResult();
        for (Place p : Place.page(Place.suggest(option.keyword, option.city, option.cityLimit), 0, 10, 0)) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = p.name;
            info.city = p.city;
            info.district = p.district;
            info.uid = p.uid;
            info.address = p.address;
            info.pt = new LatLng(p.lat, p.lng);
            result.getAllSuggestions().add(info);
        }
        if (!result.getAllSuggestions().isEmpty()) result.error = SearchResult.ERRORNO.NO_ERROR;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetSuggestionResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
