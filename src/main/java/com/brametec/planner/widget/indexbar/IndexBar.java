package com.brametec.planner.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.index.DefaultIndexBuilder;
import app.list.item.KeyedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 索引条: a column of index letters beside a list. Touching or dragging over a letter shows it in
 * the overlay text view and scrolls the list to the first item of that letter.
 */
public class IndexBar extends View {

    public static final int PRESSED_BACKGROUND = 0x39000000;

    /** The letters shown: those of the items when needRealIndex is set, else A to Z and #. */
    public List<String> indexDatas = new ArrayList<>();
    /** The list's items in list order, headers' items included. */
    public List<? extends KeyedItem> datas = new ArrayList<>();
    public boolean needRealIndex;
    public TextView overlayTextView;
    public LinearLayoutManager layoutManager;
    public int headerViewCount;
    public final DataHelper dataHelper = new DataHelper();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#666666"));
        setNeedRealIndex(false);
    }

    public void setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        indexDatas.clear();
        if (needRealIndex) {
            new DefaultIndexBuilder().collectNames(datas, indexDatas);
        } else {
            for (char c = 'A'; c <= 'Z'; c++) {
                indexDatas.add(String.valueOf(c));
            }
            indexDatas.add("#");
        }
        invalidate();
    }

    public void setDatas(List<? extends KeyedItem> datas) {
        this.datas = datas;
        setNeedRealIndex(needRealIndex);
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    public void setIndexBarTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setOverlayTextView(TextView overlayTextView) {
        this.overlayTextView = overlayTextView;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * @param headerViewCount list rows before the items of datas
     */
    public void setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
    }

    /** The index of the letter at y, clamped to the first or last letter; -1 with no letters. */
    public int indexAt(float y) {
        if (indexDatas.isEmpty()) {
            return -1;
        }
        float gap = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
        int index = (int) ((y - getPaddingTop()) / gap);
        return Math.max(0, Math.min(indexDatas.size() - 1, index));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) {
            return;
        }
        float gap = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            // Each letter is centred in its own slot.
            float baseline = getPaddingTop() + gap * i + gap / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setBackgroundColor(PRESSED_BACKGROUND);
            int index = indexAt(event.getY());
            if (index >= 0) {
                showIndex(indexDatas.get(index));
            }
        } else {
            setBackgroundColor(Color.TRANSPARENT);
            if (overlayTextView != null) {
                overlayTextView.setVisibility(GONE);
            }
        }
        return true;
    }

    public final void showIndex(String letter) {
        if (overlayTextView != null) {
            overlayTextView.setVisibility(VISIBLE);
            overlayTextView.setText(letter);
        }
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (letter.equals(datas.get(i).getDisplayName())) {
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }

    /**
     * Gives the items their index letters.
     */
    public static class DataHelper extends DefaultIndexBuilder {

        /**
         * Keys the items by the pinyin of their names, names each after its initial (# if not a
         * letter) and sorts them by key, # last.
         */
        public void setSourceDatas(List<? extends KeyedItem> sourceDatas) {
            buildIndex(sourceDatas);
        }
    }
}
