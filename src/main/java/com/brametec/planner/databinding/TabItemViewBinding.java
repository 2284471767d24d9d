/*
 * Binds a LinearLayout that holds an ImageView child and a TextView child. inflate builds the view
 * from a layout resource, optionally attaches it to a parent, then passes it to bind, which looks
 * up both children by id. bind either returns a binding that holds all three views in final fields
 * or throws, naming the first id it could not find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

/**
 * Tab选项
 */
public final class TabItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public TabItemViewBinding(@NonNull LinearLayout rootView,
                              @NonNull ImageView icon,
                              @NonNull TextView text) {
        this.root = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabItemViewBinding bind(@NonNull View view) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id just tried; for example, if icon is found but text is not, id equals
        // R.id.text when the message is built.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) view.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) view.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new TabItemViewBinding((LinearLayout) view, icon, text);
        }
        // getResourceName turns the failed id into its resource name for the message and throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can use it for layout
        // parameters yet returns the inflated view rather than the parent; with attachToParent
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(2131493440, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
