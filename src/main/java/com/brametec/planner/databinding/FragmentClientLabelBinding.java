/*
 * Binds the fragment_client_label layout, whose NestedScrollView root contains the app's
 * FlowLayout and five TextViews. inflate builds the tree and delegates to bind. bind looks up all
 * six child views by id, stopping at the first one that is missing, and calls the constructor. The
 * constructor keeps the FlowLayout and three of the TextViews in fields.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.FlowLayout;

public final class FragmentClientLabelBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    /**
     * Typed as the app's FlowLayout, so the view found under its id must be of that class or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FlowLayout flowLayout;

    /**
     * The label fields are named in storage order. They are filled from the third, fourth and
     * sixth constructor parameters.
     */
    @NonNull
    public final TextView labelText1;

    @NonNull
    public final TextView labelText2;

    @NonNull
    public final TextView labelText3;

    // unusedLabel1 and unusedLabel2 are looked up but not kept
    public FragmentClientLabelBinding(@NonNull NestedScrollView rootView,
    @NonNull FlowLayout flowLayout,
    @NonNull TextView unusedLabel1,
    @NonNull TextView labelText1,
    @NonNull TextView labelText2,
    @NonNull TextView unusedLabel2,
    @NonNull TextView labelText3) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClientLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentClientLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attaching happens only through addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_client_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    public static FragmentClientLabelBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Assigning id before each lookup lets the error after the block name the view whose
            // lookup failed.
            id = 2131297307;
            FlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }

            id = 2131297308;
            // Still required: if this view is missing, bind throws even though the constructor
            // discards the reference.
            TextView unusedLabel1 = rootView.findViewById(id);
            if (unusedLabel1 == null) {
                break missingId;
            }

            id = 2131297309;
            TextView labelText1 = rootView.findViewById(id);
            if (labelText1 == null) {
                break missingId;
            }

            id = 2131297545;
            TextView labelText2 = rootView.findViewById(id);
            if (labelText2 == null) {
                break missingId;
            }

            id = 2131297546;
            TextView unusedLabel2 = rootView.findViewById(id);
            if (unusedLabel2 == null) {
                break missingId;
            }

            id = 2131297547;
            TextView labelText3 = rootView.findViewById(id);
            if (labelText3 == null) {
                break missingId;
            }

            // Argument order has to match the constructor, with the two discarded TextViews in the
            // third and sixth slots. Since all five share a type, a misplaced one still compiles.
            return new FragmentClientLabelBinding((NestedScrollView) rootView, flowLayout,
                    unusedLabel1, labelText1, labelText2, unusedLabel2, labelText3);
        }
        // Reached only through a break, with id holding the first id not found under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
