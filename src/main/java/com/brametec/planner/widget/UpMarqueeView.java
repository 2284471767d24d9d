package com.brametec.planner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 向上滚动的跑马灯: shows its views one at a time, each scrolling up out of sight as the next
 * comes up from below, every three seconds.
 */
public class UpMarqueeView extends ViewFlipper {

    public static final int INTERVAL = 3000;
    public static final int ANIM_DURATION = 500;

    public UpMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the views shown and starts scrolling through them from the first.
     */
    public void setViews(List<View> views) {
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        startFlipping();
    }
}
