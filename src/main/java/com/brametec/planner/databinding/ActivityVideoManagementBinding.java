/*
 * Binds the activity_video_management layout. inflate builds the tree, and bind finds three
 * required children and builds the result from them. Two of those children, the
 * layoutRefreshMargin and toolbar views, are wrapped in their own binding classes as soon as each
 * is found. So if the later tabLayout lookup fails, bind still throws its NullPointerException
 * after those nested bindings were built. getRoot returns the LinearLayout root.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.brametec.planner.R;

public final class ActivityVideoManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding created from the view found under R.id.layoutRefreshMargin.
   */
  @NonNull
  public final LayoutRefreshMarginBinding layoutRefreshMargin;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  public ActivityVideoManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshMarginBinding layoutRefreshMargin, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutRefreshMargin = layoutRefreshMargin;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoManagementBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report which of
    // layoutRefreshMargin, toolbar or tabLayout was missing first.
    missingId: {
      id = R.id.layoutRefreshMargin;
      View layoutRefreshMargin = rootView.findViewById(id);
      if (layoutRefreshMargin == null) {
        break missingId;
      }
      LayoutRefreshMarginBinding binding_layoutRefreshMargin = LayoutRefreshMarginBinding.bind(layoutRefreshMargin);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVideoManagementBinding((LinearLayout) rootView,
          binding_layoutRefreshMargin, binding_toolbar, tabLayout);
    }
    // Turns the failed id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
