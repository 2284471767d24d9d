/*
 * Draws the scanning overlay over the camera preview, using the framing rectangle from
 * CameraManager. Each draw dims the area outside the rectangle, then draws either the result
 * bitmap or the frame, corner marks, label, moving laser and candidate result points. The laser
 * position lives in static fields, so it is shared by every instance and moves 5 px on each draw.
 * While no result bitmap is set, each draw asks for a partial redraw of the frame area 10 ms
 * later, which drives the animation. Points added through addPossibleResultPoint are shown large
 * for one draw and then small and faded for the next.
 */
package com.brametec.planner.widget.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.brametec.planner.R;

import app.util.DensityUtil2;
import app.planner.core.widget.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {
    
    /**
     * Zero means not yet seeded; onDraw then copies the frame's top and bottom into these fields.
     * Because they are static, the position carries over to new instances.
     */
    public static int scanLineY = 0;

    public static int scanLineBottom = 0;

    /**
     * Points gathered since the last draw; lastPossibleResultPoints holds the set drawn in the
     * draw before that.
     */
    public Collection<ResultPoint> possibleResultPoints;
    public Collection<ResultPoint> lastPossibleResultPoints;

    public final int maskColor;
    public final int resultMaskColor;
    public final int frameColor;
    public final int cornerColor;
    public final int laserColor;
    public final int resultPointColor;
    public final int textColor;
    public final String statusText;
    public final float textSize;

    public final Paint paint;
    public Bitmap resultBitmap;

    /**
     * Reads each color, the label and its size from the view's attributes, falling back to the
     * defaults shown; the typed array is recycled in finally even if a read throws.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A default like 0x00FF00 has alpha 00, so that color is fully transparent unless the
        // attribute is set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        try {
            laserColor = typedArray.getColor(R.styleable.ViewfinderView_laserColor, 0x00FF00);
            cornerColor = typedArray.getColor(R.styleable.ViewfinderView_cornerColor, 0x00FF00);
            frameColor = typedArray.getColor(R.styleable.ViewfinderView_frameColor, 0xFFFFFF);
            resultPointColor = typedArray.getColor(R.styleable.ViewfinderView_resultPointColor, 0xC0FFFF00);
            maskColor = typedArray.getColor(R.styleable.ViewfinderView_maskColor, 0x60000000);
            resultMaskColor = typedArray.getColor(R.styleable.ViewfinderView_resultColor, 0xB0000000);
            textColor = typedArray.getColor(R.styleable.ViewfinderView_labelTextColor, 0x90FFFFFF);

            statusText = typedArray.getString(R.styleable.ViewfinderView_labelText);
            // Taken as an sp value and converted to pixels each time the label is drawn.
            textSize = typedArray.getFloat(R.styleable.ViewfinderView_labelTextSize, 13.0f);
        } finally {
            typedArray.recycle();
        }

        // Initialize these once for performance rather than calling them every time in onDraw().
        paint=new Paint();
        paint.setAntiAlias(true);
        possibleResultPoints = new HashSet<>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // With no framing rectangle, for example before the camera is set up, nothing is drawn and
        // no redraw is scheduled.
        if (frame == null) {
            return;
        }
        // Seeded only once, so a later change of frame size does not move the laser range.
        // Example: a frame from top 300 to bottom 800 gives a laser running from 300 down to 800.
        if (scanLineY == 0 || scanLineBottom == 0) {
            scanLineY = frame.top;
            scanLineBottom = frame.bottom;
        }
        drawExterior(canvas, frame, getWidth(), getHeight());
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(0xFF);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            drawFrame(canvas, frame);
            drawCorners(canvas, frame);
            drawTextInfo(canvas, frame);
            // Draw the moving scan line to show decoding is active
            drawLaser(canvas, frame);
            // Swaps sets: the points collected so far are drawn and kept as "last", and a new
            // empty set collects new ones. Example: points A and B added before draw 1 are drawn
            // at radius 6; in draw 2, with no new points, they are drawn at radius 3 and half
            // alpha; in draw 3 they are gone.
            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new HashSet<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(0xFF);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    // Point coordinates are offset by the frame's left and top edges, so they are
                    // read as relative to the framing rectangle.
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(0x7F);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(10, frame.left, frame.top,
                    frame.right, frame.bottom);
        }
    }

    // Replaces the first two hex digits of the color with the alpha value 0x20
    public int getTranslucentColor(int color) {
        // Example: 0xFF00FF00 becomes 0x2000FF00.
        return (color & 0x00FFFFFF) | 0x20000000;
    }

    /**
     * Four 2 px bars; the top, right and bottom bars reach one pixel past frame.right, and the
     * bottom bar also runs one pixel below frame.bottom.
     */
    public final void drawFrame(Canvas canvas, Rect frame) {
        paint.setColor(frameColor);
        canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
        canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);
    }

    /**
     * Each corner gets two 8 by 40 px bars inside the frame, forming an L.
     */
    public final void drawCorners(Canvas canvas, Rect frame) {
        int width = 8;
        int height = 40;
        paint.setColor(cornerColor);
        canvas.drawRect(frame.left, frame.top, frame.left + width, frame.top + height, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + height, frame.top + width, paint);
        canvas.drawRect(frame.right - width, frame.top, frame.right, frame.top + height, paint);
        canvas.drawRect(frame.right - height, frame.top, frame.right, frame.top + width, paint);
        canvas.drawRect(frame.left, frame.bottom - width, frame.left + height, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - height, frame.left + width, frame.bottom, paint);
        canvas.drawRect(frame.right - width, frame.bottom - height, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - height, frame.bottom - width, frame.right, frame.bottom, paint);
    }

    /**
     * Four rectangles: the full-width band above the frame, the side strips level with it, and the
     * band below. Edges at frame.right + 1 and frame.bottom + 1 line up with the frame lines. The
     * darker resultMaskColor is used while a result bitmap is shown.
     */
    public final void drawExterior(Canvas canvas, Rect frame, int width, int height) {
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    /**
     * Only the radial gradient becomes the shader: centred on the frame's middle, radius 360,
     * fading from laserColor to its translucent form. The oval is 10 px tall and inset 20 px on
     * each side. With a range of 300 to 800, ovals are drawn at 300, 305 and so on up to 800; at
     * 805 that draw shows none and resets to the top. The shader is cleared afterwards so the
     * other parts are drawn with plain colors.
     */
    public final void drawLaser(Canvas canvas, Rect frame) {
        paint.setColor(laserColor);

        LinearGradient linearGradient = new LinearGradient(frame.left, scanLineY, frame.left, scanLineY + 10, getTranslucentColor(laserColor), laserColor, Shader.TileMode.MIRROR);
        RadialGradient radialGradient = new RadialGradient(frame.left + frame.width() / 2, scanLineY + 5, 360, laserColor, getTranslucentColor(laserColor), Shader.TileMode.MIRROR);
        SweepGradient sweepGradient = new SweepGradient(frame.left + frame.width() / 2, scanLineY + 10, getTranslucentColor(laserColor), laserColor);
        ComposeShader composeShader = new ComposeShader(radialGradient, linearGradient, PorterDuff.Mode.ADD);
        paint.setShader(radialGradient);

        if (scanLineY <= scanLineBottom) {
            canvas.drawOval(new RectF(frame.left + 20, scanLineY, frame.right - 20, scanLineY + 10), paint);
            scanLineY = scanLineY + 5;
        } else {
            scanLineY = frame.top;
        }
        paint.setShader(null);
    }

    /**
     * Centres the label under the frame, with its baseline two text heights, in pixels, below the
     * frame's bottom edge.
     */
    public final void drawTextInfo(Canvas canvas, Rect frame) {
        paint.setColor(textColor);
        paint.setTextSize(DensityUtil2.sp2px(textSize));
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(statusText, frame.left + frame.width() / 2, frame.bottom + DensityUtil2.sp2px(textSize) * 2, paint);
    }

    /**
     * The full invalidate also restarts the laser animation, since onDraw stops scheduling redraws
     * while a result bitmap is set.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    /**
     * Collected points appear on the next draw, which moves them into the faded "last" set.
     */
    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }
    
}
