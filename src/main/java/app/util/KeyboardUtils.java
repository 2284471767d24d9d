/*
 * Hides or shows the soft keyboard through the system InputMethodManager. Hiding needs a window
 * token from a view, so it uses either the activity's focused view or each view in a given list.
 * Showing first makes the EditText focusable and focused, so the keyboard has a target.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 软键盘
 */

public class KeyboardUtils {

    /**
     * 隐藏软键盘
     *
     * @param activity 当前界面
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        // With nothing focused there is no window token to hide against, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context 当前上下文
     * @param views   控件集合
     */
    public static void hideKeyboardForViews(Context context, List<View> views) {
        if (views == null) {
            return;
        }

        // The manager is fetched once and reused for every view in the list.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        for (View view : views) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示软键盘
     *
     * @param context 上下文
     * @param view    控件
     */
    public static void showKeyboard(Context context, EditText view) {
        if (view != null) {
            // Focus is granted and requested before showSoftInput, because that call targets the
            // focused view. SHOW_IMPLICIT marks the request as not explicitly asked for by the
            // user.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
