/*
 * Inflates the activity_input_commission layout, which has a ConstraintLayout root, and keeps its
 * confirm button, input field, pay-password text and a nested toolbar binding. Both inflate
 * overloads end in bind, which looks up four ids in order and throws on the first one missing. The
 * included toolbar view is wrapped in a ToolbarNoLineBinding as soon as it is found, before the
 * last lookup.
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

public final class ActivityInputCommissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etInputCommission;

  @NonNull
  public final ToolbarNoLineBinding include;

  @NonNull
  public final TextView tvPayPassword;

  /**
   * Stores the references without checking them; bind is the path that guarantees they are
   * non-null.
   */
  public ActivityInputCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etInputCommission,
      @NonNull ToolbarNoLineBinding include, @NonNull TextView tvPayPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInputCommission = etInputCommission;
    this.include = include;
    this.tvPayPassword = tvPayPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_input_commission, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCommissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_input_commission;
      EditText etInputCommission = rootView.findViewById(id);
      if (etInputCommission == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View and then handed to ToolbarNoLineBinding.bind, since the toolbar's
      // own child views belong to that binding.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_include = ToolbarNoLineBinding.bind(include);

      id = R.id.tv_pay_password;
      TextView tvPayPassword = rootView.findViewById(id);
      if (tvPayPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type throws ClassCastException here.
      return new ActivityInputCommissionBinding((ConstraintLayout) rootView, btnConfirm,
          etInputCommission, binding_include, tvPayPassword);
    }
    // For example, a missing et_input_commission leaves that id in id, and the message ends in
    // id/et_input_commission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
