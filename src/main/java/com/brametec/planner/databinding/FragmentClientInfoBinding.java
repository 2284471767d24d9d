/*
 * Binds the fragment_client_info layout, whose root is a NestedScrollView holding twenty-eight
 * TextViews. inflate builds the tree and hands the root to bind. bind looks up each TextView by
 * its id in a fixed order and passes the whole set to the constructor. A lookup that finds nothing
 * ends bind with a NullPointerException that names the view's resource, so callers get either a
 * complete binding or an exception, never a binding with gaps.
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

public final class FragmentClientInfoBinding implements ViewBinding {

    /**
     * Typed as NestedScrollView because bind casts the root to that class; a layout with a
     * different root type fails at that cast.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The numbers in infoText1 to infoText28 only mirror the order in which bind looks the views
     * up and the order of the constructor parameters.
     */
    @NonNull
    public final TextView infoText1;

    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    @NonNull
    public final TextView infoText4;

    @NonNull
    public final TextView infoText5;

    @NonNull
    public final TextView infoText6;

    @NonNull
    public final TextView infoText7;

    @NonNull
    public final TextView infoText8;

    @NonNull
    public final TextView infoText9;

    @NonNull
    public final TextView infoText10;

    @NonNull
    public final TextView infoText11;

    @NonNull
    public final TextView infoText12;

    @NonNull
    public final TextView infoText13;

    @NonNull
    public final TextView infoText14;

    @NonNull
    public final TextView infoText15;

    @NonNull
    public final TextView infoText16;

    @NonNull
    public final TextView infoText17;

    @NonNull
    public final TextView infoText18;

    @NonNull
    public final TextView infoText19;

    @NonNull
    public final TextView infoText20;

    @NonNull
    public final TextView infoText21;

    @NonNull
    public final TextView infoText22;

    @NonNull
    public final TextView infoText23;

    @NonNull
    public final TextView infoText24;

    @NonNull
    public final TextView infoText25;

    @NonNull
    public final TextView infoText26;

    @NonNull
    public final TextView infoText27;

    @NonNull
    public final TextView infoText28;

    /**
     * All twenty-eight parameters share the TextView type, so the compiler cannot catch a swapped
     * pair. The order here must stay in step with the new call at the end of bind.
     */
    public FragmentClientInfoBinding(@NonNull NestedScrollView rootView,
    @NonNull TextView infoText1,
    @NonNull TextView infoText2,
    @NonNull TextView infoText3,
    @NonNull TextView infoText4,
    @NonNull TextView infoText5,
    @NonNull TextView infoText6,
    @NonNull TextView infoText7,
    @NonNull TextView infoText8,
    @NonNull TextView infoText9,
    @NonNull TextView infoText10,
    @NonNull TextView infoText11,
    @NonNull TextView infoText12,
    @NonNull TextView infoText13,
    @NonNull TextView infoText14,
    @NonNull TextView infoText15,
    @NonNull TextView infoText16,
    @NonNull TextView infoText17,
    @NonNull TextView infoText18,
    @NonNull TextView infoText19,
    @NonNull TextView infoText20,
    @NonNull TextView infoText21,
    @NonNull TextView infoText22,
    @NonNull TextView infoText23,
    @NonNull TextView infoText24,
    @NonNull TextView infoText25,
    @NonNull TextView infoText26,
    @NonNull TextView infoText27,
    @NonNull TextView infoText28) {
        // Plain assignment with no checks; a binding built directly with this constructor has only
        // the guarantees its caller gives.
        this.rootView = rootView;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        this.infoText13 = infoText13;
        this.infoText14 = infoText14;
        this.infoText15 = infoText15;
        this.infoText16 = infoText16;
        this.infoText17 = infoText17;
        this.infoText18 = infoText18;
        this.infoText19 = infoText19;
        this.infoText20 = infoText20;
        this.infoText21 = infoText21;
        this.infoText22 = infoText22;
        this.infoText23 = infoText23;
        this.infoText24 = infoText24;
        this.infoText25 = infoText25;
        this.infoText26 = infoText26;
        this.infoText27 = infoText27;
        this.infoText28 = infoText28;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the scroll container itself, which is what a fragment or activity should use as
        // its content view.
        return rootView;
    }

    @NonNull
    public static FragmentClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentClientInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false still lets the parent create the
        // root's layout params. The root is then attached only by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_client_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        
        return bind(root);
    }

    /**
     * Walks the ids inside a labelled block, so one shared error path at its end can report
     * whichever lookup failed first.
     */
    @NonNull
    public static FragmentClientInfoBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is assigned before every lookup so that, after a break, it holds the id that was
            // not found.
            id = 2131297075;
            // findViewById searches rootView and all of its descendants. Its result is cast to
            // TextView by the assignment, so a non-TextView under this id throws
            // ClassCastException instead of reaching the missing-view error.
            TextView infoText1 = rootView.findViewById(id);
            if (infoText1 == null) {
                break missingId;
            }

            id = 2131297077;
            TextView infoText2 = rootView.findViewById(id);
            if (infoText2 == null) {
                break missingId;
            }

            // Lookups run in field order, infoText1 through infoText28. If the views for both
            // infoText5 and infoText20 were absent, only the id assigned just before infoText5's
            // lookup would appear in the message.
            id = 2131298237;
            TextView infoText3 = rootView.findViewById(id);
            if (infoText3 == null) {
                break missingId;
            }

            id = 2131298280;
            TextView infoText4 = rootView.findViewById(id);
            if (infoText4 == null) {
                break missingId;
            }

            id = 2131298281;
            TextView infoText5 = rootView.findViewById(id);
            if (infoText5 == null) {
                break missingId;
            }

            id = 2131298329;
            TextView infoText6 = rootView.findViewById(id);
            if (infoText6 == null) {
                break missingId;
            }

            id = 2131298334;
            TextView infoText7 = rootView.findViewById(id);
            if (infoText7 == null) {
                break missingId;
            }

            id = 2131298335;
            TextView infoText8 = rootView.findViewById(id);
            if (infoText8 == null) {
                break missingId;
            }

            id = 2131298336;
            TextView infoText9 = rootView.findViewById(id);
            if (infoText9 == null) {
                break missingId;
            }

            id = 2131298337;
            TextView infoText10 = rootView.findViewById(id);
            if (infoText10 == null) {
                break missingId;
            }

            id = 2131298339;
            TextView infoText11 = rootView.findViewById(id);
            if (infoText11 == null) {
                break missingId;
            }

            id = 2131298358;
            TextView infoText12 = rootView.findViewById(id);
            if (infoText12 == null) {
                break missingId;
            }

            id = 2131298414;
            TextView infoText13 = rootView.findViewById(id);
            if (infoText13 == null) {
                break missingId;
            }

            id = 2131298415;
            TextView infoText14 = rootView.findViewById(id);
            if (infoText14 == null) {
                break missingId;
            }

            id = 2131298425;
            TextView infoText15 = rootView.findViewById(id);
            if (infoText15 == null) {
                break missingId;
            }

            id = 2131298494;
            TextView infoText16 = rootView.findViewById(id);
            if (infoText16 == null) {
                break missingId;
            }

            id = 2131298525;
            TextView infoText17 = rootView.findViewById(id);
            if (infoText17 == null) {
                break missingId;
            }

            id = 2131298526;
            TextView infoText18 = rootView.findViewById(id);
            if (infoText18 == null) {
                break missingId;
            }

            id = 2131298527;
            TextView infoText19 = rootView.findViewById(id);
            if (infoText19 == null) {
                break missingId;
            }

            id = 2131298624;
            TextView infoText20 = rootView.findViewById(id);
            if (infoText20 == null) {
                break missingId;
            }

            id = 2131298650;
            TextView infoText21 = rootView.findViewById(id);
            if (infoText21 == null) {
                break missingId;
            }

            id = 2131298670;
            TextView infoText22 = rootView.findViewById(id);
            if (infoText22 == null) {
                break missingId;
            }

            id = 2131298766;
            TextView infoText23 = rootView.findViewById(id);
            if (infoText23 == null) {
                break missingId;
            }

            id = 2131298880;
            TextView infoText24 = rootView.findViewById(id);
            if (infoText24 == null) {
                break missingId;
            }

            id = 2131298881;
            TextView infoText25 = rootView.findViewById(id);
            if (infoText25 == null) {
                break missingId;
            }

            id = 2131298886;
            TextView infoText26 = rootView.findViewById(id);
            if (infoText26 == null) {
                break missingId;
            }

            id = 2131298996;
            TextView infoText27 = rootView.findViewById(id);
            if (infoText27 == null) {
                break missingId;
            }

            id = 2131299065;
            TextView infoText28 = rootView.findViewById(id);
            if (infoText28 == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups have succeeded. The cast requires the
            // layout's root view to be a NestedScrollView.
            return new FragmentClientInfoBinding((NestedScrollView) rootView, infoText1, infoText2,
                    infoText3, infoText4, infoText5, infoText6, infoText7, infoText8, infoText9,
                    infoText10, infoText11, infoText12, infoText13, infoText14, infoText15,
                    infoText16, infoText17, infoText18, infoText19, infoText20, infoText21,
                    infoText22, infoText23, infoText24, infoText25, infoText26, infoText27,
                    infoText28);
        }
        // getResourceName gives the full resource name of the failing id, so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
