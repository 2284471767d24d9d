/*
 * Hands VISIBLE to the base class on every window visibility change, so the chronometer acts as if
 * its window were always visible.
 */
package com.brametec.planner.widget;

import android.content.Context;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {

    public MyChronometer(Context context) {
        super(context);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(VISIBLE);
    }

}
