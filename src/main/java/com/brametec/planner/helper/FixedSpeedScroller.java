/*
 * A Scroller whose scrolls all run for the duration field, 1000 ms by default, whatever length the
 * caller requests.
 */
package com.brametec.planner.helper;

import android.content.Context;
import android.widget.Scroller;

/**
 * 以固定时长滚动的Scroller
 */


public class FixedSpeedScroller extends Scroller {

    /**
     * Read on each startScroll call, so a change applies from the next scroll.
     */
    public int duration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {

        // The four-argument form uses the field instead of Scroller's own default length.
        super.startScroll(startX, startY, dx, dy, duration);
    }

}
