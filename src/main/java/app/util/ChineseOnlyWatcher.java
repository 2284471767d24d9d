/*
 * A TextWatcher that, after each edit, strips every character outside U+4E00 to U+9FA5 from its
 * EditText and places the cursor at the end.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框只保留中文（如姓名），其他字符输入后即被去掉
 */
public class ChineseOnlyWatcher implements TextWatcher {

    private final EditText editText;

    public ChineseOnlyWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // For example "ab中文1" becomes "中文"; letters, digits, spaces and punctuation are all
        // removed.
        String chinese = text.replaceAll("[^\u4e00-\u9fa5]", "");
        // setText runs the watchers again with the cleaned text, which then passes unchanged.
        if (!text.equals(chinese)) {
            editText.setText(chinese);
            // setText moves the cursor to the start, so it is put back after the last kept
            // character.
            editText.setSelection(chinese.length());
        }
    }
}
