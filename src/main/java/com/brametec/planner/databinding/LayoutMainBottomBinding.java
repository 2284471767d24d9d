/*
 * Holds references to the views of a bottom bar layout so callers can reach them without their own
 * lookups. The static bind method searches a given root view for each required child by resource
 * id in a fixed order, then passes them all to the constructor, which keeps views in public final
 * fields. getRoot hands back the root as a ConstraintLayout. If any lookup returns null, bind
 * stops at that first failure and throws a NullPointerException whose message carries the resource
 * name of the missing id.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMainBottomBinding implements ViewBinding {
    /**
     * The root view bind was given, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final RelativeLayout itemOne;

    @NonNull
    public final RelativeLayout itemThree;

    @NonNull
    public final RelativeLayout itemTwo;

    @NonNull
    public final ConstraintLayout tabOne;

    @NonNull
    public final ConstraintLayout tabThree;

    /**
     * Parameters follow the order in which bind looks the views up, so bind can pass its locals
     * straight through; the NonNull annotations only flag nulls to tools, and nothing here checks
     * them at run time.
     */
    public LayoutMainBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout tabOne, @NonNull ConstraintLayout tabTwo,
            @NonNull ConstraintLayout tabThree, @NonNull ConstraintLayout tabFour,
            @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull ImageView iconFour, @NonNull ImageView iconFive,
            @NonNull ConstraintLayout bottomBar, @NonNull RelativeLayout itemOne,
            @NonNull RelativeLayout itemTwo, @NonNull RelativeLayout itemThree,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
            @NonNull TextView labelSeven) {
        this.rootView = rootView;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.itemOne = itemOne;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
        this.tabOne = tabOne;
        this.tabThree = tabThree;
    }

    /**
     * Satisfies the ViewBinding contract by returning the stored root unchanged.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every required child of rootView and returns a new binding, or throws
     * NullPointerException naming the first child that is absent; findViewById searches rootView
     * itself and its descendants.
     */
    @NonNull
    public static LayoutMainBottomBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read the id of
        // the lookup that failed.
        int id;
        // A break leaves this block and skips the return, landing on the error path; falling
        // through to the return means every lookup succeeded.
        missingId: {
            // Each step stores its id before searching, so on a break id holds exactly the one
            // that failed; if tabOne is found but tabTwo is not, id keeps the second literal and
            // the message names that resource.
            id = 2131296618;
            // findViewById returns a plain View, and this cast throws ClassCastException, not
            // caught here, when the view with that id has another type, so a wrong type fails
            // differently from a missing view.
            ConstraintLayout tabOne = (ConstraintLayout) rootView.findViewById(id);
            if (tabOne == null) {
                break missingId;
            }

            id = 2131296619;
            ConstraintLayout tabTwo = (ConstraintLayout) rootView.findViewById(id);
            if (tabTwo == null) {
                break missingId;
            }

            id = 2131296620;
            ConstraintLayout tabThree = (ConstraintLayout) rootView.findViewById(id);
            if (tabThree == null) {
                break missingId;
            }

            id = 2131296621;
            ConstraintLayout tabFour = (ConstraintLayout) rootView.findViewById(id);
            if (tabFour == null) {
                break missingId;
            }

            id = 2131297205;
            ImageView iconOne = (ImageView) rootView.findViewById(id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131297206;
            ImageView iconTwo = (ImageView) rootView.findViewById(id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131297207;
            ImageView iconThree = (ImageView) rootView.findViewById(id);
            if (iconThree == null) {
                break missingId;
            }

            id = 2131297208;
            ImageView iconFour = (ImageView) rootView.findViewById(id);
            if (iconFour == null) {
                break missingId;
            }

            id = 2131297209;
            ImageView iconFive = (ImageView) rootView.findViewById(id);
            if (iconFive == null) {
                break missingId;
            }

            id = 2131297865;
            ConstraintLayout bottomBar = (ConstraintLayout) rootView.findViewById(id);
            if (bottomBar == null) {
                break missingId;
            }

            id = 2131297866;
            RelativeLayout itemOne = (RelativeLayout) rootView.findViewById(id);
            if (itemOne == null) {
                break missingId;
            }

            id = 2131297867;
            RelativeLayout itemTwo = (RelativeLayout) rootView.findViewById(id);
            if (itemTwo == null) {
                break missingId;
            }

            id = 2131297868;
            RelativeLayout itemThree = (RelativeLayout) rootView.findViewById(id);
            if (itemThree == null) {
                break missingId;
            }

            id = 2131298663;
            TextView labelOne = (TextView) rootView.findViewById(id);
            if (labelOne == null) {
                break missingId;
            }

            id = 2131298664;
            TextView labelTwo = (TextView) rootView.findViewById(id);
            if (labelTwo == null) {
                break missingId;
            }

            id = 2131298665;
            TextView labelThree = (TextView) rootView.findViewById(id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131298666;
            TextView labelFour = (TextView) rootView.findViewById(id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131298667;
            TextView labelFive = (TextView) rootView.findViewById(id);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131298668;
            TextView labelSix = (TextView) rootView.findViewById(id);
            if (labelSix == null) {
                break missingId;
            }

            // labelSeven is checked last even though its id literal is lower than labelOne's; the
            // lookup order, not the numeric value, decides which missing view gets reported when
            // several are absent.
            id = 2131298662;
            TextView labelSeven = (TextView) rootView.findViewById(id);
            if (labelSeven == null) {
                break missingId;
            }

            // The root itself is cast only here, after all children were found, so a root that is
            // not a ConstraintLayout raises ClassCastException instead of the missing-view error.
            return new LayoutMainBottomBinding((ConstraintLayout) rootView, tabOne, tabTwo,
                    tabThree, tabFour, iconOne, iconTwo, iconThree, iconFour, iconFive, bottomBar,
                    itemOne, itemTwo, itemThree, labelOne, labelTwo, labelThree, labelFour,
                    labelFive, labelSix, labelSeven);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the resource rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception, so nothing forces them to catch it; a layout lacking
        // any required id fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
