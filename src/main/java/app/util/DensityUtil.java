/*
 * Forwards dp conversion and status-bar height to DensityUtil2; dp2px and dpToPx return the same
 * value.
 */
package app.util;

/**
 * 尺寸转换，同 DensityUtil2
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return DensityUtil2.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtil2.dp2px(dp);
    }

    public static int getStatusBarHeight() {
        return DensityUtil2.getStatusBarHeight();
    }
}
