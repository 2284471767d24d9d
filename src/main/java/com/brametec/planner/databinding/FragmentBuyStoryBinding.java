/*
 * Binds the views of the fragment_buy_story layout. inflate builds the view tree and passes its
 * root to bind, which finds the refresh include and an ImageView by id and stores them, with the
 * root, in final fields. Callers either inflate here or call bind on a root that is already
 * inflated. Either way, a missing view stops construction with an exception that names its
 * resource, so a returned binding has every view filled in.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class FragmentBuyStoryBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LayoutRefreshBinding refreshBinding;

    @NonNull
    public final ImageView imageView;

    public FragmentBuyStoryBinding(@NonNull RelativeLayout rootView,
    @NonNull LayoutRefreshBinding refreshBinding,
    @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.refreshBinding = refreshBinding;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: with no parent, the root gets no layout params from a
        // container and is attached nowhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentBuyStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the parent still supplies the root's
        // layout params; the root is then added by hand below, only once. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_buy_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    public static FragmentBuyStoryBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Each step sets id before its lookup, so after a break, id still holds the id of the
            // view that was not found.
            id = 2131297060;
            View refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }
            LayoutRefreshBinding refreshBinding = LayoutRefreshBinding.bind(refreshView);

            id = 2131297169;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new FragmentBuyStoryBinding((RelativeLayout) rootView, refreshBinding,
                    imageView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
