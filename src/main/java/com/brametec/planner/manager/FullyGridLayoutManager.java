/*
 * Sizes a grid RecyclerView to its content instead of the parent's bounds, for grids placed where
 * the parent does not limit their size. onMeasure walks every adapter position and calls
 * measureItem, which measures a child and writes its margin-inclusive size into the shared
 * childSize array. onMeasure then adds up one item size per row (vertical) or per column
 * (horizontal), and takes the other dimension from the first item. An EXACTLY spec from the parent
 * overrides either total.
 */
package com.brametec.planner.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch array written by measureItem and read back by onMeasure: index 0 is width, index 1
     * is height, both including margins. Values persist between items and between measure passes,
     * so when measureItem writes nothing the size last stored is reused.
     */
    public int[] childSize = new int[2];
    /**
     * Created once in the constructor and read only by measureItem for its position bound; it is
     * not the State that RecyclerView passes to onMeasure, which onMeasure's parameter of the same
     * name shadows.
     */
    public final RecyclerView.State state;
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        state= new RecyclerView.State();
    }
    /**
     * Writes a child's size plus its margins into measuredDimension: index 0 is width, index 1 is
     * height. If position is not below this manager's own state item count, or an exception is
     * thrown, measuredDimension keeps its previous values.
     */
    public final void measureItem(RecyclerView.Recycler rv,int position,int widthmeasureSpce,int heightMeasureSpce,int[] measuredDimension){
        if(position < state.getItemCount()){
            try {
                View child = rv.getViewForPosition(0);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //分别计算子View的mode和size
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthmeasureSpce, getPaddingLeft() + getPaddingRight(),
                        params.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpce,
                        getPaddingTop() + getPaddingBottom(), params.height);
                // Both specs come from the parent spec minus this manager's padding, combined with
                // the child's own layout width or height by getChildMeasureSpec.
                child.measure(childWidthSpec, childHeightSpec);

                measuredDimension[0] = child.getMeasuredWidth() + params.leftMargin+params.rightMargin;
                measuredDimension[1] = child.getMeasuredHeight() + params.bottomMargin+params.topMargin;

                // Handed back to the recycler so the view fetched only for measuring can be reused
                // by the real layout.
                rv.recycleView(child);
            } catch (Exception e) {
                // Failures are only logged, and the caller goes on with whatever childSize already
                // held.
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        //取出itemCount
        int count = getItemCount();
        //取出spanCount
        int spanCount = getSpanCount();

        // Every spec passed has mode UNSPECIFIED with size i, so the child is not bounded by the
        // parent's size.
        for (int i = 0; i < count; i++) {
            measureItem(recycler,i,View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),childSize);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each column adds width. Example: 7 items with spanCount 3
                // count indexes 0, 3 and 6, giving 3 item widths; height comes from item 0 alone.
                if (i % spanCount == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                // Same rule per row: 7 items with spanCount 3 add 3 item heights, and the width is
                // item 0's width.
                if (i % spanCount == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // AT_MOST and UNSPECIFIED keep the summed size, even when it is larger than an AT_MOST
        // bound.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
    }
}
