/*
 * Holds the four TextViews of the item_red_package_recycler layout under a RelativeLayout root.
 * inflate builds the layout and passes its root to bind. bind finds each TextView by id, throws on
 * the first absent one, and otherwise builds the holder around that root.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemRedPackageRecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeftAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvRedTime;

  public ItemRedPackageRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLeftAmount, @NonNull TextView tvPayAmount, @NonNull TextView tvPayName,
      @NonNull TextView tvRedTime) {
    this.rootView = rootView;
    this.tvLeftAmount = tvLeftAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayName = tvPayName;
    this.tvRedTime = tvRedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that this call returns it, not parent. A
    // non-null parent is needed only when attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.item_red_package_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageRecyclerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id keeps the value last tried, so a break carries the failed id to the message below. A full
    // pass returns inside the block.
    missingId: {
      id = 2131298370;
      TextView tvLeftAmount = rootView.findViewById(id);
      if (tvLeftAmount == null) {
        break missingId;
      }

      id = 2131298708;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = 2131298861;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = 2131298939;
      TextView tvRedTime = rootView.findViewById(id);
      if (tvRedTime == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout. Another type fails with ClassCastException after
      // all four lookups pass.
      return new ItemRedPackageRecyclerBinding((RelativeLayout) rootView, tvLeftAmount,
          tvPayAmount, tvPayName, tvRedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
