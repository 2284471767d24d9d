/*
 * Binds the activity_mail_list layout. inflate builds the views detached from any parent, and bind
 * walks six ids in order, from ad_manager through tvTitle2, exiting at the first missing one with
 * a NullPointerException that names it. The view at layout_btn_line is not kept as a View but
 * wrapped by ToolbarNoLineBinding.bind, so its children are reached through that nested holder.
 * The final holder exposes a ConstraintLayout root via getRoot.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityMailListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up under the layout id ad_manager; bind maps that snake_case id to this camelCase
     * field.
     */
    @NonNull
    public final ConstraintLayout adManager;

    /**
     * Built in the same bind call as this holder, so the two refer to the same tree for as long as
     * the holder exists.
     */
    @NonNull
    public final ToolbarNoLineBinding layoutBtnLine;

    @NonNull
    public final RecyclerView mailList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    public ActivityMailListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adManager, @NonNull ToolbarNoLineBinding layoutBtnLine,
            @NonNull RecyclerView mailList, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.adManager = adManager;
        this.layoutBtnLine = layoutBtnLine;
        this.mailList = mailList;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws. Inflation itself never
     * attaches, which keeps the returned root as the layout's own view.
     */
    @NonNull
    public static ActivityMailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMailListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad_manager;
            ConstraintLayout adManager = rootView.findViewById(id);
            if (adManager == null) {
                break missingId;
            }

            // Checked as a plain View first, so absence of the included view is reported under
            // layout_btn_line instead of surfacing inside the nested bind.
            id = R.id.layout_btn_line;
            View layoutBtnLine = rootView.findViewById(id);
            if (layoutBtnLine == null) {
                break missingId;
            }
            // The nested holder is created before the remaining lookups, so a later missing id
            // discards it along with everything else.
            ToolbarNoLineBinding binding_layoutBtnLine = ToolbarNoLineBinding.bind(layoutBtnLine);

            id = R.id.mailList;
            RecyclerView mailList = rootView.findViewById(id);
            if (mailList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = rootView.findViewById(id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast of the root to ConstraintLayout happens only here, after all six lookups
            // have succeeded.
            return new ActivityMailListBinding((ConstraintLayout) rootView, adManager,
                    binding_layoutBtnLine, mailList, tvTitle, tvTitle1, tvTitle2);
        }
        // id still holds the last id tried, which is the missing one. For example, if mailList is
        // absent the message ends in com.brametec.planner:id/mailList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
