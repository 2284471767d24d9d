/*
 * Shows short, long and centred toasts with the application context, keeping one reusable Toast
 * per style in static fields. Each call replaces the text of the kept toast and shows it again, so
 * repeated messages update one toast instead of stacking. The extra helper names at the end just
 * route to the short or centred variant.
 */
package app.util;

import android.view.Gravity;
import android.widget.Toast;

import com.brametec.planner.app.App;

/**
 * Toast样式
 */

public class ToastUtils {
    public static Toast shortToast;
    public static Toast longToast;
    public static Toast centerToast;

    /**
     * 显示居中toast
     *
     * @param text Toast内容
     */
    public static void showToast(String text) {
        showToastWithDuration(text, false);
    }

    /**
     * 显示居中toast, 可设置时长
     *
     * @param text          Toast内容
     * @param isLongToastLy 是否长toast
     */
    public static void showToastWithDuration(String text, boolean isLongToastLy) {
        // Duration and gravity are fixed only when the centred toast is first built. After a first
        // short call, a later call with isLongToastLy set to true still shows it for the short
        // duration.
        if (centerToast == null) {
            if (isLongToastLy) {
                centerToast = Toast.makeText(App.getAppContext(), text, Toast.LENGTH_LONG);
            } else {
                centerToast = Toast.makeText(App.getAppContext(), text, Toast.LENGTH_SHORT);
            }
            centerToast.setGravity(Gravity.CENTER, 0, 0);
        }
        // setText runs even right after creation, so the shown text always matches the argument.
        centerToast.setText(text);
        centerToast.show();
    }

    /**
     * 显示长Toast
     *
     * @param text Toast内容
     */
    public static void showLongToast(String text) {
        if (longToast == null) {
            longToast = Toast.makeText(App.getAppContext(), text, Toast.LENGTH_LONG);
        }
        longToast.setText(text);
        longToast.show();
    }

    /**
     * 显示短Toast
     *
     * @param text Toast内容
     */
    public static void showShortToast(String text) {
        if (shortToast == null) {
            shortToast = Toast.makeText(App.getAppContext(), text, Toast.LENGTH_SHORT);
        }
        shortToast.setText(text);
        shortToast.show();
    }

    /**
     * Both show and showShort route to the shared short toast, without centring.
     */
    public static void show(String text) {
        showShortToast(text);
    }

    public static void showShort(String text) {
        showShortToast(text);
    }

    /**
     * 提示、信息、警告均为居中toast
     */
    public static void showTip(String text) {
        // Tips, info and warnings look the same: each is the centred toast, with its duration set
        // by the first centred call.
        showToast(text);
    }

    public static void showInfo(String text) {
        showToast(text);
    }

    public static void showWarning(String text) {
        showToast(text);
    }
}
