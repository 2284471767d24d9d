/*
 * Wraps the activity_map_scan_history layout, which holds two includes: a refresh layout and a
 * toolbar, each exposed as its own nested binding. bind looks up the root of each include by id,
 * null-checks it and passes it to that include's bind. The first missing root produces a
 * NullPointerException naming its resource.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityMapScanHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included refresh layout; its inner views are reached through it.
   */
  @NonNull
  public final LayoutRefreshBinding refreshLayout;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  public ActivityMapScanHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshBinding refreshLayout, @NonNull ToolbarNoLineBinding toolbar) {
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
  public static ActivityMapScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below must have a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map_scan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapScanHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the first missing view.
    int id;
    // For example, if the refresh include is absent, id is still 2131297060 at the break, and the
    // message names that resource.
    missingId: {
      id = 2131297060;
      View refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; LayoutRefreshBinding.bind handles the views
      // inside it.
      LayoutRefreshBinding binding_refreshLayout = LayoutRefreshBinding.bind(refreshLayout);

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // Both nested bindings exist at this point, and the cast requires a LinearLayout root.
      return new ActivityMapScanHistoryBinding((LinearLayout) rootView, binding_refreshLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
