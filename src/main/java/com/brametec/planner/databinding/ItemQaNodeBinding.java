/*
 * Binds a node row whose ConstraintLayout root contains a nested RecyclerViewAtRecycleView, two
 * text views and a plain View. inflate creates the row from a layout resource and delegates to
 * bind. bind resolves the four children by id in order and throws a NullPointerException naming
 * the first absent id.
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

import com.brametec.planner.widget.RecyclerViewAtRecycleView;

public final class ItemQaNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtRecycleView answerRecycler;

  @NonNull
  public final TextView qaAnswerCountList;

  @NonNull
  public final TextView qaAnswerText;

  @NonNull
  public final View qaLine2;

  public ItemQaNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtRecycleView answerRecycler, @NonNull TextView qaAnswerCountList,
      @NonNull TextView qaAnswerText, @NonNull View qaLine2) {
    this.rootView = rootView;
    this.answerRecycler = answerRecycler;
    this.qaAnswerCountList = qaAnswerCountList;
    this.qaAnswerText = qaAnswerText;
    this.qaLine2 = qaLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the row rather than parent, and attaching then happens
    // by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131493246, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaNodeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress. If answerRecycler is found but qaAnswerCountList is not,
    // the break reports the second id.
    missingId: {
      id = 2131297957;
      // The cast requires the child to be a RecyclerViewAtRecycleView. A view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      RecyclerViewAtRecycleView answerRecycler =
          (RecyclerViewAtRecycleView) rootView.findViewById(id);
      if (answerRecycler == null) {
        break missingId;
      }

      id = 2131298730;
      TextView qaAnswerCountList = (TextView) rootView.findViewById(id);
      if (qaAnswerCountList == null) {
        break missingId;
      }

      id = 2131298731;
      TextView qaAnswerText = (TextView) rootView.findViewById(id);
      if (qaAnswerText == null) {
        break missingId;
      }

      id = 2131299112;
      // Only presence is checked for qaLine2, since it is kept as a plain View.
      View qaLine2 = rootView.findViewById(id);
      if (qaLine2 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ItemQaNodeBinding((ConstraintLayout) rootView, answerRecycler, qaAnswerCountList,
          qaAnswerText, qaLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
