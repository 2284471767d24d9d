/*
 * Exposes a LinearLayout through getRoot, which returns the public, mutable rootView field as is;
 * it stays null until assigned.
 */
package com.brametec.planner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutShareBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
