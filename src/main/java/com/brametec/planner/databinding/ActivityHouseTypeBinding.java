/*
 * Gives typed access to the activity_house_type layout, which pairs a left and a right
 * RecyclerView inside typeContainer under a RelativeLayout root. bind wraps the toolbar include in
 * ToolbarHasLineBinding, then checks typeContainer, left_recycler_view and right_recycler_view in
 * that order, and stops at the first missing id with a NullPointerException that names it.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityHouseTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  @NonNull
  public final RelativeLayout typeContainer;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  public ActivityHouseTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarHasLineBinding toolbar, @NonNull RelativeLayout typeContainer,
      @NonNull RecyclerView leftRecyclerView, @NonNull RecyclerView rightRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.typeContainer = typeContainer;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attachToRoot is false. Attaching
    // waits for attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns a run of null checks into one exit. A break skips the constructor
    // call and falls through to the shared error, with id still set to the view that was missing.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      id = R.id.typeContainer;
      RelativeLayout typeContainer = rootView.findViewById(id);
      if (typeContainer == null) {
        break missingId;
      }

      // The two lists map to left_recycler_view and right_recycler_view. For example, if only the
      // right one is missing, toolbar, typeContainer and the left list pass, and the message names
      // right_recycler_view.
      id = R.id.left_recycler_view;
      RecyclerView leftRecyclerView = rootView.findViewById(id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_recycler_view;
      RecyclerView rightRecyclerView = rootView.findViewById(id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. The cast runs only after all four lookups succeed, and
      // it throws ClassCastException if the layout's root is another type.
      return new ActivityHouseTypeBinding((RelativeLayout) rootView, binding_toolbar, typeContainer,
          leftRecyclerView, rightRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
