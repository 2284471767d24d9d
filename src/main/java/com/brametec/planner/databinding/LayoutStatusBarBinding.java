/*
 * Wraps one ConstraintLayout as a ViewBinding: bind casts the given view and stores that same
 * object in both root and container, and getRoot returns root.
 */
package com.brametec.planner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * 状态栏View
 */
public final class LayoutStatusBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    public LayoutStatusBarBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout container) {
        this.root = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutStatusBarBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView; a view that is not a
        // ConstraintLayout fails on the cast below with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        ConstraintLayout container = (ConstraintLayout) rootView;
        return new LayoutStatusBarBinding((ConstraintLayout) rootView, container);
    }
}
