/*
 * Collects the views of a scrolling content layout whose root is a SmartRefreshLayout. bind
 * searches the root for each required child by resource id, checking them one by one in ascending
 * id order, and passes them to the constructor, which keeps views in public final fields. The
 * refresh layout itself needs no search because it is the root. On the first child that cannot be
 * found, bind throws a NullPointerException naming that resource.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutNewHouseContentBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final RecyclerView gridRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView, because bind casts the root and passes it in both positions.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in bind's lookup order, with the root in the first and fifth positions.
     */
    public LayoutNewHouseContentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout bottomLayout,
            @NonNull RecyclerView gridRecyclerView, @NonNull RecyclerView recyclerView2,
            @NonNull NestedScrollView scrollView, @NonNull View dividerView,
            @NonNull View bottomView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.gridRecyclerView = gridRecyclerView;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.bottomView = bottomView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding for rootView, which must itself be a SmartRefreshLayout, or throws
     * NullPointerException naming the first required child that findViewById cannot find.
     */
    @NonNull
    public static LayoutNewHouseContentBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and falls to the error path with id still set to the failed
        // lookup.
        missingId: {
            // id is updated before every search so the error message can name exactly the view
            // that was absent; a missing headerLayout, for example, leaves id at the second
            // literal.
            id = 2131296632;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296633;
            ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131297805;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup and no null check: the root is cast directly, so a root of another type
            // throws ClassCastException at this point, before the remaining children are searched.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = 2131297870;
            RelativeLayout emptyLayout = (RelativeLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = 2131297874;
            RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131297928;
            RecyclerView gridRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (gridRecyclerView == null) {
                break missingId;
            }

            id = 2131297943;
            RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = 2131297994;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131298050;
            // Kept as a plain View without a cast, so any view type with this id satisfies the
            // lookup; only absence makes bind throw.
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131298051;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = 2131298714;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298850;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast again for the first argument; it already passed the same cast
            // above, so this one cannot fail.
            return new LayoutNewHouseContentBinding((SmartRefreshLayout) rootView, contentLayout,
                    headerLayout, recyclerView, refreshLayout, emptyLayout, bottomLayout,
                    gridRecyclerView, recyclerView2, scrollView, dividerView, bottomView, titleText,
                    subtitleText);
        }
        // Resolves the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
