/*
 * Binds a layout whose LinearLayout root contains two included sub-layouts, a refresh layout and a
 * toolbar, each wrapped in its own binding. Inflation and direct binding both funnel into bind.
 * bind finds each included root by id and wraps it, and it throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityChannelMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  public ActivityChannelMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshBinding layoutRefresh, @NonNull ToolbarNoLineBinding toolbar) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind sees the layout root itself; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(2131492917, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131297060;
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      // The refresh layout is resolved and wrapped before the toolbar is looked up, so a missing
      // toolbar is reported only after LayoutRefreshBinding.bind has already run.
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityChannelMemberBinding((LinearLayout) rootView, binding_layoutRefresh,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
