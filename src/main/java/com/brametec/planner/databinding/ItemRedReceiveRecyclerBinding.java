/*
 * Holds an ImageView and three TextViews of the item_red_receive_recycler layout under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind finds each
 * child by id in order, throws on the first absent one, and otherwise wraps them with the root.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemRedReceiveRecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvRedTime;

  public ItemRedReceiveRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgReward, @NonNull TextView tvPayAmount, @NonNull TextView tvPayName,
      @NonNull TextView tvRedTime) {
    this.rootView = rootView;
    this.imgReward = imgReward;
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
  public static ItemRedReceiveRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the new root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_red_receive_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedReceiveRecyclerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break carries the id just tried to the message below. A full pass returns from inside the
    // block.
    missingId: {
      id = 2131297248;
      ImageView imgReward = rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      id = 2131298708;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = 2131298893;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = 2131298895;
      TextView tvRedTime = rootView.findViewById(id);
      if (tvRedTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all four lookups pass.
      return new ItemRedReceiveRecyclerBinding((RelativeLayout) rootView, imgReward, tvPayAmount,
          tvPayName, tvRedTime);
    }
    // getResourceName turns the failed id into its entry name. If imgReward is absent, for
    // example, the first id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
