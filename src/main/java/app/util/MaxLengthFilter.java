/*
 * InputFilter that limits a field's total length to one less than the constructor argument by
 * trimming the incoming text to the room that is left.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：限制最大字数，构造参数比可输入的字数多 1（301 即最多 300 字）
 */
public class MaxLengthFilter implements InputFilter {

    private final int max;

    public MaxLengthFilter(int maxLength) {
        // The stored cap is one below the argument: 301 allows 300 characters.
        max = maxLength - 1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left equals the cap minus the current length, not counting the range being
        // replaced. With a cap of 300, 298 characters present and 5 pasted, keep is 2 and only the
        // first 2 pasted characters are kept.
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // null keeps the input as typed
            return null;
        }
        // With no room at all, the empty string rejects the whole edit.
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
