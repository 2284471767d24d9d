/*
 * Draws a single-line, centered tab title whose color flips between selectedColor and normalColor
 * when the navigator calls onSelected or onDeselected. It also reports where its text lies, using
 * the font's height and the measured text width around the view's center, so an indicator can be
 * sized and placed under the title. init runs inside the constructor before any setter, so both
 * colors are 0 until set.
 */
package com.brametec.planner.helper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 自定义PagerTitleView，按状态切换文字颜色
 *
 */

public class CustomPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    /**
     * Colors are applied only by onSelected and onDeselected; changing them here shows on the next
     * selection change.
     */
    public int normalColor;
    public int selectedColor;
    public int textSize;

    public CustomPagerTitleView(Context context) {
        super(context);
        init(context, -1, -1);
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
    }

    /**
     * onDeselected() and onSelected() set the final color at once. onLeave() and onEnter() get the
     * progress value but do nothing, so the color never blends between states.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    public final void init(Context context, int selectedColor, int normalColor) {
        // 13dp of horizontal padding on each side, converted to pixels for this screen.
        int padding = UIUtil.dip2px(context, 13.0);
        setPadding(padding, 0, padding, 0);
        setTextSize(UIUtil.dip2px(context, textSize));
        setGravity(Gravity.CENTER);
        // Long titles stay on one line and are cut off with an ellipsis at the end.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Assumes the text sits vertically centered (gravity CENTER): half the view height plus half
     * the font's bottom-to-top height, e.g. height 100 and font height 40 give 70.
     */
    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    /**
     * Measures the drawn text's pixel width and centers it on the view's midpoint in parent
     * coordinates, e.g. left 200, width 120, text 60 gives 230.
     */
    @Override
    public int getContentLeft() {
        Rect contentRect = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), contentRect);
        int contentWidth = contentRect.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    /**
     * Same measurement as getContentLeft; the example there gives 200 + 60 + 30 = 290.
     */
    @Override
    public int getContentRight() {
        Rect contentRect = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), contentRect);
        int contentWidth = contentRect.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    /**
     * Mirrors getContentBottom: height 100 and font height 40 give 30.
     */
    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Only records the number in textSize; TextView's own setTextSize takes a float, so this int
     * overload does not change the drawn text size.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
