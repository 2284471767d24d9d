// Stand-in for SmartRefreshLayout 1.x's BallPulseFooter (see layout/api/RefreshInternal): three
// dots, in the animating colour while loading and the normal colour otherwise.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFEEEEEE, animatingColor = 0xFFE75946;
    private boolean loading;

    public BallPulseFooter(Context context) {
        super(context);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
    }

    public BallPulseFooter setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public BallPulseFooter setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(loading ? animatingColor : normalColor);
        float radius = Math.min(getHeight() / 8f, 10 * getResources().getDisplayMetrics().density / 2);
        // The dots are drawn still at a fixed size, whereas the library's footer pulses them in
        // turn while loading.
        for (int i = -1; i <= 1; i++) canvas.drawCircle(getWidth() / 2f + i * radius * 3, getHeight() / 2f, radius, paint);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        loading = true;
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        loading = false;
        invalidate();
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }
}
