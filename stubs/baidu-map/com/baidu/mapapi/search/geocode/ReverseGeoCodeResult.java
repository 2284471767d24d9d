// Stand-in for Baidu Map's ReverseGeoCodeResult (map search service; not served here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
