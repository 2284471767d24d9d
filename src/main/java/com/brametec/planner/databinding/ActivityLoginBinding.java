/*
 * Wraps the activity_login layout in a holder of typed view references. inflate creates the tree
 * detached and passes its root to bind. bind resolves fifteen ids in a fixed order, stops at the
 * first id with no view, and turns that id into a NullPointerException carrying its resource name.
 * Only when every lookup succeeds does it cast the root to RelativeLayout and build the holder,
 * whose final fields then stay fixed.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.MobileEditText;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * These containers are typed as ConstraintLayout, and bind casts each found view to that type
     * on assignment. Changing their tag in the layout therefore requires changing these types.
     */
    @NonNull
    public final ConstraintLayout clFunctional;

    @NonNull
    public final ConstraintLayout clWechat;

    @NonNull
    public final EditText etAccount;

    /**
     * Typed as the custom MobileEditText, so the view with id etMobile must be that class or a
     * subclass of it.
     */
    @NonNull
    public final MobileEditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final TextView tvAccountLogin;

    @NonNull
    public final TextView tvAllLogin;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvFindPassword;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginTell;

    @NonNull
    public final TextView tvProtocol;

    /**
     * Parameters follow bind's lookup order. Nothing is validated, so a direct caller can build a
     * holder from any views.
     */
    public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout clFunctional, @NonNull ConstraintLayout clWechat,
            @NonNull EditText etAccount, @NonNull MobileEditText etMobile, @NonNull EditText etPassword,
            @NonNull ImageView imageView6, @NonNull TextView tvAccountLogin,
            @NonNull TextView tvAllLogin, @NonNull TextView tvConnect, @NonNull TextView tvFindPassword,
            @NonNull TextView tvLogin, @NonNull TextView tvLoginTell, @NonNull TextView tvProtocol,
            @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.clFunctional = clFunctional;
        this.clWechat = clWechat;
        this.etAccount = etAccount;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.imageView6 = imageView6;
        this.tvAccountLogin = tvAccountLogin;
        this.tvAllLogin = tvAllLogin;
        this.tvConnect = tvConnect;
        this.tvFindPassword = tvFindPassword;
        this.tvLogin = tvLogin;
        this.tvLoginTell = tvLoginTell;
        this.tvProtocol = tvProtocol;
    }

    /**
     * Returns the same RelativeLayout the holder was built on: the view inflate created, or the
     * one passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), which leaves the root without a parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs. A
        // non-null parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Adding to parent afterwards has the same end result as attaching during inflation, but
        // keeps the binding's root as the inflated view. A null parent here throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so whenever control leaves the block by break it
        // holds the id that was not found.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.clFunctional;
            ConstraintLayout clFunctional = rootView.findViewById(id);
            if (clFunctional == null) {
                break missingId;
            }

            id = R.id.clWechat;
            ConstraintLayout clWechat = rootView.findViewById(id);
            if (clWechat == null) {
                break missingId;
            }

            id = R.id.etAccount;
            EditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            // findViewById's generic result is cast to MobileEditText on assignment. A view with
            // this id of another class fails with ClassCastException before the null check, so
            // that case is not reported as a missing view.
            id = R.id.etMobile;
            MobileEditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.tvAccountLogin;
            TextView tvAccountLogin = rootView.findViewById(id);
            if (tvAccountLogin == null) {
                break missingId;
            }

            id = R.id.tvAllLogin;
            TextView tvAllLogin = rootView.findViewById(id);
            if (tvAllLogin == null) {
                break missingId;
            }

            id = R.id.tvConnect;
            TextView tvConnect = rootView.findViewById(id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tvFindPassword;
            TextView tvFindPassword = rootView.findViewById(id);
            if (tvFindPassword == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvLoginTell;
            TextView tvLoginTell = rootView.findViewById(id);
            if (tvLoginTell == null) {
                break missingId;
            }

            id = R.id.tvProtocol;
            TextView tvProtocol = rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            // Built only after all lookups pass. The root cast throws ClassCastException if the
            // layout root is not a RelativeLayout.
            return new ActivityLoginBinding((RelativeLayout) rootView, checkBox, clFunctional,
                    clWechat, etAccount, etMobile, etPassword, imageView6, tvAccountLogin, tvAllLogin,
                    tvConnect, tvFindPassword, tvLogin, tvLoginTell, tvProtocol, tvRegister);
        }
        // Converts the failing id to its full resource name, for example
        // com.brametec.planner:id/etPassword, which the message appends to its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
