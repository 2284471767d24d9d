/*
 * Keeps a phone number shown with spaces after the third and seventh digits and hands the digits,
 * without spaces, to textChangeListener. onTextChanged works out a cursor target from where the
 * edit happened and how much changed. afterTextChanged reformats through formatMobile and, when
 * that changes the text, calls setText and moves the cursor. That setText runs the watcher again,
 * and the listener fires on the pass where the text is already formatted.
 */
package com.brametec.planner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号编辑框
 */
public class MobileEditText extends AppCompatEditText {

    /**
     * Cap for the cursor when the formatted text is longer; 13 fits 11 digits and 2 spaces. A
     * LengthFilter at filter index 0 replaces it.
     */
    public int maxLength = 13;
    public int cursorPosition;
    /**
     * Last formatMobile result; the delete branch compares with it to tell that only a space was
     * removed.
     */
    public String formattedText;

    public OnTextChangeListener textChangeListener;


    public MobileEditText(Context context) {
        super(context);
        setupTextWatcher();
    }

    public MobileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    /**
     * 格式化文本
     *
     * @param mobileText 格式化之前的文本
     * @return 格式化之后的文本
     */
    public String formatMobile(String mobileText) {
        if (TextUtils.isEmpty(mobileText)) return "";
        mobileText = mobileText.replaceAll(" ", "");
        if (TextUtils.isEmpty(mobileText)) return "";
        StringBuilder phoneBuilder = new StringBuilder();
        // Example: "12345678901" becomes "123 4567 8901". A space follows the third and seventh
        // characters even if nothing comes after, so "123" becomes "123 ".
        for (int j = 1; j <= mobileText.length(); j++) {
            if (j == 3 || j == 7) {
                phoneBuilder.append(mobileText.charAt(j - 1)).append(" ");
                continue;
            }
            phoneBuilder.append(mobileText.charAt(j - 1));
        }
        return phoneBuilder.toString();
    }

    /**
     * 添加手机号格式化监听
     */
    public final void setupTextWatcher() {
        // 获取最大长度限制,默认13
        if (this.getFilters().length > 0 && this.getFilters()[0] instanceof InputFilter.LengthFilter) {
            this.maxLength = ((InputFilter.LengthFilter) this.getFilters()[0]).getMax();
        }
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //真正获取的是添加/删除监听之后的数据
                if (start == 0 && count > 1 && getSelectionStart() == 0) {
                    return;
                }
                final String text = MobileEditText.this.getText().toString();
                final String mobile = text.replaceAll(" ", "");
                if (TextUtils.isEmpty(mobile)) return;

                // 删除
                if (before > 0 && count == 0) {
                    //删除逻辑,空格也会被记录为字符
                    cursorPosition = start;
                    if (TextUtils.isEmpty(formattedText)) return;
                    // Same digits mean only a space was deleted, so the digit before that space is
                    // removed from formattedText instead and the cursor steps back one; setText
                    // then reformats.
                    if (mobile.equals(formattedText.replaceAll(" ", ""))) {
                        final StringBuilder sb = new StringBuilder(formattedText);
                        sb.deleteCharAt(start - 1);
                        cursorPosition = start - 1;
                        setText(sb.toString());
                    }
                } else {
                    // 如果为3或8的倍数,初始索引即为空格所在位置,需要向后移动一位
                    if ((start + count) % 3 == 0 || (start + count) % 8 == 0) {
                        cursorPosition = (start + count) + 1;
                    } else if ((start + count) > 7) {//输入到此,索引向后移动2位
                        cursorPosition = (start + count) + 2;
                    } else if ((start + count) > 3) {//输入到此,索引向后移动1位
                        cursorPosition = (start + count) + 1;
                    } else {//输入到此,根据添加字符的start和count确定
                        cursorPosition = (start + count);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = MobileEditText.this.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    if (textChangeListener != null) {
                        textChangeListener.onValueChanged("");
                    }
                    return;
                }
                final String mobileText = formatMobile(text);
                formattedText = mobileText;
                if (!mobileText.equals(text)) {
                    setText(mobileText);
                    // 设置光标位置
                    if (mobileText.length() <= maxLength) {
                        // setSelection past the text length throws, so the target is clamped to
                        // the length, or to maxLength for longer text.
                        setSelection(Math.min(cursorPosition, mobileText.length()));
                    } else {
                        setSelection(Math.min(cursorPosition, maxLength));
                    }
                } else {
                    if (textChangeListener != null) {
                        textChangeListener.onValueChanged(mobileText.replaceAll(" ", ""));
                    }
                }
            }
        });
    }

    /**
     * 设置编辑框内容改变监听器
     *
     * @param listener 监听器
     */
    public void setTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * 设置文本内容改变监听器接口
     */
    public interface OnTextChangeListener {
        /**
         * 当文本内容改变时触发的回调方法
         *
         * @param value 改变后的文本内容
         */
        void onValueChanged(String value);
    }
}
