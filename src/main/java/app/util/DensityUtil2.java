/*
 * Converts dp and sp to pixels and reads screen and status-bar sizes from the application
 * context's resources; every dp alias delegates to dp2px.
 */
package app.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brametec.planner.app.App;

/**
 * 尺寸转换、屏幕尺寸
 */
public class DensityUtil2 {

    public static DisplayMetrics getDisplayMetrics() {
        return App.getAppContext().getResources().getDisplayMetrics();
    }

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        return (int) (sp * getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，取不到时为0
     */
    public static int getStatusBarHeight() {
        // The dimen is looked up by name in the android package; a failed lookup returns id 0,
        // which gives a height of 0.
        int resId = App.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? App.getAppContext().getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 设置窗口背景透明度，1为不透明
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // The changed params must be set back on the window for the new alpha to apply; it affects
        // the whole window, with 0 fully transparent.
        activity.getWindow().setAttributes(params);
    }
}
