/*
 * Binds a search bar layout: bind looks up a text input and two icons by resource id, in that
 * order, and passes them with the root, cast to ConstraintLayout, to the constructor. The first
 * view not found makes bind throw a NullPointerException naming its resource.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView searchIcon;

    public LayoutSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
            @NonNull ImageView clearIcon, @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id holds the literal of the current search, so a missing clear icon leaves the
            // second literal in id for the error message.
            id = 2131296940;
            EditText searchInput = (EditText) rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131297268;
            ImageView clearIcon = (ImageView) rootView.findViewById(id);
            if (clearIcon == null) {
                break missingId;
            }

            id = 2131297269;
            ImageView searchIcon = (ImageView) rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a wrong root type
            // surfaces as ClassCastException rather than the missing-view error.
            return new LayoutSearchBinding((ConstraintLayout) rootView, searchInput, clearIcon,
                    searchIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
