package com.brametec.planner.api;

import android.content.Context;
import android.text.TextUtils;

import app.util.ToastUtils;

/**
 * Judges a server answer: code 0 is success; any other code shows the server's message.
 */
public class ResultCodeCheck {
    public static boolean checkCode(Context context, int code, String msg) {
        return checkCode(code, msg);
    }

    /**
     * With showSuccess, a success shows the server's message too (the answer to a change the user
     * made).
     */
    public static boolean checkCode(Context context, int code, String msg, boolean showSuccess) {
        if (code == 0 && showSuccess && !TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
        return checkCode(code, msg);
    }

    public static boolean checkCode(int code, String msg) {
        if (code == 0) {
            return true;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShortToast(msg);
        }
        return false;
    }
}
