package com.brametec.planner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支付密码输入框: takes up to six digits, drawn as dots in a row of six boxes, and hands the
 * password to its listener once the sixth digit is in.
 */
public class PasswordEditText extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PasswordFullListener passwordFullListener;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Other characters are dropped, also when set from code.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH), DigitsKeyListener.getInstance("0123456789")});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#D8D8D8"));
        dotPaint.setColor(Color.parseColor("#242424"));
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only a change that completes the password reports it, so clearing re-arms the listener.
        if (passwordFullListener != null && lengthAfter > 0 && text.length() == PASSWORD_LENGTH) {
            passwordFullListener.passwordFull(text.toString());
        }
    }

    /**
     * The text itself is not drawn, only a box per digit and a dot per digit entered.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float boxWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / PASSWORD_LENGTH;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float half = boxPaint.getStrokeWidth() / 2;
        int entered = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = getPaddingLeft() + boxWidth * i;
            canvas.drawRect(left + half, top + half, left + boxWidth - half, bottom - half, boxPaint);
            if (i < entered) {
                canvas.drawCircle(left + boxWidth / 2, (top + bottom) / 2, Math.min(boxWidth, bottom - top) / 8, dotPaint);
            }
        }
    }

    public void setPasswordFullListener(PasswordFullListener listener) {
        this.passwordFullListener = listener;
    }

    public void clearPassword() {
        setText("");
    }

    public void clear() {
        clearPassword();
    }

    public interface PasswordFullListener {
        /**
         * @param password the six digits entered
         */
        void passwordFull(String password);
    }
}
