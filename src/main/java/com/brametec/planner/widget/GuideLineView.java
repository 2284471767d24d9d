/*
 * Draws three dashed straight lines at fixed positions given as layout attributes. The
 * four-argument constructor reads the twelve endpoint values and passes each through
 * DensityUtil2.dp2px into final fields. It then builds one Paint and one Path per line, and onDraw
 * only strokes the three paths. As the fields are final and the paths are built once, the lines do
 * not move with later size changes of the view.
 */
package com.brametec.planner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brametec.planner.R;

import app.util.DensityUtil2;

public class GuideLineView extends View {

    /**
     * One paint per line; the first and third are identical, and the second differs only in dash
     * phase.
     */
    public Paint firstPaint;
    public Paint secondPaint;
    public Paint thirdPaint;

    /**
     * Each path is a single segment from a line's start point to its end point, in the view's own
     * coordinates.
     */
    public Path firstPath;
    public Path secondPath;
    public Path thirdPath;

    // 第一条线
    public final float line1StartX;

    public final float line1StartY;

    public final float line1EndX;

    public final float line1EndY;

    // 第二条线
    public final float line2StartX;

    public final float line2StartY;

    public final float line2EndX;

    public final float line2EndY;

    // 第三条线
    public final float line3StartX;

    public final float line3StartY;

    public final float line3EndX;

    public final float line3EndY;

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        firstPaint = new Paint();
        firstPaint.setColor(Color.parseColor("#979797"));
        firstPaint.setStyle(Paint.Style.STROKE);
        firstPaint.setStrokeWidth(DensityUtil2.dp2px(1));
        // Dashes 10 px long with 5 px gaps make a 15 px cycle; phase 100 gives 100 mod 15 = 10, so
        // the line begins at the start of a gap.
        firstPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 100));
        firstPaint.setAntiAlias(true);
        secondPaint = new Paint();
        secondPaint.setColor(Color.parseColor("#979797"));
        secondPaint.setStyle(Paint.Style.STROKE);
        secondPaint.setStrokeWidth(DensityUtil2.dp2px(1));
        // Same pattern, but the phase comes from DensityUtil2.dp2px(20), so this line's dashes can
        // start at a different point.
        secondPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, DensityUtil2.dp2px(20)));
        secondPaint.setAntiAlias(true);
        thirdPaint = new Paint();
        thirdPaint.setColor(Color.parseColor("#979797"));
        thirdPaint.setStyle(Paint.Style.STROKE);
        thirdPaint.setStrokeWidth(DensityUtil2.dp2px(1));
        thirdPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 100));
        thirdPaint.setAntiAlias(true);
    }

    /**
     * 初始化路径
     */
    public final void initPaths() {
        // Called from the constructor after all endpoint fields are assigned; each path takes
        // those coordinates when built.
        firstPath = new Path();
        firstPath.moveTo(line1StartX, line1StartY);
        firstPath.lineTo(line1EndX, line1EndY);
        secondPath = new Path();
        secondPath.moveTo(line2StartX, line2StartY);
        secondPath.lineTo(line2EndX, line2EndY);
        thirdPath = new Path();
        thirdPath.moveTo(line3StartX, line3StartY);
        thirdPath.lineTo(line3EndX, line3EndY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lines are drawn in order, so where they cross the later one paints over the earlier.
        canvas.drawPath(firstPath, firstPaint);
        canvas.drawPath(secondPath, secondPaint);
        canvas.drawPath(thirdPath, thirdPaint);
    }

    public GuideLineView(Context context){
        this(context, null);
    }

    public GuideLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor ends here, so each instance reads its attributes and builds its
     * paints and paths before its first draw.
     */
    public GuideLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuideLineView);
        // A missing attribute gives 0.
        line1StartX = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineStartX1, 0f));
        line1StartY = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineStartY1, 0f));
        line1EndX = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineEndX1, 0f));
        line1EndY = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineEndY1, 0f));
        line2StartX = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineStartX2, 0f));
        line2StartY = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineStartY2, 0f));
        line2EndX = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineEndX2, 0f));
        line2EndY = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineEndY2, 0f));
        line3StartX = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineStartX3, 0f));
        line3StartY = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineStartY3, 0f));
        line3EndX = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineEndX3, 0f));
        line3EndY = DensityUtil2.dp2px(typedArray.getFloat(R.styleable.GuideLineView_lineEndY3, 0f));
        // Recycled after the last read; the values already live in the fields.
        typedArray.recycle();
        initPaints();
        initPaths();
    }

}
