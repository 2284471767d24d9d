// Stand-in for Baidu Map's OverlayOptions (map service; not served here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
