// Stand-in for Baidu Map's Stroke (map service; not served here).
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        strokeWidth = width;
        this.color = color;
    }
}
