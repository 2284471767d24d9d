/*
 * Keeps direct references to the child views of the item_recommend_select layout, rooted in a
 * CardView that includes a CheckBox. inflate builds the layout and passes its root to bind. bind
 * looks up fifteen children by id in a fixed order, throws naming the first absent one, and
 * otherwise constructs the holder. The constructor only stores references, and getRoot returns the
 * same CardView bind received.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.CustomRoundImageView;

public final class ItemRecommendSelectBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The CheckBox keeps its own checked state, and nothing in this class reads or sets it.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clStyle;

  /**
   * Declared as plain View, so any view class under its id passes bind.
   */
  @NonNull
  public final View ivDivide;

  @NonNull
  public final ImageView ivFilling;

  @NonNull
  public final CustomRoundImageView ivRecommendation;

  @NonNull
  public final TextView tvOppoName;

  @NonNull
  public final TextView tvRecommendBudget;

  @NonNull
  public final TextView tvRecommendCuisine;

  @NonNull
  public final TextView tvRecommendLocation;

  @NonNull
  public final TextView tvRecommendStyle;

  @NonNull
  public final TextView tvRecommended;

  public ItemRecommendSelectBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clBudget, @NonNull ConstraintLayout clCuisine,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clStyle,
      @NonNull ImageView ivBadge, @NonNull View ivDivide, @NonNull ImageView ivFilling,
      @NonNull CustomRoundImageView ivRecommendation, @NonNull TextView tvOppoName,
      @NonNull TextView tvRecommendBudget, @NonNull TextView tvRecommendCuisine,
      @NonNull TextView tvRecommendLocation, @NonNull TextView tvRecommendStyle,
      @NonNull TextView tvRecommended) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clLocation = clLocation;
    this.clStyle = clStyle;
    this.ivDivide = ivDivide;
    this.ivFilling = ivFilling;
    this.ivRecommendation = ivRecommendation;
    this.tvOppoName = tvOppoName;
    this.tvRecommendBudget = tvRecommendBudget;
    this.tvRecommendCuisine = tvRecommendCuisine;
    this.tvRecommendLocation = tvRecommendLocation;
    this.tvRecommendStyle = tvRecommendStyle;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root and uses parent only for
    // layout params. With true it would return parent, which bind could neither search correctly
    // nor cast to CardView.
    View root = inflater.inflate(R.layout.item_recommend_select, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView. The cast in the final statement runs only after all fifteen
   * lookups succeed, so a wrong root type fails there with ClassCastException.
   */
  @NonNull
  public static ItemRecommendSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id equal to the id of the view that was not found. A full pass returns inside
    // the block, so the lines after it run only on failure.
    missingId: {
      id = 2131296494;
      // The generic findViewById result is cast to CheckBox on assignment. A view of another class
      // under this id throws ClassCastException here rather than reaching the null check.
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = 2131296590;
      ConstraintLayout clBudget = rootView.findViewById(id);
      if (clBudget == null) {
        break missingId;
      }

      id = 2131296591;
      ConstraintLayout clCuisine = rootView.findViewById(id);
      if (clCuisine == null) {
        break missingId;
      }

      id = 2131296609;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = 2131296610;
      ConstraintLayout clStyle = rootView.findViewById(id);
      if (clStyle == null) {
        break missingId;
      }

      id = 2131297022;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = 2131297024;
      View ivDivide = rootView.findViewById(id);
      if (ivDivide == null) {
        break missingId;
      }

      id = 2131297113;
      ImageView ivFilling = rootView.findViewById(id);
      if (ivFilling == null) {
        break missingId;
      }

      id = 2131297200;
      CustomRoundImageView ivRecommendation = rootView.findViewById(id);
      if (ivRecommendation == null) {
        break missingId;
      }

      id = 2131298469;
      TextView tvOppoName = rootView.findViewById(id);
      if (tvOppoName == null) {
        break missingId;
      }

      id = 2131298612;
      TextView tvRecommendBudget = rootView.findViewById(id);
      if (tvRecommendBudget == null) {
        break missingId;
      }

      id = 2131298613;
      TextView tvRecommendCuisine = rootView.findViewById(id);
      if (tvRecommendCuisine == null) {
        break missingId;
      }

      id = 2131298614;
      TextView tvRecommendLocation = rootView.findViewById(id);
      if (tvRecommendLocation == null) {
        break missingId;
      }

      id = 2131298615;
      TextView tvRecommendStyle = rootView.findViewById(id);
      if (tvRecommendStyle == null) {
        break missingId;
      }

      id = 2131298616;
      TextView tvRecommended = rootView.findViewById(id);
      if (tvRecommended == null) {
        break missingId;
      }

      return new ItemRecommendSelectBinding((CardView) rootView, cbSelect, clBudget, clCuisine,
          clLocation, clStyle, ivBadge, ivDivide, ivFilling, ivRecommendation, tvOppoName,
          tvRecommendBudget, tvRecommendCuisine, tvRecommendLocation, tvRecommendStyle,
          tvRecommended);
    }
    // getResourceName converts the failed id into its resource name, so the message names the
    // layout entry. If cbSelect is absent, for example, the first id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
