/*
 * Leaves a gap above every item except the one at adapter position 0, sized by dividerHeight (0.5
 * by default) run through DensityUtil2.dp2px. Nothing is drawn, so the gap shows whatever lies
 * behind the items.
 */
package com.brametec.planner.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil2;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线高度
     */
    public Float dividerHeight = 0.5f;

    public MyItemDecoration() {
    }

    public MyItemDecoration(float dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        if (index != 0) {
            outRect.top = DensityUtil2.dp2px(this.dividerHeight);
        }
    }

}
