/*
 * getRoot returns the ConstraintLayout stored in the public root field, which has no constructor
 * and is assigned only by outside code.
 */
package com.brametec.planner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 计算结果PopupWindow
 */
public final class PopCalcResultBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
