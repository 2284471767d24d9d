package com.brametec.planner.ui.home.search

import com.tencent.lbssearch.`object`.param.SearchParam

/**
 * Builds the Tencent nearby POI search of the map scan: shops within the given circle.
 */
class TencentPoiSearch {
    fun createSearchParam(nearby: SearchParam.Nearby): SearchParam = SearchParam("店", nearby)
}
