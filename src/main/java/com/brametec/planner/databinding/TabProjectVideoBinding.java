/*
 * Binds a layout whose root is a single TextView. inflate creates that view from a layout resource
 * and optionally adds it to parent, then bind casts it and stores the same TextView as both root
 * and textView, so the two fields always refer to one object.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * 项目视频Tab布局
 */
public final class TabProjectVideoBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView textView;

    public TabProjectVideoBinding(@NonNull TextView rootView,
                                  @NonNull TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TabProjectVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // when it is false, the view is returned unattached.
        View root = inflater.inflate(2131493441, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabProjectVideoBinding bind(@NonNull View rootView) {
        // A null view fails here with a message naming rootView; a view that is not a TextView
        // fails on the cast below with a ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        TextView textView = (TextView) rootView;
        return new TabProjectVideoBinding((TextView) rootView, textView);
    }
}
