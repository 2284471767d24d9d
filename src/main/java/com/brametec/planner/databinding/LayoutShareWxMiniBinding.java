/*
 * Binds a share card layout whose root is a ConstraintLayout: bind reuses the root as the content
 * layout, searches for a QR image, a ShadowContainer and several texts by resource id, and passes
 * them to the constructor. The first child not found makes bind throw a NullPointerException
 * naming its resource.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.ShadowContainer;

public final class LayoutShareWxMiniBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root in both positions.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order follows bind's lookup order, with the root given first twice.
     */
    public LayoutShareWxMiniBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView qrCode,
            @NonNull ShadowContainer shadowContainer, @NonNull TextView descText,
            @NonNull TextView nameText, @NonNull TextView priceText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.qrImage = qrCode;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareWxMiniBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast up front with no search, so a root of the wrong type throws ClassCastException
            // before any child lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // Each step records its id before searching, so a break leaves the failing one in id;
            // a missing shadowContainer, for example, leaves the second literal.
            id = 2131297248;
            ImageView qrCode = (ImageView) rootView.findViewById(id);
            if (qrCode == null) {
                break missingId;
            }

            id = 2131298018;
            // ShadowContainer is a widget class from this app's own package; the cast fails with
            // ClassCastException if the view at this id is of another type.
            ShadowContainer shadowContainer = (ShadowContainer) rootView.findViewById(id);
            if (shadowContainer == null) {
                break missingId;
            }

            id = 2131298391;
            TextView descText = (TextView) rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = 2131298685;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131298708;
            TextView priceText = (TextView) rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131298931;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new LayoutShareWxMiniBinding(contentLayout, contentLayout, qrCode,
                    shadowContainer, descText, nameText, priceText, titleText);
        }
        // Maps the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
