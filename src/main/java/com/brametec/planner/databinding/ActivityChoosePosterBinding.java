/*
 * Holds typed references to the choose-poster screen's button, nested toolbar binding and recycler
 * view, all found under a ConstraintLayout root. The inflate methods create the layout and pass
 * its root to bind. bind checks the three views in order and throws a NullPointerException naming
 * the first missing id.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityChoosePosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityChoosePosterBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_choose_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button field comes from the choose_poster_button id.
      id = R.id.choose_poster_button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must exist before ToolbarNoLineBinding.bind wraps it, so a missing toolbar is
      // reported here under its own id.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The recycler view is the last lookup, so this constructor runs only after all three views
      // are found.
      return new ActivityChoosePosterBinding((ConstraintLayout) rootView, button, binding_toolbar,
          recyclerView);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
