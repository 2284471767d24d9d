/*
 * Binds a ConstraintLayout toolbar root to its children. bind looks up two ConstraintLayouts, two
 * ImageViews and two TextViews by id, in the order they are assigned, and stops at the first null
 * result with a NullPointerException naming that id's resource. The root is also taken, without
 * any lookup, as container. When all six lookups succeed, the constructor keeps the root and the
 * seven bound views in public final fields for callers to configure.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 标题栏(没有分割线)
 */
public final class ToolbarNoLineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public ToolbarNoLineBinding(@NonNull ConstraintLayout root,
                                @NonNull ConstraintLayout firstLayout,
                                @NonNull ConstraintLayout container,
                                @NonNull ConstraintLayout secondLayout,
                                @NonNull ImageView firstIcon,
                                @NonNull ImageView secondIcon,
                                @NonNull TextView titleView,
                                @NonNull TextView subtitleView) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.container = container;
        this.secondLayout = secondLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ToolbarNoLineBinding bind(@NonNull View root) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step assigns id before its lookup, so a break leaves id holding the failed one; for
        // example, if firstLayout and secondLayout are found but the first ImageView lookup
        // returns null, the exception names the third id tried.
        missingId: {
            id = 2131296720;
            ConstraintLayout firstLayout = (ConstraintLayout) root.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            // container is the root view itself rather than a looked-up child, so it needs no null
            // check and always refers to the same object as root.
            ConstraintLayout container = (ConstraintLayout) root;
            id = 2131296722;
            ConstraintLayout secondLayout = (ConstraintLayout) root.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131297280;
            ImageView firstIcon = (ImageView) root.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131297284;
            ImageView secondIcon = (ImageView) root.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }

            id = 2131299006;
            TextView titleView = (TextView) root.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131299007;
            TextView subtitleView = (TextView) root.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            // Reaching this line means all six lookups returned non-null views; the root cast
            // would already have failed above, at container, if root were not a ConstraintLayout.
            return new ToolbarNoLineBinding((ConstraintLayout) root, firstLayout, container,
                    secondLayout, firstIcon, secondIcon, titleView, subtitleView);
        }
        // getResourceName converts the failed id into its resource name for the message and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
