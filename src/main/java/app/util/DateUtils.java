/*
 * Formats and parses dates with a new SimpleDateFormat in Locale.CHINA on each call, so no
 * formatter instance is shared. Parsing goes through parse, which turns empty input or a
 * ParseException into null, and each public method then maps null to its own fallback.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化、解析
 */
public class DateUtils {

    /**
     * 空格式按 yyyyMMddHHmmss，用作文件名
     */
    public static final String DEFAULT_PATTERN = "yyyyMMddHHmmss";

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return currentMillis();
    }

    public static String formatMillis(long millis, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            // Null and empty patterns both fall back to DEFAULT_PATTERN.
            pattern = DEFAULT_PATTERN;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 当前时间
     */
    public static String formatNow(String pattern) {
        return formatMillis(currentMillis(), pattern);
    }

    /**
     * days天前的日期，如 formatDaysAgo(1, "yyyyMMdd") 为昨天
     */
    public static String formatDaysAgo(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Subtracting from DAY_OF_MONTH rolls across month and year boundaries, and the current
        // time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return formatMillis(calendar.getTimeInMillis(), pattern);
    }

    /**
     * 解析为毫秒，失败返回0
     */
    public static long parseDate(String date, String pattern) {
        Date parsed = parse(date, pattern);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * 日期格式转换，如 20200101 转为 2020-01-01，无法解析时原样返回
     */
    public static String convertDate(String date, String fromPattern, String toPattern) {
        Date parsed = parse(date, fromPattern);
        return parsed == null ? date : new SimpleDateFormat(toPattern, Locale.CHINA).format(parsed);
    }

    /**
     * date是否晚于compareDate（yyyy-MM-dd），任一无法解析时返回false
     */
    public static boolean isDateAfter(String date, String compareDate) {
        Date first = parse(date, "yyyy-MM-dd");
        Date second = parse(compareDate, "yyyy-MM-dd");
        // Equal dates give false, since after is strict.
        return first != null && second != null && first.after(second);
    }

    /**
     * 秒数格式化为 分:秒，如 75 为 1:15
     */
    public static String formatDuration(int seconds) {
        // Minutes are not folded into hours, e.g. 3600 gives 60:00, and seconds are padded to two
        // digits, so 65 gives 1:05.
        return String.format(Locale.CHINA, "%d:%02d", seconds / 60, seconds % 60);
    }

    private static Date parse(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default and parse(String) reads only a leading match,
            // so out-of-range fields roll over and trailing text is ignored instead of producing
            // null.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
