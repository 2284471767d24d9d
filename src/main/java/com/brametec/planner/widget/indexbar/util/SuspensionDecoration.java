package com.brametec.planner.widget.indexbar.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.model.Named;

import java.util.List;

/**
 * Puts a title bar with the item's name over the first item of each group of equal names, and
 * keeps the current group's title pinned at the top of the list; the next title pushes it up.
 * Items whose isValid is false get no title.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    public List<? extends Named> datas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();
    public int titleHeight;
    public int titleBackgroundColor;
    public int titleColor;
    public final int textPadding;

    public SuspensionDecoration(Context context, List<? extends Named> datas) {
        this.datas = datas;
        textPadding = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public void setDatas(List<? extends Named> datas) {
        this.datas = datas;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleBackgroundColor(int color) {
        this.titleBackgroundColor = color;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public void setTitleFontSize(int size) {
        paint.setTextSize(size);
    }

    /**
     * @param style a Typeface style such as Typeface.BOLD
     */
    public void setTitleFontStyle(int style) {
        paint.setTypeface(Typeface.defaultFromStyle(style));
    }

    /** Whether the item at position starts a group and so has a title. */
    public final boolean hasTitle(int position) {
        if (position < 0 || position >= datas.size() || !datas.get(position).isValid()) {
            return false;
        }
        return position == 0 || !datas.get(position).getName().equals(datas.get(position - 1).getName());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasTitle(parent.getChildAdapterPosition(view))) {
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasTitle(position)) {
                int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin - titleHeight;
                drawTitle(c, parent, top, datas.get(position).getName());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= datas.size() || !datas.get(position).isValid()) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        int top = parent.getPaddingTop();
        // The last item of a group pushes the pinned title up as it scrolls away.
        if (holder != null && hasTitle(position + 1) && holder.itemView.getBottom() < top + titleHeight) {
            top = holder.itemView.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, datas.get(position).getName());
    }

    public final void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        paint.setColor(titleBackgroundColor);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(titleColor);
        paint.getTextBounds(title, 0, title.length(), textBounds);
        c.drawText(title, parent.getPaddingLeft() + textPadding, top + (titleHeight + textBounds.height()) / 2f, paint);
    }
}
