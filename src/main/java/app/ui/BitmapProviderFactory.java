/*
 * Builds a new BitmapProvider.Provider on each call, backed by the five drawables s1 to s5 in that
 * array order.
 */
package app.ui;

import android.content.Context;

import com.brametec.planner.R;
import com.sum.slike.BitmapProvider;

public class BitmapProviderFactory {

    public static BitmapProvider.Provider createImageProvider(Context context) {
        BitmapProvider.Builder builder = new BitmapProvider.Builder(context);
        builder.setDrawableArray(new int[]{
                          R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5
                });

        return builder.build();
    }

}
