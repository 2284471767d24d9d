/*
 * Clips the image's drawing to a rectangle with rounded corners, rebuilding the clip from the
 * view's current size on every draw.
 */
package com.brametec.planner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to corners rounded by 6dp.
 */
public class CustomRoundImageView extends AppCompatImageView {

    public float radius;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed once here in pixels: 6dp at density 3 gives 18px.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bounds come from the current width and height, so the clip follows any resize; save
        // and restore keep the clip from reaching anything drawn after the image.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
