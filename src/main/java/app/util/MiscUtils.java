/*
 * Static, stateless helpers for Base64 image decoding, fixed-decimal number formatting, HTML
 * rendering, random alphanumeric strings, and regex checks on digits, passwords and free text. The
 * regex methods compile their pattern again on every call.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式，解码，保留x位小数
 */

public class MiscUtils {

    /**
     * 解码Base64类型数据
     *
     * @param encode 被解码数据
     */
    public static Bitmap decodeBase64Bitmap(String encode){
        Bitmap bitmap = null;

        try {
            byte[] buffer;
            // A comma in the first 20 characters is taken as a data-URI prefix such as
            // "data:image/png;base64,", and only the part after it is decoded. An input shorter
            // than 20 characters makes substring throw, and the catch turns that into a null
            // result.
            if(encode.substring(0,20).contains(",")){
                buffer = Base64.decode(encode.split(",")[1], Base64.DEFAULT);
            }else{
                buffer = Base64.decode(encode, Base64.DEFAULT);
            }

            // Returns null when the bytes are not a decodable image. Any exception, including one
            // from a null input, also leaves the result null.
            bitmap = BitmapFactory.decodeByteArray(buffer,0,buffer.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 保留整数
     *
     * @param value value
     */
    public static String formatInteger(double value) {
        // DecimalFormat rounds half-even by default, so 2.5 gives "2" and 3.5 gives "4".
        return new DecimalFormat("0").format(value);
    }

    /**
     * 保留两位小数
     *
     * @param value value
     */
    public static String formatTwoDecimals(double value) {
        // Always prints two digits after the separator: 3 gives "3.00" and 0.5 gives "0.50". The
        // separator comes from the default locale.
        return new DecimalFormat("0.00").format(value);
    }


    /**
     * 保留小数点后四位有效数字
     *
     * @param value value
     */
    public static String formatFourDecimals(double value) {
        // Four fixed decimal places, not significant digits: 0.00012345 gives "0.0001".
        return new DecimalFormat("0.0000").format(value);
    }

    /**
     * 兼容api24及以上
     *
     * @param html 解码数据
     */
    public static Spanned fromHtml(String html) {
        // The overload that takes flags exists from API 24; older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }


    /**
     * 返回指定长度的字符串
     *
     * @param length 指定长度
     * @return 字符串
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        char ch;
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Each position is a letter or a digit with equal odds. A letter then picks upper case
            // (65 is 'A') or lower case (97 is 'a') with equal odds and adds 0 to 25. A length of
            // zero or less returns an empty string.
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                ch = (char) (choice + random.nextInt(26));
            } else {
                ch = (char) ('0' + random.nextInt(10));
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * 判断字符串是否是纯数字
     *
     * @param inputStr 字符串参数
     */
    public static boolean isDigits(String inputStr) {
        // The star allows zero digits, so an empty string returns true.
        String regex = "[0-9]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * 判断字符串是否符合密码规则
     *
     * @param password 字符串参数
     */
    public static boolean isValidPassword(String password) {
        // Needs 8 to 16 characters of any kind, with at least one digit and one ASCII letter:
        // "abcd1234" passes, while "abcdefgh" and "abc123" fail.
        String rgx = "^(?=.*[0-9].*)(?=.*[a-zA-Z].*).{8,16}$";

        Pattern pattern = Pattern.compile(rgx);
        return pattern.matcher(password).matches();
    }

    /**
     * 校验字符串
     *
     * @param keyword 待校验字符串
     * @return {@code true}: 符合<br>{@code false}: 不符合
     */
    public static boolean isValidText(String keyword) {
        // Allows one or more CJK ideographs in U+4E00 to U+9FA5, ASCII letters, digits, or the
        // listed symbols. An empty string, or any space, fails.
        String rgx = "^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$";

        Pattern pattern = Pattern.compile(rgx);
        return pattern.matcher(keyword).matches();
    }
}
