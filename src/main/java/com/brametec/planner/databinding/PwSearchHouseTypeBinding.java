/*
 * ViewBinding whose root is a RelativeLayout; getRoot returns the public root field, which this
 * class never assigns itself.
 */
package com.brametec.planner.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 户型搜索PopupWindow
 */
public final class PwSearchHouseTypeBinding implements ViewBinding {
    @NonNull
    public RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
