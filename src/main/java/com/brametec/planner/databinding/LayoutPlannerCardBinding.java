/*
 * Binds a card layout whose root is a ConstraintLayout. bind takes the root itself as the content
 * layout, searches for the remaining children by resource id in a fixed order, and passes
 * everything to the constructor, which keeps views in public final fields. The first child that
 * cannot be found makes bind throw a NullPointerException naming its resource.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPlannerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Same object as rootView, since bind passes the root in both positions.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Positions matter: bind passes its subtitleText local in the marriageTimeText slot, and that
     * argument is what ends up in the subtitleText field.
     */
    public LayoutPlannerCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout iconLayout,
            @NonNull ConstraintLayout itemPlannerCard, @NonNull ImageView arrowImage,
            @NonNull ImageView iconImage, @NonNull TextView marriageTimeText,
            @NonNull TextView priceText, @NonNull TextView statusText, @NonNull TextView timeText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.statusText = statusText;
        this.subtitleText = marriageTimeText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding for rootView or throws NullPointerException for the first missing child;
     * the root must be a ConstraintLayout or the first cast throws ClassCastException.
     */
    @NonNull
    public static LayoutPlannerCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any search, so a root of the wrong type fails here before
            // any child is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // id is set before each search so that, on a break, it still holds the failing id; a
            // missing arrowImage, for example, leaves the third literal in id.
            id = 2131296651;
            ConstraintLayout iconLayout = (ConstraintLayout) rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }

            id = 2131296652;
            ConstraintLayout itemPlannerCard = (ConstraintLayout) rootView.findViewById(id);
            if (itemPlannerCard == null) {
                break missingId;
            }

            id = 2131297140;
            ImageView arrowImage = (ImageView) rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }

            id = 2131297226;
            ImageView iconImage = (ImageView) rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            // subtitleText is looked up before priceText, matching its position ahead of priceText
            // in the constructor's parameters.
            id = 2131298769;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131298770;
            TextView priceText = (TextView) rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131298771;
            TextView statusText = (TextView) rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131298772;
            TextView timeText = (TextView) rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131298773;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new LayoutPlannerCardBinding(contentLayout, contentLayout,
                    iconLayout, itemPlannerCard, arrowImage, iconImage, subtitleText, priceText,
                    statusText, timeText, titleText);
        }
        // The failing id is mapped to its resource name before throwing, so the message shows the
        // resource entry rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
