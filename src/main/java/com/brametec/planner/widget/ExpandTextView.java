package com.brametec.planner.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that is cut to COLLAPSED_LINES lines with an ellipsis until expanded. Once laid out, the
 * listener hears whether the text is short enough to need no toggle, or is now expanded or
 * collapsed.
 */
public class ExpandTextView extends AppCompatTextView {

    public static final int COLLAPSED_LINES = 3;

    public boolean expanded;
    /** Lines of the whole text, or -1 until it has been laid out. */
    public int fullLineCount = -1;
    public ExpandStateListener expandStateListener;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setExpandableText(CharSequence text, boolean expanded, ExpandStateListener listener) {
        this.expanded = expanded;
        this.expandStateListener = listener;
        fullLineCount = -1;
        setMaxLines(Integer.MAX_VALUE);
        setText(text);
        post(this::applyState);
    }

    public void setChanged(boolean expanded) {
        this.expanded = expanded;
        applyState();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (fullLineCount < 0 && expandStateListener != null) {
            post(this::applyState);
        }
    }

    /**
     * Waits for the text's layout, whose line count decides whether the text needs a toggle.
     */
    public final void applyState() {
        if (fullLineCount < 0) {
            if (getLayout() == null) {
                return;
            }
            fullLineCount = getLineCount();
        }
        if (fullLineCount <= COLLAPSED_LINES) {
            expandStateListener.onShortText();
        } else if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            expandStateListener.onExpanded();
        } else {
            setMaxLines(COLLAPSED_LINES);
            expandStateListener.onCollapsed();
        }
    }

    public interface ExpandStateListener {
        void onCollapsed();

        void onShortText();

        void onExpanded();
    }
}
