// Stand-in for Baidu Map's PoiDetailSearchResult (map search service; not served here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    private final List<PoiDetailInfo> list = new ArrayList<>();

    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return list;
    }
}
