package com.brametec.planner.helper;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 重写Span使文字不带下划线
 */

public class NoUnderlineSpan extends UnderlineSpan {
    /**
     * Sets the text color to the paint's <code>linkColor</code> and turns
     * the underline off.
     *
     * @param ds the paint for the text that is to be drawn
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // 设置文字的颜色为链接颜色
        ds.setColor(ds.linkColor);
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
