package com.brametec.planner.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 银行卡号编辑框: shows the card number in groups of four digits, e.g. "6222 0212 3456", and
 * reports the number without spaces.
 */
public class CardEditText extends AppCompatEditText {

    public OnTextChangeListener textChangeListener;

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String number = text.replaceAll(" ", "");
                String formatted = formatCard(number);
                if (!formatted.equals(text)) {
                    // The cursor stays after the same digit; setText runs this again, which then
                    // reports the number.
                    int digitsBefore = text.substring(0, Math.max(0, getSelectionEnd())).replaceAll(" ", "").length();
                    setText(formatted);
                    setSelection(Math.min(length(), digitsBefore == 0 ? 0 : digitsBefore + (digitsBefore - 1) / 4));
                } else if (textChangeListener != null) {
                    textChangeListener.onValueChanged(number);
                }
            }
        });
    }

    /**
     * Puts a space after every fourth digit except the last: "1234567890" becomes "1234 5678 90".
     */
    public static String formatCard(String number) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(number.charAt(i));
        }
        return builder.toString();
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public interface OnTextChangeListener {
        /**
         * @param value 不含空格的卡号
         */
        void onValueChanged(String value);
    }
}
