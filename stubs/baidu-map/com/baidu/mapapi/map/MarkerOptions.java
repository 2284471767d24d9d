// Stand-in for Baidu Map's MarkerOptions (map service; not served here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none, drop, grow, jump }

    private LatLng position;
    /**
     * No icon is needed here, unlike the library, which will not add a marker whose icon was never
     * set.
     */
    private BitmapDescriptor icon;
    private int zIndex, period = 20;
    private String title;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions period(int period) { this.period = period; return this; }

    public MarkerOptions animateType(MarkerAnimateType type) { animateType = type; return this; }

    public LatLng getPosition() { return position; }

    public BitmapDescriptor getIcon() { return icon; }

    public String getTitle() { return title; }

    public MarkerAnimateType getAnimateType() { return animateType; }
}
