/*
 * Keeps direct references to the child views of the item_recommend layout, rooted in a CardView.
 * inflate builds the layout and passes its root to bind. bind looks up fifteen children by id in a
 * fixed order, throws on the first one absent, and otherwise constructs the holder. The
 * constructor only stores references, getRoot returns the same CardView bind received, and all
 * fields are final.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.CustomRoundImageView;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView recommendBadge;

  @NonNull
  public final ImageView recommendFilling;

  /**
   * The view under this id must be a CustomRoundImageView or a subclass, because bind assigns the
   * lookup result to that type.
   */
  @NonNull
  public final CustomRoundImageView recommendImage;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvCuisine;

  @NonNull
  public final TextView tvFeaturedNote;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStyle;

  public ItemRecommendBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clBudget,
      @NonNull ConstraintLayout clCuisine, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView clStyle,
      @NonNull View dividerLine, @NonNull ImageView recommendBadge,
      @NonNull ImageView recommendFilling, @NonNull CustomRoundImageView recommendImage,
      @NonNull TextView recommendName, @NonNull TextView tvBudget, @NonNull TextView tvCuisine,
      @NonNull TextView tvFeaturedNote, @NonNull TextView tvLocation, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.dividerLine = dividerLine;
    this.recommendBadge = recommendBadge;
    this.recommendFilling = recommendFilling;
    this.recommendImage = recommendImage;
    this.recommendName = recommendName;
    this.tvBudget = tvBudget;
    this.tvCuisine = tvCuisine;
    this.tvFeaturedNote = tvFeaturedNote;
    this.tvLocation = tvLocation;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, with layout params from parent, is returned
    // instead of parent. bind needs that root to find the children and to cast it to CardView.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, since the final cast requires it. That cast runs only after all
   * fifteen lookups pass, so a wrong root type surfaces as ClassCastException rather than as a
   * missing view.
   */
  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every break exits with id still holding the id that was just tried. A full pass returns from
    // inside the block, so the two lines after it run only on failure.
    missingId: {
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

      id = 2131296607;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = 2131296608;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = 2131297022;
      ImageView clStyle = rootView.findViewById(id);
      if (clStyle == null) {
        break missingId;
      }

      id = 2131297024;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = 2131297113;
      ImageView recommendBadge = rootView.findViewById(id);
      if (recommendBadge == null) {
        break missingId;
      }

      id = 2131297190;
      ImageView recommendFilling = rootView.findViewById(id);
      if (recommendFilling == null) {
        break missingId;
      }

      id = 2131297199;
      // findViewById is generic, so its result is cast to CustomRoundImageView on assignment. A
      // view of another class under this id throws ClassCastException here instead of reaching the
      // null check.
      CustomRoundImageView recommendImage = rootView.findViewById(id);
      if (recommendImage == null) {
        break missingId;
      }

      id = 2131298469;
      TextView recommendName = rootView.findViewById(id);
      if (recommendName == null) {
        break missingId;
      }

      id = 2131298608;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = 2131298609;
      TextView tvCuisine = rootView.findViewById(id);
      if (tvCuisine == null) {
        break missingId;
      }

      id = 2131298610;
      TextView tvFeaturedNote = rootView.findViewById(id);
      if (tvFeaturedNote == null) {
        break missingId;
      }

      id = 2131298611;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = 2131298617;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      return new ItemRecommendBinding((CardView) rootView, clBudget, clCuisine, clLocation,
          clContainer, clStyle, dividerLine, recommendBadge, recommendFilling, recommendImage,
          recommendName, tvBudget, tvCuisine, tvFeaturedNote, tvLocation, tvStyle);
    }
    // getResourceName gives the entry name for the failed id. If only the fourth lookup fails, for
    // example, id holds the fourth id and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
