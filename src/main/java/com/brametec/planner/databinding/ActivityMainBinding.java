/*
 * Binds the activity_main layout, whose root itself serves as clMainView. bind casts the root
 * directly instead of searching for it, then looks up flMainContainer and layoutBottom and throws
 * a NullPointerException naming whichever is missing first. The view at layoutBottom becomes a
 * nested LayoutMainBottomBinding, which the holder keeps.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, since bind takes it from the root by cast.
     */
    @NonNull
    public final ConstraintLayout clMainView;

    @NonNull
    public final LayoutMainBottomBinding layoutBottom;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMainView, @NonNull FrameLayout flMainContainer,
            @NonNull LayoutMainBottomBinding layoutBottom) {
        this.rootView = rootView;
        this.clMainView = clMainView;
        this.layoutBottom = layoutBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup and outside the null checks. A root that is not a
            // ConstraintLayout fails here with ClassCastException, never with the missing-view
            // message.
            ConstraintLayout clMainView = (ConstraintLayout) rootView;

            id = R.id.flMainContainer;
            FrameLayout flMainContainer = rootView.findViewById(id);
            if (flMainContainer == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            View layoutBottom = rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so a missing layoutBottom is
            // reported by name.
            LayoutMainBottomBinding binding_layoutBottom = LayoutMainBottomBinding.bind(layoutBottom);

            return new ActivityMainBinding((ConstraintLayout) rootView, clMainView, flMainContainer,
                    binding_layoutBottom);
        }
        // Reached only through a break, with id set to either flMainContainer or layoutBottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
