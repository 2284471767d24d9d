// Stand-in for Baidu Map's UiSettings (map service; not served here): holds the gesture flags.
package com.baidu.mapapi.map;

public class UiSettings {
    /**
     * Only overlooking can be read back; the library also has getters like isZoomGesturesEnabled.
     */
    private boolean compass = true, rotate = true, overlooking = true, zoom = true, scroll = true;

    public void setAllGesturesEnabled(boolean enabled) {
        rotate = overlooking = zoom = scroll = enabled;
    }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }

    public void setOverlookingGesturesEnabled(boolean enabled) { overlooking = enabled; }

    public boolean isOverlookingGesturesEnabled() { return overlooking; }

    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
}
