// Stand-in for SmartRefreshLayout 1.x (not served; the served 2.x is built on the old support
// library). Wraps one content view with a header above and a footer below. Pulling down while the
// content is at its top, past the header's height, refreshes; pulling up at its bottom, or
// scrolling the content to its end with auto load-more on, loads more. The listeners are called,
// and the finish* calls slide the header or footer away. No more data stops load-more until reset.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true, noMoreData, dragging;
    private int state = IDLE, spinner;
    private float downY;
    private final int touchSlop;
    private ValueAnimator animator;
    private View scrollWatched;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new MaterialHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = content();
        int contentHeight = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            measureChild(content, widthMeasureSpec, lp != null && lp.height == LayoutParams.MATCH_PARENT
                    && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                    : heightMeasureSpec);
            contentHeight = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            width = Math.max(width, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? content.getMeasuredWidth() : 0);
        }
        int partSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.getView().measure(partSpec, wrap);
        footer.getView().measure(partSpec, wrap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, top = getPaddingTop() + spinner;
        View content = content();
        int contentBottom = top;
        if (content != null) {
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            contentBottom = top + content.getMeasuredHeight();
            watchScroll(scrollable(content));
        }
        View h = header.getView(), f = footer.getView();
        h.layout(0, top - h.getMeasuredHeight(), width, top);
        f.layout(0, contentBottom, width, contentBottom + f.getMeasuredHeight());
    }

    /** Auto load-more: the content scrolled to its end. */
    private void watchScroll(View scrollable) {
        if (scrollable == null || scrollable == scrollWatched) return;
        scrollWatched = scrollable;
        scrollable.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (enableAutoLoadMore && canLoadMore() && !v.canScrollVertically(1) && v.canScrollVertically(-1)) startLoadMore();
        });
    }

    private static View scrollable(View view) {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1) || !(view instanceof ViewGroup)) return view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = scrollable(group.getChildAt(i));
            if (found.canScrollVertically(1) || found.canScrollVertically(-1)) return found;
        }
        return view;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == IDLE && loadMoreListener != null;
    }

    /** Whether a move of dy from the touch-down starts a pull (down to refresh, up to load more). */
    private boolean startsDrag(float dy) {
        View content = content();
        if (content == null || state != IDLE) return false;
        View target = scrollable(content);
        return (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1))
                || (dy < -touchSlop && canLoadMore() && !target.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) dragging = startsDrag(ev.getY() - downY);
                if (!dragging || state != IDLE) return true;
                // The finger's travel is halved with no upper limit, whereas the library damps the
                // pull and caps it at a multiple of the header or footer height.
                int dy = (int) ((ev.getY() - downY) / 2);
                if (dy > 0 && !enableRefresh) dy = 0;
                if (dy < 0 && !canLoadMore()) dy = 0;
                moveSpinner(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && state == IDLE) {
                    dragging = false;
                    if (spinner >= header.getView().getMeasuredHeight() && spinner > 0) startRefresh();
                    else if (-spinner >= footer.getView().getMeasuredHeight() && spinner < 0) startLoadMore();
                    else animateSpinner(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveSpinner(int value) {
        spinner = value;
        requestLayout();
    }

    private void animateSpinner(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, target).setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        animator.start();
    }

    private void startRefresh() {
        state = REFRESHING;
        int height = header.getView().getMeasuredHeight();
        animateSpinner(height);
        header.onStartAnimator(this, height, height * 2);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        int height = footer.getView().getMeasuredHeight();
        animateSpinner(-height);
        footer.onStartAnimator(this, height, height * 2);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        footer.setNoMoreData(noMoreData);
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) { enableAutoLoadMore = enabled; return this; }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() { return finishRefresh(true); }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> finishRefresh(true), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            // The delay that onFinish returns is ignored and the header slides back at once,
            // whereas the library waits that many milliseconds before closing it.
            if (header != null) header.onFinish(this, success);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout finishLoadMore() { return finishLoadMore(true); }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> finishLoadMore(true), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            // As with the header, the footer's returned delay is ignored and the footer closes at
            // once.
            if (footer != null) footer.onFinish(this, success);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() { return setNoMoreData(false); }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != IDLE) return false;
        post(() -> {
            if (state == IDLE) startRefresh();
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) return false;
        post(() -> {
            if (canLoadMore()) startLoadMore();
        });
        return true;
    }

    @Override
    public boolean isRefreshing() { return state == REFRESHING; }

    @Override
    public boolean isLoading() { return state == LOADING; }

    @Override
    public ViewGroup getLayout() { return this; }
}
