/*
 * A clickable text span that forwards clicks to an optional listener and draws its text in a given
 * color resource, with underlining off unless the public underline field is set.
 */
package api.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.ResUtils;

/**
 * 超链接
 */
public class TextLinkSpan extends ClickableSpan {

    public LinkClickListener listener;
    public boolean underline = false;
    public int colorRes;

    public TextLinkSpan(int colorRes, LinkClickListener listener) {
        this.colorRes = colorRes;
        this.listener = listener;
    }

    public interface LinkClickListener {
        void onClick(View view);
    }

    @Override
    public void onClick(@NonNull View view) {
        if (listener != null)
            listener.onClick(view);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The color resource is resolved through ResUtils on every draw.
        ds.setColor(ResUtils.getColor(colorRes));
        ds.setUnderlineText(underline);
    }

}
