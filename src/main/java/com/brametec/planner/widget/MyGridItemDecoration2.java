/*
 * Spaces grid items only between each other. There is no top offset and no outer offset on the
 * first and last columns, and every row except the last gets a bottom gap; isInLastRow picks out
 * that last row from the adapter item count.
 */
package com.brametec.planner.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil2;

public class MyGridItemDecoration2 extends RecyclerView.ItemDecoration {

    public int spanCount;

    public int spacing;

    public MyGridItemDecoration2(int spanCount, float dpSpacing) {
        this.spanCount = spanCount;
        this.spacing = DensityUtil2.dp2px(dpSpacing);
    }

    /**
     * 是否在最后一行
     * @param parent RecyclerView
     * @param adapterItemCount Adapter总item数
     * @param svPosition 当前item的Position
     * @param spanCount 列数
     * @return true or false
     */
    public final boolean isInLastRow(@NonNull RecyclerView parent, int adapterItemCount, int svPosition, int spanCount) {
        // Example: 10 items in 3 columns leave 1 in the last row, so only position 9 counts; 9
        // items leave 0, read as a full row of 3, so positions 6 to 8 count.
        int lastRowCount = adapterItemCount % spanCount;
        if (lastRowCount == 0) {
            // 最后一行是满行
            lastRowCount = spanCount;
        }
        // Under any other layout manager no item counts as last-row, and every bottom gap stays.
        return parent.getLayoutManager() instanceof GridLayoutManager && svPosition >= (adapterItemCount - lastRowCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        int column = index % spanCount;
        // 为每个 ItemView 设置顶部边距
        outRect.top = 0;
        // 获取第一列和最后一列设置左右边距
        if (column == 0) {
            // 控制第一列的左边距是更小的
            outRect.left = 0;
        } else {
            // Neighbouring half gaps add up to one spacing; middle columns lose a full spacing of
            // width, edge columns half.
            outRect.left = spacing / 2;
        }
        if (column == ((spanCount - 1))) {
            // 控制最后一列的右边距是更小的
            outRect.right = 0;
        } else {
            outRect.right = spacing / 2;
        }
        // 设置默认底部边距
        outRect.bottom = spacing;

        // 修改最后一行
        if (parent.getAdapter() != null) {
            int adapterItemCount = parent.getAdapter().getItemCount();
            if (isInLastRow(parent, adapterItemCount, index, spanCount)) {
                // 判断最后一行不间距
                outRect.bottom = 0;
            }
        }
    }


}
