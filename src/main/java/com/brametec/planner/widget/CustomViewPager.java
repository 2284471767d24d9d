/*
 * Lets swiping be switched on and off at runtime, while setCurrentItem still changes pages either
 * way.
 */
package com.brametec.planner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off, so pages change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    public boolean scroll = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scroll false, super is never reached, so the pager neither intercepts a drag nor
        // keeps drag state, and the touch goes on to the page's children.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager does not consume the touch, so it cannot start a
        // swipe.
        return scroll && super.onTouchEvent(ev);
    }
}
