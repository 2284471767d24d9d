/*
 * Binds the fragment_client layout to typed fields. These are an EditText, two included
 * sub-layouts (refresh and status bar) wrapped in their own bindings, two ImageViews, five
 * TextViews and a plain View. inflate creates the tree and delegates to bind. bind resolves each
 * view by id in a fixed order and passes them all, with the root, to the constructor. bind returns
 * only after every lookup has found a view; otherwise it throws with the name of the first one
 * that was absent.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class FragmentClientBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    /**
     * Wraps the included refresh view in its own binding, so code reaches that part of the layout
     * through this object rather than through a raw View.
     */
    @NonNull
    public final LayoutRefreshBinding refreshBinding;

    /**
     * Built the same way from the view found under the status bar id, through
     * LayoutStatusBarBinding.bind.
     */
    @NonNull
    public final LayoutStatusBarBinding statusBarBinding;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Stores the references as given and checks nothing; bind is the path that makes sure each one
     * was actually found.
     */
    public FragmentClientBinding(@NonNull ConstraintLayout rootView,
    @NonNull EditText editText,
    @NonNull LayoutRefreshBinding refreshBinding,
    @NonNull LayoutStatusBarBinding statusBarBinding,
    @NonNull ImageView imageView1,
    @NonNull ImageView imageView2,
    @NonNull TextView textView1,
    @NonNull TextView textView2,
    @NonNull TextView textView3,
    @NonNull TextView textView4,
    @NonNull TextView textView5,
    @NonNull View divider) {
        this.rootView = rootView;
        this.editText = editText;
        this.refreshBinding = refreshBinding;
        this.statusBarBinding = statusBarBinding;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent only provides layout params; the manual addView
        // below attaches the root when asked. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }

    @NonNull
    public static FragmentClientBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Setting id before each lookup is what lets the error after the block name the exact
            // view that failed; moving an assignment after its lookup would report the wrong view.
            id = 2131296939;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = 2131297060;
            View refreshView = rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }
            // The include's view must be found before it can be wrapped, which is why the null
            // check comes first.
            LayoutRefreshBinding refreshBinding = LayoutRefreshBinding.bind(refreshView);

            id = 2131297062;
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            LayoutStatusBarBinding statusBarBinding = LayoutStatusBarBinding.bind(statusBar);

            id = 2131297125;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131297145;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131298331;
            // The assignment to TextView fixes findViewById's type parameter, so a view of some
            // other class under this id fails with ClassCastException, not with the missing-view
            // error.
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131298338;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131298341;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            id = 2131298528;
            TextView textView4 = rootView.findViewById(id);
            if (textView4 == null) {
                break missingId;
            }

            id = 2131299049;
            TextView textView5 = rootView.findViewById(id);
            if (textView5 == null) {
                break missingId;
            }

            id = 2131299117;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. The five TextViews and the two
            // ImageViews share a type, so swapping two of them would still compile.
            return new FragmentClientBinding((ConstraintLayout) rootView, editText, refreshBinding,
                    statusBarBinding, imageView1, imageView2, textView1, textView2, textView3,
                    textView4, textView5, divider);
        }
        // Only reached through a break, when id holds the first id whose lookup returned null;
        // getResourceName turns it into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
