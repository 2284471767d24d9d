// Stand-in for AMap's PoiItem (map search service; not served here): one place found.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, tel;

    public PoiItem(String title, String tel) {
        this.title = title;
        this.tel = tel;
    }

    public String getTitle() { return title; }

    public String getTel() { return tel; }
}
