/*
 * Static shortcuts that look up string, string array, drawable, dimension and color resources
 * through the application context, so callers need no Context of their own. Lookups use the
 * app-level context, not an activity's theme.
 */
package app.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.brametec.planner.app.App;

public class ResUtils {
    public static String[] getStringArray(int id) {
        return App.getAppContext().getResources().getStringArray(id);
    }

    public static String getString(int id) {
        return App.getAppContext().getResources().getString(id);
    }

    public static Drawable getDrawable(int id) {
        // ContextCompat chooses the drawable lookup that suits the running API level.
        return ContextCompat.getDrawable(App.getAppContext(), id);
    }

    public static int getDimensionPixelSize(int id) {
        return App.getAppContext().getResources().getDimensionPixelSize(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(App.getAppContext(), id);
    }
}
