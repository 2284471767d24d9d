/*
 * Spaces grid items evenly, with every outer edge and every gap between items spacing wide. The
 * left and right offsets of each column add up to spacing, so columns keep equal width.
 */
package com.brametec.planner.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil2;

public class MyGridItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;

    public int spacing;

    public MyGridItemDecoration(int spanCount, float dpSpacing) {
        this.spanCount = spanCount;
        this.spacing = DensityUtil2.dp2px(dpSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // The column is the adapter position modulo spanCount, which matches the grid only when
        // every item takes one span.
        int column = index % spanCount;
        // spanCount must be at least 1, since 0 divides by zero. Example with 3 columns and
        // spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20, 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // 在第一行添加顶部边距
        if (index < spanCount) {
            outRect.top = spacing;
        }
        // 每一个item均添加底部边距，避免在第二行没有边距
        outRect.bottom = spacing;
    }


}
