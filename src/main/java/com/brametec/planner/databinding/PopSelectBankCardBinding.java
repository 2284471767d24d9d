/*
 * ViewBinding whose getRoot hands back the LinearLayout that other code places in the public,
 * non-final root field.
 */
package com.brametec.planner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 选择银行卡PopupWindow
 */
public final class PopSelectBankCardBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
