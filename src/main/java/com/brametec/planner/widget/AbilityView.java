package com.brametec.planner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 能力雷达图: one axis per score, starting straight up and going clockwise. Each score from 0 to 1
 * is marked along its axis and the marks are joined into a filled shape over a web of four rings.
 * Each axis is labelled with its title and, below it, its second title.
 */
public class AbilityView extends View {

    public static final int RINGS = 4;

    public float[] data = new float[0];
    public String[] titles = new String[0];
    public String[] titles2 = new String[0];

    public final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint text2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public AbilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setStrokeWidth(density);
        webPaint.setColor(Color.parseColor("#E5E5E5"));
        areaPaint.setColor(Color.parseColor("#66FF9600"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * scaledDensity);
        text2Paint.setColor(Color.parseColor("#FF9600"));
        text2Paint.setTextSize(12 * scaledDensity);
    }

    public void setData(float[] data) {
        this.data = data;
        invalidate();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        invalidate();
    }

    public void setTitles2(String[] titles2) {
        this.titles2 = titles2;
        invalidate();
    }

    public final double angle(int i) {
        return -Math.PI / 2 + 2 * Math.PI * i / data.length;
    }

    public final float x(int i, float distance) {
        return (float) (getWidth() / 2f + distance * Math.cos(angle(i)));
    }

    public final float y(int i, float distance) {
        return (float) (getHeight() / 2f + distance * Math.sin(angle(i)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int count = data.length;
        if (count < 3) {
            return;
        }
        float lineHeight = textPaint.getFontSpacing();
        float labelWidth = 0;
        for (String title : titles) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(title));
        }
        float gap = lineHeight / 2;
        // Room is left around the web for the labels: their width at the sides, two lines above
        // and below.
        float radius = Math.min(getWidth() / 2f - labelWidth - gap, getHeight() / 2f - 2 * lineHeight - gap);
        for (int ring = 1; ring <= RINGS; ring++) {
            path.reset();
            for (int i = 0; i < count; i++) {
                float distance = radius * ring / RINGS;
                if (i == 0) {
                    path.moveTo(x(i, distance), y(i, distance));
                } else {
                    path.lineTo(x(i, distance), y(i, distance));
                }
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        path.reset();
        for (int i = 0; i < count; i++) {
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f, x(i, radius), y(i, radius), webPaint);
            float distance = radius * Math.max(0, Math.min(1, data[i]));
            if (i == 0) {
                path.moveTo(x(i, distance), y(i, distance));
            } else {
                path.lineTo(x(i, distance), y(i, distance));
            }
        }
        path.close();
        canvas.drawPath(path, areaPaint);
        for (int i = 0; i < count; i++) {
            // Labels sit just outside the web: the top one above it, the others beside it,
            // aligned away from the centre.
            double cos = Math.cos(angle(i));
            Paint.Align align = cos > 0.1 ? Paint.Align.LEFT : cos < -0.1 ? Paint.Align.RIGHT : Paint.Align.CENTER;
            textPaint.setTextAlign(align);
            text2Paint.setTextAlign(align);
            float x = x(i, radius + gap);
            float y = y(i, radius + gap) + (i == 0 ? -lineHeight : lineHeight / 2);
            if (i < titles.length) {
                canvas.drawText(titles[i], x, y, textPaint);
            }
            if (i < titles2.length) {
                canvas.drawText(titles2[i], x, y + lineHeight, text2Paint);
            }
        }
    }
}
