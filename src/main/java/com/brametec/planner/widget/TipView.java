package com.brametec.planner.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 提示条: hidden until showTip, which shows the message for two seconds.
 */
public class TipView extends AppCompatTextView {

    public static final long SHOW_TIME = 2000;

    public final Runnable hideTip = () -> setVisibility(GONE);

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * A new tip replaces one still showing and is shown for the full time.
     */
    public void showTip(String tip) {
        setText(tip);
        setVisibility(VISIBLE);
        removeCallbacks(hideTip);
        postDelayed(hideTip, SHOW_TIME);
    }
}
