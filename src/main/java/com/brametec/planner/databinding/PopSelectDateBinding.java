/*
 * ViewBinding whose root is a CalendarView rather than a layout; getRoot returns the public root
 * field, never assigned here.
 */
package com.brametec.planner.databinding;

import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 选择日期PopupWindow
 */
public final class PopSelectDateBinding implements ViewBinding {
    @NonNull
    public CalendarView root;

    @Override
    @NonNull
    public CalendarView getRoot() {
        return this.root;
    }
}
