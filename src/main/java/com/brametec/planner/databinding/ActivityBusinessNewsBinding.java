/*
 * Binds the business news layout, which has only two included layouts, a refresh area and a
 * toolbar, each wrapped in its own binding. inflate builds the layout and passes its root to bind,
 * and bind can also attach to an existing view tree. bind throws with the name of the first
 * missing id, checking refresh before toolbar.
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

public final class ActivityBusinessNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshBinding refresh;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Stores the nested bindings without checking them; only bind performs the lookups.
   */
  public ActivityBusinessNewsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBusinessNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than the parent, so bind searches the
    // right view; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_business_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessNewsBinding bind(@NonNull View rootView) {
    // Each check leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refresh;
      // refresh is an included layout, so it is found as a plain View and its inner views are left
      // to LayoutRefreshBinding.
      View refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_refresh = LayoutRefreshBinding.bind(refresh);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // The root cast requires the layout's outer element to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ActivityBusinessNewsBinding((LinearLayout) rootView, binding_refresh,
          binding_toolbar);
    }
    // The message gives the full name in the form package:id/entry, e.g. ending in id/refresh when
    // that include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
