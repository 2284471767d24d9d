/*
 * Wraps a layout whose LinearLayout root holds a refresh sub-layout and a toolbar sub-layout, each
 * bound through its own nested binding. inflate builds the view tree and delegates to bind, which
 * resolves both children by ID and throws naming the first one missing.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshBinding refresh;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  public ActivityNewMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshBinding refresh, @NonNull ToolbarNoLineBinding toolbar) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using the parent only for layout parameters, then attached
    // explicitly. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(2131492981, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMemberBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // The refresh child is checked before the toolbar. A break leaves id set to the failed lookup,
    // which the code after this block reports.
    missingId: {
      id = 2131297060;
      View refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_refresh = LayoutRefreshBinding.bind(refresh);

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // The cast assumes the root is a LinearLayout. Any other root type fails here with a
      // ClassCastException.
      return new ActivityNewMemberBinding((LinearLayout) rootView, binding_refresh, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
