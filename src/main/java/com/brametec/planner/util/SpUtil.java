/*
 * Each static getter and setter forwards its key, and its value or default, unchanged to the
 * matching SharedPrefsUtils method, so values written through either class are read back through
 * both.
 */
package com.brametec.planner.util;

import app.util.SharedPrefsUtils;

/**
 * SharedPreferences读写，与 SharedPrefsUtils 共用同一文件
 */
public class SpUtil {

    public static String getString(String key, String defaultValue) {
        return SharedPrefsUtils.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPrefsUtils.putString(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SharedPrefsUtils.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SharedPrefsUtils.putInt(key, value);
    }
}
