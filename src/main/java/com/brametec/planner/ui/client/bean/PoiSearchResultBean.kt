/*
 * Holds one place search hit's name and distance, with a custom string form that quotes only the
 * name, e.g. name Park and distance 300m give PoiSearchResultBean(name='Park', distance=300m).
 */
package com.brametec.planner.ui.client.bean

data class PoiSearchResultBean(val name: String, val distance: String) {
    override fun toString(): String {
        return "PoiSearchResultBean(name='$name', distance=$distance)"
    }
}
