// Stand-in for Baidu Map's Marker (map service; not served here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    Marker(MarkerOptions options) {
        super(options);
    }

    public LatLng getPosition() {
        return ((MarkerOptions) options).getPosition();
    }

    public String getTitle() {
        return ((MarkerOptions) options).getTitle();
    }
}
