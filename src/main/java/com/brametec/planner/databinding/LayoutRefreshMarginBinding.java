/*
 * Same shape as LayoutRefreshBinding but inflated from a different layout resource: a
 * SmartRefreshLayout root holding a RecyclerView. inflate creates the tree, optionally attaches
 * it, and passes the root to bind, which searches for the list by resource id and stores the root
 * in both rootView and refreshLayout. bind throws a NullPointerException naming the resource if
 * the list is absent.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRefreshMarginBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public LayoutRefreshMarginBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefreshMarginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshMarginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView gives the parent-derived
        // layout params either way; addView requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(2131493308, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshMarginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Same id literal that LayoutRefreshBinding searches for.
            id = 2131297790;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast without a lookup; a root of another type throws ClassCastException
            // after the list was found.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new LayoutRefreshMarginBinding(refreshLayout, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
