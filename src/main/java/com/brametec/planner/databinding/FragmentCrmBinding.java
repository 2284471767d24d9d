/*
 * Binds the fragment_crm layout. Its LinearLayout root holds four ConstraintLayouts, a Material
 * TabLayout, three TextViews and a ViewPager2. inflate creates the tree and delegates to bind.
 * bind resolves the nine views by id in field order and builds the binding, or throws a
 * NullPointerException naming the first missing view. Pairing the TabLayout with the ViewPager2,
 * and any content, is left to the code that uses the binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brametec.planner.R;

public final class FragmentCrmBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * The four ConstraintLayout fields share a type and sit next to each other in the constructor.
     * Their order there must match the order of the new call in bind.
     */
    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    /**
     * Comes from the Material components library, so the view under its id must be that class or a
     * subclass.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    /**
     * A ViewPager2 needs an adapter set by its user before it shows pages; this binding only holds
     * the reference.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentCrmBinding(@NonNull LinearLayout rootView,
    @NonNull ConstraintLayout firstLayout,
    @NonNull ConstraintLayout secondLayout,
    @NonNull ConstraintLayout thirdLayout,
    @NonNull ConstraintLayout fourthLayout,
    @NonNull TabLayout tabLayout,
    @NonNull TextView label1,
    @NonNull TextView label2,
    @NonNull TextView label3,
    @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.tabLayout = tabLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching, and the addView below attaches the
        // root when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_crm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    public static FragmentCrmBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is set before every lookup so the shared error path can name whichever view was
            // missing first.
            id = 2131296575;
            ConstraintLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131296576;
            ConstraintLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131296577;
            ConstraintLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = 2131296578;
            ConstraintLayout fourthLayout = rootView.findViewById(id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = 2131298107;
            // The assignment casts findViewById's result to TabLayout, so a different view class
            // under this id throws ClassCastException instead of the missing-view error.
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131298421;
            TextView label1 = rootView.findViewById(id);
            if (label1 == null) {
                break missingId;
            }

            id = 2131298422;
            TextView label2 = rootView.findViewById(id);
            if (label2 == null) {
                break missingId;
            }

            id = 2131298423;
            TextView label3 = rootView.findViewById(id);
            if (label3 == null) {
                break missingId;
            }

            id = 2131299141;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires the layout's root
            // view to be a LinearLayout.
            return new FragmentCrmBinding((LinearLayout) rootView, firstLayout, secondLayout,
                    thirdLayout, fourthLayout, tabLayout, label1, label2, label3, viewPager);
        }
        // Converts the failing id into its resource name, so the exception message identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
