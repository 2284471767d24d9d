/*
 * Wraps a screen rooted in a LinearLayout that contains an app bar with a collapsing toolbar, a
 * toolbar, a search field, four ImageViews, a button, a SmartRefreshLayout and a RecyclerView,
 * plus a nested status-bar binding. inflate builds the view tree and hands its root to bind. bind
 * performs twelve lookups in a fixed order and calls the constructor only when all of them have
 * succeeded. Each child found is exposed as a public final field, so a caller can attach listeners
 * right after inflation. The first missing child stops the search and raises a
 * NullPointerException that names it.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEditVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LayoutStatusBarBinding idLayoutStatusBar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivScreening;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * The parameters arrive in the same order in which bind finds the views. Four of them are
   * ImageViews, so the compiler cannot catch a swapped argument between them.
   */
  public ActivityEditVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button button,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText etInput,
      @NonNull LayoutStatusBarBinding idLayoutStatusBar, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivScreening,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.collapsingToolbar = collapsingToolbar;
    this.etInput = etInput;
    this.idLayoutStatusBar = idLayoutStatusBar;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivScreening = ivScreening;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with false so that it returns the inflated root, which bind needs.
    // Attaching is done below, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(2131492935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296276;
      // findViewById searches rootView and all its descendants, so views nested inside the app bar
      // or collapsing toolbar are still found directly from the root.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131296460;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296786;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131296941;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = 2131297062;
      // The status-bar child is located as a plain View and then wrapped by
      // LayoutStatusBarBinding.bind. That wrapping runs only if every earlier lookup succeeded.
      View idLayoutStatusBar = rootView.findViewById(id);
      if (idLayoutStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_idLayoutStatusBar = LayoutStatusBarBinding.bind(idLayoutStatusBar);

      id = 2131297101;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = 2131297125;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131297127;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = 2131297256;
      ImageView ivScreening = rootView.findViewById(id);
      if (ivScreening == null) {
        break missingId;
      }

      id = 2131297815;
      // findViewById returns a generic type, so the cast to SmartRefreshLayout happens at this
      // assignment. A view of another class at this id throws ClassCastException instead of
      // reaching the missing-view path.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298165;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131299087;
      // The final lookup. If it succeeds, all twelve required children are known to be non-null
      // when the constructor runs.
      RecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Arguments follow the constructor's
      // parameter order exactly.
      return new ActivityEditVideoListBinding((LinearLayout) rootView, appBarLayout, button,
          collapsingToolbar, etInput, binding_idLayoutStatusBar, ivAdd, ivBack, ivFilter,
          ivScreening, refreshLayout, toolbar, videoRecyclerView);
    }
    // id still holds the value assigned just before the failed lookup. For example, if the toolbar
    // lookup returned null, the message names the toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
