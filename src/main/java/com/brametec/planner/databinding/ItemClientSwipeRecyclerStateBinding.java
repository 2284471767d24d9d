/*
 * Binds the item_client_swipe_recycler_state layout to typed fields for three TextViews and four
 * plain Views under a ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind looks up eight IDs in order and either constructs the binding or throws an exception naming
 * the first ID it could not find. getRoot returns the root that bind was given.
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

public final class ItemClientSwipeRecyclerStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final View viewFour;

  /**
   * The parameters follow bind's lookup order. viewOne through viewFour share one type, so a
   * misordered direct call still compiles and puts the wrong view in a field.
   */
  public ItemClientSwipeRecyclerStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull View viewThree, @NonNull TextView textThree, @NonNull View viewFour) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.textThree = textThree;
    this.viewFour = viewFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so a non-null parent only supplies layout parameters, then attaches by hand
   * if asked. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ItemClientSwipeRecyclerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_client_swipe_recycler_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientSwipeRecyclerStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID before searching. For example, when stateViewThree is absent, five
    // lookups succeed, id holds R.id.stateViewThree, and the break leads to the exception below.
    missingId: {
      id = R.id.stateConstraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.stateTextOne;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.stateTextTwo;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.stateViewOne;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.stateViewTwo;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.stateViewThree;
      View viewThree = rootView.findViewById(id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.stateTextThree;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.stateViewFour;
      View viewFour = rootView.findViewById(id);
      if (viewFour == null) {
        break missingId;
      }

      // Reached only when all eight IDs were found; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemClientSwipeRecyclerStateBinding((ConstraintLayout) rootView, constraintLayout,
          textOne, textTwo, viewOne, viewTwo, viewThree, textThree, viewFour);
    }
    // Builds the message from the resource name of the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
