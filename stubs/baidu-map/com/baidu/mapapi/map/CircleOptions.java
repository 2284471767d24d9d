// Stand-in for Baidu Map's CircleOptions (map service; not served here).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Each setter only stores its argument and returns this, so calls can be chained.
 */
public final class CircleOptions extends OverlayOptions {
    public LatLng center;
    public int radius, fillColor;
    public Stroke stroke;

    public CircleOptions center(LatLng center) { this.center = center; return this; }

    public CircleOptions radius(int radius) { this.radius = radius; return this; }

    public CircleOptions fillColor(int color) { fillColor = color; return this; }

    public CircleOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }
}
