// Stand-in for Baidu Map's PoiDetailSearchOption (map search service; not served here).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    public String poiUids;

    public PoiDetailSearchOption poiUids(String uids) { poiUids = uids; return this; }
}
