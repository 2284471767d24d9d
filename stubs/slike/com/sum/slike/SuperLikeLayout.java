// Stand-in for SuperLike's SuperLikeLayout (the slike library is not served here): launch(x, y)
// floats a few images from the provider up from that screen point, fading out over a second.
package com.sum.slike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SuperLikeLayout extends View {
    private static final class Item {
        Bitmap bitmap;
        float x, y, dx, progress;
    }

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BitmapProvider.Provider provider;

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    /** x and y are raw screen coordinates. */
    public void launch(int x, int y) {
        if (provider == null) return;
        int[] location = new int[2];
        getLocationOnScreen(location);
        for (int i = 0; i < 6; i++) {
            final Item item = new Item();
            item.bitmap = provider.getRandomBitmap();
            if (item.bitmap == null) continue;
            item.x = x - location[0];
            item.y = y - location[1];
            item.dx = (i - 2.5f) * 20;
            items.add(item);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
            animator.addUpdateListener(a -> {
                item.progress = (float) a.getAnimatedValue();
                if (item.progress >= 1f) items.remove(item);
                invalidate();
            });
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Item item : new ArrayList<>(items)) {
            paint.setAlpha((int) (255 * (1 - item.progress)));
            canvas.drawBitmap(item.bitmap, item.x + item.dx * item.progress * 5 - item.bitmap.getWidth() / 2f,
                    item.y - 300 * item.progress - item.bitmap.getHeight() / 2f, paint);
        }
    }
}
