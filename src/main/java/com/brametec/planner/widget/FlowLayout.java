/*
 * Arranges children in rows that wrap when the next child would pass the inner width. onMeasure
 * splits the visible children into rows and stores each row's children, height and width in the
 * parallel lists rows, rowHeights and rowWidths. onLayout reads those lists by index, so it relies
 * on a measure pass having run first. Rows stack top to bottom, and each is placed left, centred
 * or right, the right case in reversed child order. A positive maxLines stops the split once that
 * many rows exist.
 */
package com.brametec.planner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;

import com.brametec.planner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * Children of each row, rebuilt from empty on every measure; index i here, in rowHeights and
     * in rowWidths describes the same row.
     */
    public List<List<View>> rows = new ArrayList<>();
    /**
     * Tallest child of each row, counted with its top and bottom margins.
     */
    public List<Integer> rowHeights = new ArrayList<>();
    /**
     * Sum of each row's child widths with left and right margins, without the container's padding.
     */
    public List<Integer> rowWidths = new ArrayList<>();
    /**
     * Row being filled while measuring; while laying out, the row being placed or a reversed copy
     * of it.
     */
    public List<View> currentRow = new ArrayList<>();
    /**
     * 0 centres rows, 1 right-aligns them and -1 left-aligns them; onLayout acts on no other
     * value.
     */
    public int alignment;
    /**
     * A value above 0 caps the row count; the default -1, or 0, leaves it uncapped.
     */
    public int maxLines;
    private static final int LTR = -1;
    private static final int RTL = 1;

    /**
     * 构造函数，初始化FlowLayout的属性
     *
     * @param context      上下文
     * @param attrs        属性集合
     * @param defStyleAttr 默认风格属性
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // 获取排列方式，默认为从左到右
        this.alignment = typedArray.getInt(R.styleable.FlowLayout_android_textAlignment, LTR);
        // 获取最大行数
        this.maxLines = typedArray.getInt(R.styleable.FlowLayout_android_maxLines, -1);
        // In a right-to-left locale LTR becomes RTL, and every other value except 0 for centred
        // becomes LTR.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == RTL) {
            // 如果当前语言环境为从右到左，调整排列方式
            if (this.alignment == LTR) {
                this.alignment = RTL;
            } else if (this.alignment != 0) {
                this.alignment = LTR;
            }
        }
        // 释放TypedArray资源
        typedArray.recycle();
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Margin params are required because measuring and layout cast every child's params to
        // MarginLayoutParams.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Reads layout_margin attributes from XML, so margins declared in layouts count in measuring
     * and placing.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Wraps params coming from elsewhere as MarginLayoutParams so the casts in onMeasure and
     * onLayout succeed.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams margin;
        int width = getWidth();
        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();
        int rowSize = this.rows.size();
        for (int i = 0; i < rowSize; i++) {
            this.currentRow = this.rows.get(i);
            int rowHeight = this.rowHeights.get(i).intValue();
            int rowWidth = this.rowWidths.get(i).intValue();
            // Leftover width, still including both paddings; only the centred case uses it.
            int rowSpace = width - rowWidth;
            // 其他取值时沿用上一次的横向偏移
            switch (this.alignment) {
                case 0:
                    // Example: width 400, rowWidth 300 and both paddings 10 give offsetX 50.
                    offsetX = ((rowSpace - getPaddingLeft() - getPaddingRight()) / 2) + getPaddingLeft();
                    break;
                case 1:
                    // Example: width 400, both paddings 10 and rowWidth 300 give offsetX 90, so
                    // the row ends at the right padding.
                    offsetX = (width - rowWidth) - getPaddingRight();
                    // Reverses a copy of the stored row list before its children are placed left to
                    // right.
                    this.currentRow = new ArrayList<>(this.currentRow);
                    Collections.reverse(this.currentRow);
                    break;
                case LTR:
                    offsetX = getPaddingLeft();
                    break;
            }
            for (int j = 0; j < this.currentRow.size(); j++) {
                View child = this.currentRow.get(j);
                // Gone children take no horizontal space.
                if (child.getVisibility() != View.GONE) {
                    margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    // Margins shift the child inside its slot, and the slot advances offsetX by
                    // the child's width plus both horizontal margins.
                    int l = offsetX + margin.leftMargin;
                    int t = offsetY + margin.topMargin;
                    int r = child.getMeasuredWidth() + l;
                    int b = child.getMeasuredHeight() + t;
                    child.layout(l, t, r, b);
                    offsetX += child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
                }
            }
            // No gap is added between rows because rowHeight already holds the vertical margins.
            offsetY += rowHeight;
        }
    }

    /**
     * Makes one pass over the children. offsetWidth is the current row's used width, rowHeight its
     * tallest child, offsetHeight the total of the closed rows and maxWidth the widest closed row.
     * A row closes just before a child that would overflow it.
     */
    @Override
    public void onMeasure(int widthMeasureSec, int heightMeasureSec) {
        int expectWidth;
        this.rows.clear();
        this.rowHeights.clear();
        this.rowWidths.clear();
        this.currentRow.clear();
        int widthSize = MeasureSpec.getSize(widthMeasureSec);
        int widthMode = MeasureSpec.getMode(widthMeasureSec);
        int height = MeasureSpec.getSize(heightMeasureSec);
        int heightMode = MeasureSpec.getMode(heightMeasureSec);
        int offsetHeight = 0;
        int maxWidth = 0;
        int offsetWidth = 0;
        int rowHeight = 0;
        int childCount = getChildCount();
        int i = 0;
        while (true) {
            if (i < childCount) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    measureChild(child, widthMeasureSec, heightMeasureSec);
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                    int childWidth = child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
                    int childHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;
                    // Example: widthSize 300 with paddings of 10 leaves 280, so a row at 200 wraps
                    // before a child of width 100, as 300 > 280.
                    if (offsetWidth + childWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                        // With maxLines 2, the first wrap finds no stored rows and closes row one.
                        // The second finds one, 2 >= 2 ends the loop, and the open row becomes row
                        // two; later children get no row and are not placed by onLayout.
                        if (this.maxLines > 0) {
                            int currentLineNumber = this.rows.size() + 1;
                            if (currentLineNumber >= this.maxLines) {
                                break;
                            }
                        }
                        // A first child wider than the inner width forms a row on its own, sized
                        // by that child alone.
                        if (i == 0) {
                            this.currentRow.add(child);
                            offsetHeight = childHeight;
                            rowHeight = offsetHeight;
                            offsetWidth = childWidth;
                            maxWidth = offsetWidth;
                        } else {
                            maxWidth = Math.max(maxWidth, offsetWidth);
                            offsetHeight += rowHeight;
                        }
                        this.rowHeights.add(Integer.valueOf(rowHeight));
                        this.rowWidths.add(Integer.valueOf(offsetWidth));
                        this.rows.add(this.currentRow);
                        this.currentRow = new ArrayList();
                        if (i != 0 || maxWidth <= 0 || offsetHeight <= 0) {
                            rowHeight = 0;
                            offsetWidth = 0;
                        } else {
                            // 首个子View已单独占一行，不再重复加入
                            rowHeight = 0;
                            offsetWidth = 0;
                            i++;
                            continue;
                        }
                    }
                    offsetWidth += childWidth;
                    rowHeight = Math.max(rowHeight, childHeight);
                    this.currentRow.add(child);
                    i++;
                } else {
                    i++;
                }
            } else {
                break;
            }
        }
        // The open row is closed here, adding its width and height to the totals; with no visible
        // children it is a single empty row of height 0.
        int maxRowWidth = Math.max(offsetWidth, maxWidth);
        int totalHeight = offsetHeight + rowHeight;
        this.rowHeights.add(Integer.valueOf(rowHeight));
        this.rowWidths.add(Integer.valueOf(offsetWidth));
        this.rows.add(this.currentRow);
        // In any mode but EXACTLY the width is the widest row plus horizontal padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            expectWidth = maxRowWidth + getPaddingLeft() + getPaddingRight();
        } else {
            expectWidth = widthSize;
        }
        // EXACTLY keeps the given height; other modes use the stacked row heights plus vertical
        // padding.
        int expectHeight = heightMode == MeasureSpec.EXACTLY ? height : totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(expectWidth, expectHeight);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }
}
