/*
 * Decides whether a string holds a usable non-zero value.
 */
package app.util;

import android.text.TextUtils;

/**
 * 字符串取值判断
 */
public class BooleanUtils {

    /**
     * 非空且不为0，如"0"、"0.0"、"0.00"均视为0
     */
    public static boolean isNotEmptyAndNotZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // Text that is not a number counts as non-zero, e.g. "abc" gives true, while "0.00" or
            // "-0" parse to zero and give false.
            return Double.parseDouble(value) != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
