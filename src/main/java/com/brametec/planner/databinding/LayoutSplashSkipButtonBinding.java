/*
 * Exposes a ConstraintLayout through getRoot by returning the public, non-final rootView field,
 * which is null until something assigns it.
 */
package com.brametec.planner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSplashSkipButtonBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
