/*
 * Binds the fragment_collect_house layout, whose root is a ConstraintLayout containing two
 * included sub-layouts: an empty-state view and a refresh view. bind finds each one by id and
 * wraps it in its own binding class. inflate produces the tree and calls bind, and bind throws,
 * naming the resource, when either include is absent.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class FragmentCollectHouseBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the binding built by LayoutCollectHouseEmptyBinding.bind on the found view, not the
     * view itself.
     */
    @NonNull
    public final LayoutCollectHouseEmptyBinding emptyBinding;

    @NonNull
    public final LayoutRefreshBinding refreshBinding;

    public FragmentCollectHouseBinding(@NonNull ConstraintLayout rootView,
    @NonNull LayoutCollectHouseEmptyBinding emptyBinding,
    @NonNull LayoutRefreshBinding refreshBinding) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.refreshBinding = refreshBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentCollectHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent only provides layout params; the addView below does
        // the attaching, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_collect_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    public static FragmentCollectHouseBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The empty-state include is looked up first, so when both includes are missing the
            // error names this id.
            id = 2131297055;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so the nested bind never receives a null
            // view from here.
            LayoutCollectHouseEmptyBinding emptyBinding = LayoutCollectHouseEmptyBinding.bind(emptyView);

            id = 2131297060;
            View refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }
            LayoutRefreshBinding refreshBinding = LayoutRefreshBinding.bind(refreshView);

            // The cast requires the layout's root view to be a ConstraintLayout.
            return new FragmentCollectHouseBinding((ConstraintLayout) rootView, emptyBinding,
                    refreshBinding);
        }
        // id at this point is the first one whose lookup returned null; getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
