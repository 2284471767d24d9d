/*
 * Each static method passes its resource id unchanged to the same-named ResUtils method and
 * returns that result, so the two classes can be used interchangeably.
 */
package com.brametec.planner.util;

import android.graphics.drawable.Drawable;

import app.util.ResUtils;

/**
 * 资源读取，同 ResUtils
 */
public class CommonUtil {

    public static int getColor(int id) {
        return ResUtils.getColor(id);
    }

    public static String getString(int id) {
        return ResUtils.getString(id);
    }

    public static String[] getStringArray(int id) {
        return ResUtils.getStringArray(id);
    }

    public static Drawable getDrawable(int id) {
        return ResUtils.getDrawable(id);
    }
}
