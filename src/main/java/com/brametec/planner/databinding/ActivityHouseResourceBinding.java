/*
 * Gives typed access to the activity_house_resource layout, whose root must be a RelativeLayout.
 * bind finds the empty_view and toolbar includes and wraps each in its own binding. It then finds
 * the recycler_view list and the refresh_layout SmartRefreshLayout. A missing id is reported by
 * name through a NullPointerException.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHouseResourceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutCollectHouseEmptyBinding emptyView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityHouseResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCollectHouseEmptyBinding emptyView, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The optional attach on the next lines needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty view is an included layout, so it is found as a plain View and passed to
      // LayoutCollectHouseEmptyBinding.bind to be wrapped.
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutCollectHouseEmptyBinding binding_emptyView = LayoutCollectHouseEmptyBinding.bind(emptyView);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findViewById is generic, so the SmartRefreshLayout type comes from this assignment. If the
      // view with this id has a different class, a ClassCastException is thrown instead of the
      // missing-id error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityHouseResourceBinding((RelativeLayout) rootView, binding_emptyView,
          binding_toolbar, recyclerView, refreshLayout);
    }
    // Only a null lookup reaches this point. id still holds the last id tried, and getResourceName
    // expands it to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
