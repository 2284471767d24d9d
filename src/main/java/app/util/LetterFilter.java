/*
 * InputFilter that keeps only the characters of an edit that each match a regex on their own and
 * drops the rest; by default the regex accepts ASCII letters and a CJK ideograph range.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入过滤：只保留匹配正则的字符，默认为字母和汉字
 */
public class LetterFilter implements InputFilter {

    private final Pattern pattern;

    public LetterFilter() {
        this("[a-zA-Z\u4e00-\u9fa5]+");
    }

    public LetterFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Each character is matched alone, so a regex that needs several characters in a row
            // can never match. The + in the default pattern has no effect.
            if (pattern.matcher(String.valueOf(c)).matches()) {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept.length() == end - start ? null : kept;
    }
}
