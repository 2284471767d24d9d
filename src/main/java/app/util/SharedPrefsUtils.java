/*
 * Reads and writes strings, ints and booleans in one private SharedPreferences file, opened
 * through the application context on every call. Writes use apply, so memory updates at once and
 * the disk write happens in the background without reporting failure. The methods whose names end
 * in 2 are aliases over the same file and keys.
 */
package app.util;

import android.content.Context;

import com.brametec.planner.app.App;

/**
 * SharedPreferences工具类
 */

public class SharedPrefsUtils {

    /**
     * Public and mutable. Every method reads the name at call time, so reassigning it moves all
     * later calls to another file.
     */
    public static String spName = "wng_sp";

    public static String getString(String key, String defaultValue) {
        return App.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        App.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        // Returns the default when the key is missing. A key stored with another type makes the
        // platform throw ClassCastException.
        return App.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        App.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return App.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        App.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        // Removes every key in the file, including those written through the alias methods.
        App.getAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    // Same file and keys under the other names that callers use.
    public static String getString2(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putString2(String key, String value) {
        putString(key, value);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }
}
