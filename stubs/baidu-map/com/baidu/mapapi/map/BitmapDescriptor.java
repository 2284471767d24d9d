// Stand-in for Baidu Map's BitmapDescriptor (map service; not served here): a marker icon, by
// resource id or taken from a view; nothing is rendered.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public void recycle() {
    }
}
