// Stand-in for openxu's PieChartLayout (the openxu chart library is not served here): draws the
// data as a ring of arcs, one per item in the colours given (repeating), with the labels stacked
// in the middle. setChartData reads each item's value and name fields by the names passed.
// Nothing is drawn while loading.
package com.openxu.cview.chart.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.openxu.cview.chart.bean.ChartLable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PieChartLayout extends FrameLayout {
    public enum TAG_MODUL { MODEUL_NULL, MODUL_CHART, MODUL_LABLE }

    public enum TAG_TYPE { TYPE_NUM, TYPE_PERCENT }

    private int ringWidth = 40, lineLength, centerLableSpace;
    /**
     * tagModul, tagType, showZeroPart and debug are stored but onDraw never reads them, so this
     * stub draws no slice tags, tag lines or label legend as openxu's layout does; lineLength only
     * shrinks the ring.
     */
    private TAG_MODUL tagModul = TAG_MODUL.MODUL_CHART;
    private TAG_TYPE tagType = TAG_TYPE.TYPE_NUM;
    private int[][] colors = {{85, 137, 251}};
    private boolean loading, showZeroPart, debug;
    private final List<Float> values = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private List<ChartLable> labels;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartLayout(Context context) {
        this(context, null);
    }

    public PieChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setRingWidth(int ringWidth) { this.ringWidth = ringWidth; }

    public void setLineLenth(int lineLength) { this.lineLength = lineLength; }

    public void setCenterLableSpace(int space) { centerLableSpace = space; }

    public void setTagModul(TAG_MODUL tagModul) { this.tagModul = tagModul; }

    public void setTagType(TAG_TYPE tagType) { this.tagType = tagType; }

    public void setDebug(boolean debug) { this.debug = debug; }

    public void setArrColorRgb(int[][] colors) { this.colors = colors; }

    public void setShowZeroPart(boolean showZeroPart) { this.showZeroPart = showZeroPart; }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setChartData(Class<?> clazz, String numField, String nameField, List<?> data, List<ChartLable> labels) {
        values.clear();
        names.clear();
        this.labels = labels;
        try {
            Field num = clazz.getDeclaredField(numField);
            Field name = clazz.getDeclaredField(nameField);
            num.setAccessible(true);
            name.setAccessible(true);
            if (data != null) {
                for (Object item : data) {
                    values.add(((Number) num.get(item)).floatValue());
                    names.add(String.valueOf(name.get(item)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no field " + numField + "/" + nameField + " in " + clazz, e);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) return;
        float total = 0;
        for (float v : values) total += v;
        float size = Math.min(getWidth(), getHeight()) - ringWidth - 2f * lineLength;
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        float start = -90;
        for (int i = 0; i < values.size() && total > 0; i++) {
            int[] rgb = colors[i % colors.length];
            paint.setColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
            float sweep = 360f * values.get(i) / total;
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
        if (labels == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        float height = 0;
        for (ChartLable l : labels) height += l.getTextSize() + centerLableSpace;
        float y = getHeight() / 2f - height / 2f;
        for (ChartLable l : labels) {
            paint.setTextSize(l.getTextSize());
            paint.setColor(l.getTextColor());
            y += l.getTextSize();
            canvas.drawText(l.getText() == null ? "" : l.getText(), getWidth() / 2f, y, paint);
            y += centerLableSpace;
        }
    }
}
