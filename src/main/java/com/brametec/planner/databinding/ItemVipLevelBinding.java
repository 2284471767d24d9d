/*
 * Binds item_vip_level to typed fields for a card with tag, title and price texts plus a
 * background view. inflate builds the views and calls bind, which looks up eight ids in order.
 * bind constructs the binding only when all are present; the first absent id is reported by
 * resource name in a NullPointerException.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for item_vip_level: the root ConstraintLayout and the views its callers use.
 */
public final class ItemVipLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewVip;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewAnimBg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSuffix;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvAveragePrice;

  /**
   * Keeps the nine references as passed. Unlike bind, it checks nothing.
   */
  public ItemVipLevelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewVip,
      @NonNull View viewAnimBg, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSuffix, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvAveragePrice) {
    this.rootView = rootView;
    this.cardViewVip = cardViewVip;
    this.viewAnimBg = viewAnimBg;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvPriceSuffix = tvPriceSuffix;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvAveragePrice = tvAveragePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below. With attachToParent false, the
    // root keeps parent-based layout params but stays outside the parent, the form RecyclerView
    // item views need because RecyclerView attaches them itself.
    View root = inflater.inflate(R.layout.item_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLevelBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw with id still set to the failing
    // view. For example, if only tv_price is absent, the first four lookups succeed, the last
    // three never run, and the message names tv_price.
    missingId: {
      id = R.id.card_view_vip;
      CardView cardViewVip = rootView.findViewById(id);
      if (cardViewVip == null) {
        break missingId;
      }

      id = R.id.view_anim_bg;
      View viewAnimBg = rootView.findViewById(id);
      if (viewAnimBg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_suffix;
      TextView tvPriceSuffix = rootView.findViewById(id);
      if (tvPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      TextView tvAveragePrice = rootView.findViewById(id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Another root type throws
      // ClassCastException here.
      return new ItemVipLevelBinding((ConstraintLayout) rootView, cardViewVip, viewAnimBg, tvTag,
          tvTitle, tvPrice, tvPriceSuffix, tvOriginalPrice, tvAveragePrice);
    }
    // Reached only through a break. getResourceName maps the int id to its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
