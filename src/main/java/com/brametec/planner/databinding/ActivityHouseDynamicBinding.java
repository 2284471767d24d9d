/*
 * Gives typed access to the activity_house_dynamic layout. inflate builds the view tree and passes
 * it to bind. bind finds the refresh_margin and toolbar includes under the root, wraps each in its
 * own binding, and returns them with the root cast to LinearLayout. A missing id stops bind with a
 * NullPointerException that names it.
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

public final class ActivityHouseDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshMarginBinding refreshMargin;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  public ActivityHouseDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshMarginBinding refreshMargin, @NonNull ToolbarHasLineBinding toolbar) {
    this.rootView = rootView;
    this.refreshMargin = refreshMargin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can take layout params from
    // the parent without attaching the view. Attaching happens on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseDynamicBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the message names the view that was not found.
    // The checks run in order, so if both are missing, refresh_margin is the one reported.
    missingId: {
      id = R.id.refresh_margin;
      View refreshMargin = rootView.findViewById(id);
      if (refreshMargin == null) {
        break missingId;
      }
      LayoutRefreshMarginBinding binding_refreshMargin = LayoutRefreshMarginBinding.bind(refreshMargin);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      return new ActivityHouseDynamicBinding((LinearLayout) rootView, binding_refreshMargin,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
