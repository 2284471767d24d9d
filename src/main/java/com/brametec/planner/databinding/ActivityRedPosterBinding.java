/*
 * Binds the views of the activity_red_poster layout: two included subtrees, two LinearLayouts, a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads inflate the layout without letting
 * the inflater attach it, add it to the parent if requested, and call bind. bind searches for each
 * id in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRedPosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the LayoutRedPosterBinding built from the view found under R.id.include.
   */
  @NonNull
  public final LayoutRedPosterBinding include;

  @NonNull
  public final ToolbarNoLineBinding include3;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNodataContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView scRedPoster;

  public ActivityRedPosterBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutRedPosterBinding include, @NonNull ToolbarNoLineBinding include3,
      @NonNull LinearLayout ll, @NonNull LinearLayout llNodataContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView scRedPoster) {
    this.rootView = rootView;
    this.include = include;
    this.include3 = include3;
    this.ll = ll;
    this.llNodataContainer = llNodataContainer;
    this.refreshLayout = refreshLayout;
    this.scRedPoster = scRedPoster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToRoot false the returned view is the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_red_poster, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPosterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // include is searched first, so if it is missing nothing else is looked up and its name is
      // reported.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Errors raised inside LayoutRedPosterBinding.bind propagate unchanged rather than going
      // through the missing-id message.
      LayoutRedPosterBinding binding_include = LayoutRedPosterBinding.bind(include);

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_include3 = ToolbarNoLineBinding.bind(include3);

      id = 2131297392;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_nodata_container;
      LinearLayout llNodataContainer = rootView.findViewById(id);
      if (llNodataContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sc_red_poster;
      RecyclerView scRedPoster = rootView.findViewById(id);
      if (scRedPoster == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ActivityRedPosterBinding((RelativeLayout) rootView, binding_include,
          binding_include3, ll, llNodataContainer, refreshLayout, scRedPoster);
    }
    // Example: if sc_red_poster is the only missing view, all five earlier lookups pass, id is
    // R.id.sc_red_poster, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
