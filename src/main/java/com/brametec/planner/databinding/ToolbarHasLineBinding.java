/*
 * Binds a ConstraintLayout toolbar root to its child views. bind looks up two ConstraintLayouts,
 * an ImageView and two TextViews by id in a fixed order. The first lookup that returns null ends
 * the search and raises a NullPointerException naming that id's resource, so all five children
 * must exist. When every lookup succeeds, the constructor keeps the root, both layouts and both
 * text views in public final fields.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 标题栏(有分割线)
 */
public final class ToolbarHasLineBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public ToolbarHasLineBinding(@NonNull ConstraintLayout root,
                                 @NonNull ConstraintLayout firstLayout,
                                 @NonNull ConstraintLayout secondLayout,
                                 @NonNull ImageView icon,
                                 @NonNull TextView titleView,
                                 @NonNull TextView subtitleView) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ToolbarHasLineBinding bind(@NonNull View root) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step assigns id before its lookup, so on a break id holds the lookup that failed;
        // for example, if both layouts are found but the ImageView lookup returns null, the
        // message is built from the third id.
        missingId: {
            id = 2131296720;
            ConstraintLayout firstLayout = (ConstraintLayout) root.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131296722;
            ConstraintLayout secondLayout = (ConstraintLayout) root.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131297284;
            ImageView icon = (ImageView) root.findViewById(id);
            if (icon == null) {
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

            // Reaching this line means all five lookups returned non-null views; the root cast
            // throws a ClassCastException if root is not a ConstraintLayout.
            return new ToolbarHasLineBinding((ConstraintLayout) root, firstLayout, secondLayout,
                    icon, titleView, subtitleView);
        }
        // getResourceName converts the failed id into its resource name for the message and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
