/*
 * Binds a screen whose LinearLayout root holds two included layouts, each wrapped in its own
 * nested binding: LayoutRefreshBinding for the refresh area and ToolbarHasLineBinding for the
 * toolbar. bind finds both by id, the refresh area first, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityTradingRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshBinding refreshLayout;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  public ActivityTradingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshBinding refreshLayout, @NonNull ToolbarHasLineBinding toolbar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493034, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the failure path can report it; it is definitely assigned on
    // every path because each break follows an assignment.
    int id;
    missingId: {
      id = 2131297060;
      View refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The found view is passed to LayoutRefreshBinding.bind, and the refreshLayout field holds
      // that binding, not the raw view.
      LayoutRefreshBinding binding_refreshLayout = LayoutRefreshBinding.bind(refreshLayout);

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      // Reached only when both included views were found; the cast requires a LinearLayout root.
      return new ActivityTradingRecordBinding((LinearLayout) rootView, binding_refreshLayout,
          binding_toolbar);
    }
    // id still holds the id of the failed lookup, so a missing toolbar is reported by the
    // toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
