/*
 * Wraps the inflated activity_withdraw_success layout and exposes its button, nested toolbar
 * binding and five text views as final fields. The inflate overloads inflate the layout,
 * optionally attach it, then hand the root to bind. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final TextView statusText;

  /**
   * Argument order must match the call in bind: root, button, three layouts, toolbar binding,
   * three images, then five text views.
   */
  public ActivityWithdrawSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView timeText,
      @NonNull TextView bankText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.amountText = amountText;
    this.timeText = timeText;
    this.bankText = bankText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the addView below.
    View root = inflater.inflate(R.layout.activity_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required child is missing the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // The first null lookup breaks out of this block while id still holds that lookup's id; for
    // example, if line2 is absent, id equals R.id.line2 when the message below is built.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created before the image and text lookups continue.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.view1;
      ImageView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      ImageView view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.bankText;
      TextView bankText = rootView.findViewById(id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityWithdrawSuccessBinding((ConstraintLayout) rootView, button, line1, line2,
          line3, binding_toolbar, view1, view2, view3, titleText, amountText, timeText, bankText,
          statusText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
