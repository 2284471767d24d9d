/*
 * Binds the activity_connection_record layout, whose root is a LinearLayout, to typed fields for a
 * button, the included toolbar, a RecyclerView and a SmartRefreshLayout. inflate creates the tree.
 * bind looks each view up under the root in a fixed order and builds the holder only when all four
 * are present. getRoot exposes the LinearLayout for placement.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityConnectionRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityConnectionRecordBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; attaching happens through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connection_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding resolves the toolbar's own children, so a failure inside it surfaces
      // with that layout's missing id before recycler_view is looked up.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh_layout is checked last; if both it and recycler_view were absent, the message
      // would name recycler_view, because the block is left at the first miss.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires a LinearLayout at the top of the layout, matching the return type of getRoot.
      return new ActivityConnectionRecordBinding((LinearLayout) rootView, button, binding_toolbar,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
