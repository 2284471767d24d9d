/*
 * Wraps a RelativeLayout root holding two image views; bind finds both images by resource id,
 * reuses the root as the container, and throws NullPointerException naming the first image it
 * cannot find.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRedPosterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * posterImage is stored in firstImage and singleImage in secondImage; bind passes the root as
     * both rootView and containerLayout, so those fields hold one object.
     */
    public LayoutRedPosterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView posterImage, @NonNull ImageView singleImage,
            @NonNull RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.firstImage = posterImage;
        this.secondImage = singleImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedPosterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131297260;
            ImageView firstImage = (ImageView) rootView.findViewById(id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131297261;
            ImageView secondImage = (ImageView) rootView.findViewById(id);
            if (secondImage == null) {
                break missingId;
            }

            // Cast only after both images were found, so a missing image is reported before a root
            // of the wrong type can throw ClassCastException.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            return new LayoutRedPosterBinding(containerLayout, firstImage, secondImage,
                    containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
