// Stand-in for Baidu Map's SuggestionResult (map search service; not served here).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    private final List<SuggestionInfo> allSuggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }

    public static class SuggestionInfo {
        /**
         * City, district and uid have no getters here, unlike the library, which offers getCity,
         * getDistrict and getUid.
         */
        public String key, city, district, uid, address;
        public LatLng pt;

        public String getKey() { return key; }

        public void setKey(String key) { this.key = key; }

        public String getAddress() { return address; }

        public void setAddress(String address) { this.address = address; }

        public LatLng getPt() { return pt; }

        public void setPt(LatLng pt) { this.pt = pt; }

        @Override
        public String toString() {
            return "SuggestionInfo{key=" + key + ", address=" + address + ", pt=" + pt + "}";
        }
    }
}
