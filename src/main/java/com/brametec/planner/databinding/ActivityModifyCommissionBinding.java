/*
 * Binds the activity_modify_commission layout, whose root is a ConstraintLayout, to typed fields
 * including a button, an EditText, text views and a nested toolbar binding. Both inflate overloads
 * inflate the layout unattached and call bind. bind checks nine ids in a fixed order and builds
 * the binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing resource.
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
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityModifyCommissionBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other layouts, this root is a ConstraintLayout, and the
   * cast in bind enforces that.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  public ActivityModifyCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull EditText editText, @NonNull ToolbarNoLineBinding toolbar, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.editText = editText;
    this.toolbar = toolbar;
    this.textOne = textOne;
    this.textThree = textThree;
  }

  /**
   * Covariant override returning the ConstraintLayout root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent triggers addView on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_modify_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCommissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the first missing view.
    int id;
    // A break exits with id set to the failed lookup. For example, a missing edit field leaves id
    // at 2131296917, and the resulting message names that resource.
    missingId: {
      id = 2131296434;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296573;
      ConstraintLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131296644;
      ConstraintLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131296703;
      ConstraintLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131296917;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include's root is null-checked, then ToolbarNoLineBinding.bind wraps it.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131298409;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298692;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298951;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityModifyCommissionBinding((ConstraintLayout) rootView, actionButton,
          layoutOne, layoutTwo, layoutThree, editText, binding_toolbar, textOne, textTwo,
          textThree);
    }
    // Runs only after a break; getResourceName turns the failed id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
