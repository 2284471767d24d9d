/*
 * Keeps direct references to the child views of the item_qa_node_second layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands its root to bind. bind checks seven
 * children by id in a fixed order and throws on the first absent one before constructing the
 * holder. getRoot returns the same root instance that bind received.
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

public final class ItemQaNodeSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnQuestion1;

  @NonNull
  public final Button btnQuestion2;

  @NonNull
  public final ConstraintLayout clInputWrapper;

  @NonNull
  public final ImageView ivQuestionTemplateOne;

  @NonNull
  public final ImageView ivQuestionTemplateTwo;

  @NonNull
  public final TextView tvNodeNameSelected;

  public ItemQaNodeSecondBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnQuestion1,
      @NonNull Button btnQuestion2, @NonNull ConstraintLayout clInputWrapper,
      @NonNull ImageView ivQuestionTemplateOne, @NonNull ImageView ivQuestionTemplateTwo,
      @NonNull LinearLayout questionWrapper, @NonNull TextView tvNodeNameSelected) {
    this.rootView = rootView;
    this.btnQuestion1 = btnQuestion1;
    this.btnQuestion2 = btnQuestion2;
    this.clInputWrapper = clInputWrapper;
    this.ivQuestionTemplateOne = ivQuestionTemplateOne;
    this.ivQuestionTemplateTwo = ivQuestionTemplateTwo;
    this.tvNodeNameSelected = tvNodeNameSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaNodeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the inflated root, with layout params taken
    // from parent, rather than returning parent itself.
    View root = inflater.inflate(R.layout.item_qa_node_second, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaNodeSecondBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id set to the lookup that failed. A full pass returns inside the block, so
    // the code after it runs only when a view is absent.
    missingId: {
      id = 2131296423;
      Button btnQuestion1 = rootView.findViewById(id);
      if (btnQuestion1 == null) {
        break missingId;
      }

      id = 2131296445;
      Button btnQuestion2 = rootView.findViewById(id);
      if (btnQuestion2 == null) {
        break missingId;
      }

      id = 2131296533;
      ConstraintLayout clInputWrapper = rootView.findViewById(id);
      if (clInputWrapper == null) {
        break missingId;
      }

      id = 2131297236;
      ImageView ivQuestionTemplateOne = rootView.findViewById(id);
      if (ivQuestionTemplateOne == null) {
        break missingId;
      }

      id = 2131297239;
      ImageView ivQuestionTemplateTwo = rootView.findViewById(id);
      if (ivQuestionTemplateTwo == null) {
        break missingId;
      }

      id = 2131297453;
      LinearLayout questionWrapper = rootView.findViewById(id);
      if (questionWrapper == null) {
        break missingId;
      }

      id = 2131298733;
      TextView tvNodeNameSelected = rootView.findViewById(id);
      if (tvNodeNameSelected == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after every lookup has passed.
      return new ItemQaNodeSecondBinding((ConstraintLayout) rootView, btnQuestion1, btnQuestion2,
          clInputWrapper, ivQuestionTemplateOne, ivQuestionTemplateTwo, questionWrapper,
          tvNodeNameSelected);
    }
    // The message carries the resource name of the failed id rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
