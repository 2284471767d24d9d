/*
 * Decides on every move event whether the parent may take the touch stream. Mostly horizontal
 * movement keeps the gesture in the pager, and mostly vertical movement hands it back to the
 * parent.
 */
package com.brametec.planner.widget;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public int lastX = -1;
    public int lastY = -1;

    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int dealtX = 0;
        int dealtY = 0;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                // 保证子View能够接收到Action_move事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE://移动
                // Distances cover only the step since the previous raw position in lastX and
                // lastY, as dealtX and dealtY start at 0 on each call. A step of 8 across and 3
                // down keeps the parent out, and ties count as horizontal.
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);
                // 左右滑动时不让父容器拦截，否则交给父容器
                if (dealtX >= dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
