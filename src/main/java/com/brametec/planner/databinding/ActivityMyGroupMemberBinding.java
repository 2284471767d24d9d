/*
 * Wraps a layout whose root is a LinearLayout holding two included sub-layouts, a refresh section
 * and a toolbar, each held as its own nested binding. Both inflate overloads end in bind, which
 * finds each child by ID, binds the nested layout and stops at the first child that is absent.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyGroupMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshBinding refresh;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  public ActivityMyGroupMemberBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout parameters from the
    // parent, and attaching is done separately below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(2131492976, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupMemberBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still set
    // to the lookup that failed. For example, a found refresh but a missing toolbar leaves id at
    // 2131297066.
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

      return new ActivityMyGroupMemberBinding((LinearLayout) rootView, binding_refresh,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
