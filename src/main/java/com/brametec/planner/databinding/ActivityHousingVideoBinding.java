/*
 * Gives typed access to the activity_housing_video layout, whose root must be a ConstraintLayout.
 * bind wraps the toolbar include in ToolbarNoLineBinding, then checks titleText, durationText and
 * viewCountText in that order. It returns a binding only when all four are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityHousingVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView viewCountText;

  public ActivityHousingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull TextView titleText,
      @NonNull TextView durationText, @NonNull TextView viewCountText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.durationText = durationText;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHousingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHousingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only supplies layout params.
    // Attaching waits for attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_housing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousingVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is created before the text lookups. A missing text view can
      // therefore abort bind after that wrapper has already been built.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // Each step stores its id before the lookup so that a break leaves the failing id for the
      // message. For example, a missing durationText is reported even when viewCountText is also
      // absent.
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.viewCountText;
      TextView viewCountText = rootView.findViewById(id);
      if (viewCountText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, and it throws
      // ClassCastException if the root has another type.
      return new ActivityHousingVideoBinding((ConstraintLayout) rootView, binding_toolbar,
          titleText, durationText, viewCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
