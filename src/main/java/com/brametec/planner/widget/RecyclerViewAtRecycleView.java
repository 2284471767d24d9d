package com.brametec.planner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView nested inside a list item: it keeps a vertical drag to itself while it can still
 * scroll that way, and hands the drag to the outer list once it reaches its top or bottom.
 */
public class RecyclerViewAtRecycleView extends RecyclerView {

    public float lastY;

    public RecyclerViewAtRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // A drag down scrolls towards the top, a drag up towards the bottom.
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy > 0 ? -1 : 1));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
