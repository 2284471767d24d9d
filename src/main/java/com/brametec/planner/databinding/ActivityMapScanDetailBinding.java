/*
 * Binds the activity_map_scan_detail layout to typed fields: a button, constraint layouts, a
 * RecyclerView and several text views. Either inflate overload inflates the layout without
 * attaching it and then calls bind. bind checks twelve ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so callers get a binding with every
 * required view present or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityMapScanDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Button found under its own literal id in bind.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  /**
   * Receives the views in bind's lookup order.
   */
  public ActivityMapScanDetailBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull ImageView imageOne,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.recyclerView = recyclerView;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  /**
   * Returns the root that bind cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapScanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapScanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; a true value
    // with a null parent makes that call throw.
    View root = inflater.inflate(R.layout.activity_map_scan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapScanDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the first missing view.
    int id;
    // Any break leaves the block with id set to the lookup that failed. For example, a missing
    // image view leaves id at 2131297280, and the exception message names that resource.
    missingId: {
      id = 2131296420;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296719;
      ConstraintLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131296720;
      ConstraintLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131296722;
      ConstraintLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131297280;
      // The assignment casts to ImageView, so a different widget at this id throws
      // ClassCastException instead of taking the break.
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297922;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298671;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298926;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131299005;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131299006;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131299007;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131299009;
      TextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned views.
      return new ActivityMapScanDetailBinding((LinearLayout) rootView, actionButton, layoutOne,
          layoutTwo, layoutThree, imageOne, recyclerView, textOne, textTwo, textThree, textFour,
          textFive, textSix);
    }
    // getResourceName supplies the package:type/name text for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
