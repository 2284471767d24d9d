/*
 * Binds the activity_woniu_commission layout, whose root is a LinearLayout, exposing a button, a
 * nested toolbar binding, a SmartRefreshLayout and a RecyclerView. inflate produces the root and
 * passes it to bind, which resolves the five required ids in order and throws naming the first one
 * missing.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWoniuCommissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.btnConfirm, so the field name differs from the layout id it binds.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final SmartRefreshLayout xRefreshView;

  @NonNull
  public final RecyclerView xRecyclerView;

  /**
   * Also takes the ConstraintLayout that bind requires to exist; argument order must match bind's
   * call.
   */
  public ActivityWoniuCommissionBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull SmartRefreshLayout xRefreshView, @NonNull RecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.xRefreshView = xRefreshView;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWoniuCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWoniuCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; attachment, if requested, is
    // the separate addView.
    View root = inflater.inflate(R.layout.activity_woniu_commission, parent, false);
    // A true attachToParent with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWoniuCommissionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Each null lookup breaks here with id left at the failing id; if xRefreshView is absent, id
    // is R.id.xRefreshView when the message is built.
    missingId: {
      id = R.id.btnConfirm;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.xRefreshView;
      SmartRefreshLayout xRefreshView = rootView.findViewById(id);
      if (xRefreshView == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      RecyclerView xRecyclerView = rootView.findViewById(id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException is
      // thrown.
      return new ActivityWoniuCommissionBinding((LinearLayout) rootView, button, constraintLayout,
          binding_toolbar, xRefreshView, xRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
