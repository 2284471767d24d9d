// Stand-in for Baidu Map's MapPoi (map service; not served here): a place tapped on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private final String name, uid;
    private final LatLng position;

    public MapPoi(String name, String uid, LatLng position) {
        this.name = name;
        this.uid = uid;
        this.position = position;
    }

    public String getName() { return name; }

    public String getUid() { return uid; }

    public LatLng getPosition() { return position; }
}
