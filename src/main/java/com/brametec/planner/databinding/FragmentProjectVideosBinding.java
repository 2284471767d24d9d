/*
 * Binds fragment_project_videos, rooted in a LinearLayout, to a TabLayout and to a nested binding
 * built from the view with id refreshMargin. inflate builds the tree, and bind checks the two ids
 * in order, throwing a NullPointerException that names the first one missing.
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

public final class FragmentProjectVideosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding made from the included refreshMargin view, not the raw View.
   */
  @NonNull
  public final LayoutRefreshMarginBinding refreshMargin;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentProjectVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshMarginBinding refreshMargin, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.refreshMargin = refreshMargin;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root itself because attaching is false. addView afterwards
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.refreshMargin;
      View refreshMargin = rootView.findViewById(R.id.refreshMargin);
      if (refreshMargin == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so the nested bind is never handed null.
      LayoutRefreshMarginBinding binding_refreshMargin = LayoutRefreshMarginBinding.bind(refreshMargin);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, the type getRoot declares; another root type throws
      // ClassCastException.
      return new FragmentProjectVideosBinding((LinearLayout) rootView, binding_refreshMargin,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
