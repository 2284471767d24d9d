/*
 * Undoes any insertion holding characters outside an allowed set, shows a short toast and restores
 * the text from before the edit. beforeTextChanged snapshots the text and cursor, and
 * onTextChanged checks the inserted part. suppressChange lets the restoring setText pass the
 * watcher once, unchecked and without a new snapshot.
 */
package com.brametec.planner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.ToastUtils;

/**
 * 禁止表情符号编辑框
 */
public class NoEmojiEditText extends AppCompatEditText {

    /**
     * 是否抑制改变
     */
    public boolean suppressChange = false;
    /**
     * 之前记录当前光标位置
     */
    public int previousSelection;
    /**
     * 之前的文本内容
     */
    public String previousText;

    public NoEmojiEditText(Context context) {
        super(context);
        setupTextWatcher();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    /**
     * 设置编辑框内容改变监听器
     */
    public final void setupTextWatcher() {
        previousSelection = getSelectionEnd();
        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!suppressChange) {
                    previousSelection = getSelectionEnd();
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 全局没有抑制改变
                if (!suppressChange) {
                    if (before != 0) {
                        // 删除或替换文本时不检查
                        return;
                    }
                    // The inserted span is read from the cursor saved before the edit, which
                    // matches typing or pasting at that cursor. One-char inserts are not checked,
                    // while a character above U+FFFF always arrives as two chars.
                    if (count >= 2 && containsEmoji(s.subSequence(previousSelection, previousSelection + count).toString())) {
                        suppressChange = true;
                        ToastUtils.showShortToast("不支持输入表情符号");
                        NoEmojiEditText.this.setText(previousText);
                        Spannable spannable = NoEmojiEditText.this.getText();
                        if (spannable != null) {
                            // The cursor goes to the end of the restored text, not back to
                            // previousSelection.
                            Selection.setSelection(spannable, spannable.length());
                        }

                    }
                } else {
                    // Reached inside the restoring setText; clearing the flag here means only that
                    // one nested change is skipped.
                    suppressChange = false;//结束禁用重置标志位
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 是否包含表情（不允许字符）
     */
    public static boolean containsEmoji(String text) {
        for (int i = 0, n = text.length(); i < n; i++) {
            if (!isAllowedChar(text.charAt(i))) return true;
        }
        // 不包含表情
        return false;
    }

    /**
     * 是否为允许的字符
     * 允许的字符范围是：
     * 1、U+0000
     * 2、U+0009
     * 3、U+000A
     * 4、U+000D
     * 5、从 U+0020 到 U+D7FF
     * 6、从 U+E000 到 U+FFFD
     */
    public static boolean isAllowedChar(char c) {
        // Surrogate halves U+D800 to U+DFFF fall outside every range, so any character above
        // U+FFFF, as many emoji are, is rejected. So are U+FFFE, U+FFFF and control characters
        // other than those listed.
        return c == 0x0000 ||
                c == 0x0009 ||
                c == 0x000A ||
                c == 0x000D ||
                (c >= 0x0020 && c <= 0xD7FF) ||
                (c >= 0xE000 && c <= 0xFFFD);
    }

}
