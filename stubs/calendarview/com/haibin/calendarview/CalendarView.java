// Stand-in for CalendarView (com.haibin.calendarview is not served here): a month grid in range
// selection mode. The first tap picks the start, the next tap on or after it the end; days outside
// setRange are reported as out of range. Months are 1-based as in the library.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rebuilds every cell on each change: six rows of seven, Sunday first, blank outside the shown
 * month. It does this in place of the library's paged month views, so the smoothScroll arguments
 * are ignored and setSelectRangeMode only redraws. onSelectOutOfRange is never called, as no least
 * or greatest range length is kept.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private Calendar min = new Calendar(1971, 1, 1), max = new Calendar(2055, 12, 31);
    private Calendar start, end;
    private int year, month;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        render();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setSelectRangeMode() {
        render();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = new Calendar(minYear, minMonth, minDay);
        max = new Calendar(maxYear, maxMonth, maxDay);
        render();
    }

    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        start = new Calendar(startYear, startMonth, startDay);
        end = new Calendar(endYear, endMonth, endDay);
        render();
    }

    public void clearSelectRange() {
        start = null;
        end = null;
        render();
    }

    public void scrollToPre(boolean smoothScroll) {
        if (year * 12 + month - 1 >= min.getYear() * 12 + min.getMonth()) showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        if (year * 12 + month + 1 <= max.getYear() * 12 + max.getMonth()) showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
    }

    private void showMonth(int y, int m) {
        year = y;
        month = m;
        render();
        if (monthListener != null) monthListener.onMonthChange(y, m);
    }

    private void onDayClick(Calendar day) {
        if (day.compareTo(min) < 0 || day.compareTo(max) > 0) {
            if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(day);
            return;
        }
        boolean isEnd = start != null && end == null && day.compareTo(start) >= 0;
        if (isEnd) {
            end = day;
        } else {
            start = day;
            end = null;
        }
        render();
        if (rangeListener != null) rangeListener.onCalendarRangeSelect(day, isEnd);
    }

    private void render() {
        removeAllViews();
        LinearLayout header = new LinearLayout(getContext());
        for (String w : WEEK) header.addView(cell(w, Color.GRAY, 0), weight());
        addView(header);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                int d = row * 7 + col - offset + 1;
                if (d < 1 || d > days) {
                    line.addView(cell("", 0, 0), weight());
                    continue;
                }
                final Calendar day = new Calendar(year, month, d);
                boolean enabled = day.compareTo(min) >= 0 && day.compareTo(max) <= 0;
                boolean edge = day.equals(start) || day.equals(end);
                boolean inside = start != null && end != null && day.compareTo(start) > 0 && day.compareTo(end) < 0;
                TextView cell = cell(String.valueOf(d), edge ? Color.WHITE : enabled ? Color.BLACK : Color.LTGRAY,
                        edge ? 0xFF3A7BF7 : inside ? 0x333A7BF7 : 0);
                cell.setOnClickListener(v -> onDayClick(day));
                line.addView(cell, weight());
            }
            addView(line);
        }
    }

    private TextView cell(String text, int color, int background) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }

    private static LayoutParams weight() {
        return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
