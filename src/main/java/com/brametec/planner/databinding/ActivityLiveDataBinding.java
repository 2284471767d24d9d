/*
 * Gives typed access to three views of the activity_live_data layout. inflate builds the tree and
 * passes its root to bind, which finds btnSend, etContent and tvScore by id and throws a
 * NullPointerException naming the first one absent. getRoot returns the ConstraintLayout root of
 * the resulting holder.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityLiveDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvScore;

    public ActivityLiveDataBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
            @NonNull EditText etContent, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etContent = etContent;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. Inflation itself never attaches, so the
     * root handed to bind is always the layout's own view and never parent.
     */
    @NonNull
    public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_live_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveDataBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out with id still set to it. Since btnSend is checked first, a
        // layout lacking both btnSend and tvScore reports btnSend.
        missingId: {
            id = R.id.btnSend;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes only after all three lookups pass, and it throws
            // ClassCastException if the root is another type.
            return new ActivityLiveDataBinding((ConstraintLayout) rootView, btnSend, etContent,
                    tvScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
