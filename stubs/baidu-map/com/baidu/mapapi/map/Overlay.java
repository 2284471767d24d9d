// Stand-in for Baidu Map's Overlay (map service; not served here): an added overlay and its options.
package com.baidu.mapapi.map;

public class Overlay {
    public final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
