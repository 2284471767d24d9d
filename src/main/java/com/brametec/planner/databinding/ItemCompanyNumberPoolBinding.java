/*
 * Binds the item_company_number_pool layout, whose RelativeLayout root holds a checkbox and four
 * text views, to typed public fields. inflate creates the layout, optionally adds it to parent,
 * then calls bind. bind looks up the five children by id in turn, throws on the first one that is
 * absent, and otherwise builds the binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemCompanyNumberPoolBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelfNumber;

  @NonNull
  public final TextView tvMineNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  public ItemCompanyNumberPoolBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelfNumber, @NonNull TextView tvMineNumber, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbSelfNumber = cbSelfNumber;
    this.tvMineNumber = tvMineNumber;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemCompanyNumberPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_number_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyNumberPoolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every null lookup breaks to the shared throw below, with id holding the id that failed.
    missingId: {
      id = R.id.cb_self_number;
      CheckBox cbSelfNumber = rootView.findViewById(id);
      if (cbSelfNumber == null) {
        break missingId;
      }

      id = R.id.tv_mine_number;
      TextView tvMineNumber = rootView.findViewById(id);
      if (tvMineNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemCompanyNumberPoolBinding((RelativeLayout) rootView, cbSelfNumber, tvMineNumber,
          tvNumber, tvPrice, tvTime);
    }
    // Turns the failing id into its resource name, e.g. the tv_price entry when that lookup is the
    // first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
