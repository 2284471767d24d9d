/*
 * Draws a thin divider between list items. getItemOffsets opens a gap of dividerHeight above every
 * item except the one at adapter position 0. onDraw fills that same strip for each attached child
 * with dividerPaint, from the parent's left padding plus leftInset to its right padding plus
 * rightInset.
 */
package com.brametec.planner.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;

import app.util.ResUtils;
import app.util.DensityUtil2;

public class MyItemDecoration2 extends RecyclerView.ItemDecoration {

    /**
     * 左边需要空出来
     */
    public int leftInset = 0;
    /**
     * 右边需要空出来的
     */
    public int rightInset = 0;

    /**
     * 分割线高度
     */
    public int dividerHeight = DensityUtil2.dp2px(0.5f);
    /**
     * 分割线颜色
     */
    public int dividerColor = R.color.view_line_bg;

    public Paint dividerPaint;

    public MyItemDecoration2(Float leftInset, Float rightInset) {
        this.leftInset = DensityUtil2.dp2px(leftInset);
        this.rightInset = DensityUtil2.dp2px(rightInset);
        initPaint();
    }

    public MyItemDecoration2(int dividerColor) {
        this.dividerColor = dividerColor;
        initPaint();
    }

    public MyItemDecoration2(Float leftInset, Float rightInset, int dividerColor) {
        this.leftInset = DensityUtil2.dp2px(leftInset);
        this.rightInset = DensityUtil2.dp2px(rightInset);
        this.dividerColor = dividerColor;
        initPaint();
    }

    /**
     * 初始化画笔
     */
    public void initPaint() {
        dividerPaint = new Paint();
        dividerPaint.setColor(ResUtils.getColor(dividerColor));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        if (index != 0) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Runs before the item views are drawn, so the bars sit beneath them.
        super.onDraw(canvas, parent, state);
        final int childCount = parent.getChildCount();
        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            final View view = parent.getChildAt(childViewIndex);

            if (parent.getChildAdapterPosition(view) != 0) {
                // 计算需要绘制线的位置
                float left = (float) parent.getPaddingLeft() + (float) leftInset;
                float right = (float) parent.getWidth() - (float) parent.getPaddingRight() - (float) rightInset;
                // Example: a child with top 200 and dividerHeight 2 gets a bar from 198 to 200,
                // the strip its top offset reserved.
                float top = view.getTop() - dividerHeight;
                float bottom = view.getTop();
                // 绘制线
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }


}
