/*
 * ViewBinding whose root is a single TextView; getRoot returns the public root field, which only
 * outside code assigns.
 */
package com.brametec.planner.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 计数徽标组件
 */
public final class SimpleCountBadgeLayoutBinding implements ViewBinding {
    @NonNull
    public TextView root;

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }
}
