/*
 * Gives typed access to a layout rooted in a ConstraintLayout that contains a button, a text
 * input, a nested toolbar, two RecyclerViews, a TextView and a TipView from the app's own widget
 * package. inflate creates the root and passes it to bind. bind looks up seven children in
 * sequence and reaches the constructor only after all of them are found. A missing child produces
 * a NullPointerException with the resource name instead of a binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.TipView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final ToolbarNoLineBinding idToolbar;

  @NonNull
  public final RecyclerView rvFeedBack;

  @NonNull
  public final RecyclerView rvTip;

  @NonNull
  public final TipView tvViewTip;

  /**
   * References are stored exactly as passed, with no checks. Null-freedom holds only for instances
   * built through bind.
   */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText etFeedBack, @NonNull ToolbarNoLineBinding idToolbar,
      @NonNull RecyclerView rvFeedBack, @NonNull RecyclerView rvTip,
      @NonNull TextView tvImageCount, @NonNull TipView tvViewTip) {
    this.rootView = rootView;
    this.button = button;
    this.etFeedBack = etFeedBack;
    this.idToolbar = idToolbar;
    this.rvFeedBack = rvFeedBack;
    this.rvTip = rvTip;
    this.tvViewTip = tvViewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root for bind. A true
    // attachToParent flag requires a non-null parent, because addView is called on it below.
    View root = inflater.inflate(2131492937, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296417;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296894;
      EditText etFeedBack = rootView.findViewById(id);
      if (etFeedBack == null) {
        break missingId;
      }

      id = 2131297066;
      View idToolbar = rootView.findViewById(id);
      if (idToolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own ToolbarNoLineBinding rather than stored as a raw
      // View.
      ToolbarNoLineBinding binding_idToolbar = ToolbarNoLineBinding.bind(idToolbar);

      // The two RecyclerViews are told apart only by id, so swapping rvFeedBack and rvTip in the
      // constructor call would still compile.
      id = 2131297918;
      RecyclerView rvFeedBack = rootView.findViewById(id);
      if (rvFeedBack == null) {
        break missingId;
      }

      id = 2131297919;
      RecyclerView rvTip = rootView.findViewById(id);
      if (rvTip == null) {
        break missingId;
      }

      id = 2131298417;
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = 2131298191;
      // Because findViewById is generic, this assignment casts to TipView. A view of another class
      // at this id throws ClassCastException rather than taking the missing-view path.
      TipView tvViewTip = rootView.findViewById(id);
      if (tvViewTip == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails if the layout's root has a different type.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, button, etFeedBack,
          binding_idToolbar, rvFeedBack, rvTip, tvImageCount, tvViewTip);
    }
    // Only a break reaches this line, so id names the first child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
