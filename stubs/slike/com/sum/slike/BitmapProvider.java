// Stand-in for SuperLike's BitmapProvider (the slike library is not served here): hands out the
// images that SuperLikeLayout floats, picked at random from the drawables given.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Random;

public class BitmapProvider {
    public interface Provider {
        Bitmap getRandomBitmap();
    }

    public static class Builder {
        private final Context context;
        private int[] drawableArray = new int[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDrawableArray(int[] drawableArray) {
            this.drawableArray = drawableArray;
            return this;
        }

        public Provider build() {
            final Random random = new Random();
            final int[] ids = drawableArray;
            return () -> ids.length == 0 ? null : BitmapFactory.decodeResource(context.getResources(), ids[random.nextInt(ids.length)]);
        }
    }
}
