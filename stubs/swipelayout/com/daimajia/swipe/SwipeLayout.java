// Stand-in for AndroidSwipeLayout's SwipeLayout (the served 1.2.0 is built on the old support
// library, which is not on the class path here). The last child is the surface, the first the
// bottom view: dragging the surface left reveals the bottom view laid out under its right end
// (the right drag edge). Releases settle fully open or closed; listeners hear each step.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true, rightSwipeEnabled = true;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed only to FrameLayout, and only the right drag edge exists. The
     * library's SwipeLayout also reads its own layout attributes, such as drag edge and show mode,
     * and can drag toward any of four edges.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && isSwipeEnabled() && rightSwipeEnabled && getCurrentBottomView() != null;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-dragDistance(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return dragDistance();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (lastStatus == Status.Close && left != 0) for (SwipeListener l : snapshot()) l.onStartOpen(SwipeLayout.this);
                if (lastStatus == Status.Open && left != -dragDistance()) for (SwipeListener l : snapshot()) l.onStartClose(SwipeLayout.this);
                for (SwipeListener l : snapshot()) l.onUpdate(SwipeLayout.this, left, top);
                updateStatus();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : snapshot()) l.onHandRelease(SwipeLayout.this, xvel, yvel);
                boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > dragDistance() / 2);
                dragHelper.settleCapturedViewAt(open ? -dragDistance() : 0, releasedChild.getTop());
                invalidate();
            }
        });
    }

    private List<SwipeListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    private int dragDistance() {
        View bottom = getCurrentBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private void updateStatus() {
        View surface = getSurfaceView();
        if (surface == null) return;
        int left = surface.getLeft();
        Status status = left == 0 ? Status.Close : left == -dragDistance() ? Status.Open : Status.Middle;
        if (status == lastStatus) return;
        lastStatus = status;
        if (status == Status.Open) for (SwipeListener l : snapshot()) l.onOpen(this);
        if (status == Status.Close) for (SwipeListener l : snapshot()) l.onClose(this);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    public void setRightSwipeEnabled(boolean rightSwipeEnabled) {
        this.rightSwipeEnabled = rightSwipeEnabled;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveSurface(-dragDistance(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveSurface(0, smooth);
    }

    private void moveSurface(int left, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) invalidate();
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
            updateStatus();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null && lastStatus == Status.Open) surface.offsetLeftAndRight(-dragDistance() - surface.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSwipeEnabled() && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSwipeEnabled()) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
        else updateStatus();
    }
}
