/*
 * Holds direct references to the views of the activity_hosting_dial layout so callers reach them
 * without repeated lookups. The inflate methods build the view tree from that layout, optionally
 * attach it to a parent, and pass the root to bind. bind finds each required view by id under the
 * root and hands them to the constructor. An instance exists only when every looked-up view was
 * found; otherwise bind throws and names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityHostingDialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  public ActivityHostingDialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clDial,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddress, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the same LinearLayout that bind cast the root to, so callers can pass it to
   * setContentView or add it to another container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityHostingDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params suited to that container;
   * attaching happens separately through addView. When attachToParent is true, parent must not be
   * null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityHostingDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hosting_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view. rootView must be a
   * LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityHostingDialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_dial;
      ConstraintLayout clDial = rootView.findViewById(id);
      if (clDial == null) {
        break missingId;
      }

      // The toolbar is an included layout: its root is found by the include id and passed to
      // ToolbarNoLineBinding.bind, and that binding object, not the raw view, is kept.
      id = R.id.include_toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityHostingDialBinding((LinearLayout) rootView, clAddress, clDial,
          binding_toolbar, recyclerView, tvAddress, tvPhone);
    }
    // If cl_address is absent, id still holds R.id.cl_address. The message then ends with its
    // package-qualified name, such as com.brametec.planner:id/cl_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
