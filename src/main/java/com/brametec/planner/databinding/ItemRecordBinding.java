/*
 * Holds the six TextViews of the item_record layout beneath a ConstraintLayout root. inflate
 * builds the layout and hands its root to bind. bind finds each TextView by id in order, throws on
 * the first absent one, and otherwise constructs the holder with every view it found.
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

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moneyYes;

  @NonNull
  public final TextView moneyYesTitle;

  @NonNull
  public final TextView moneyYesTitleNumber;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTitle;

  public ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moneyYes,
      @NonNull TextView moneyYesTitle, @NonNull TextView moneyYesTitleNumber,
      @NonNull TextView tvRecordTime, @NonNull TextView tvState, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.moneyYes = moneyYes;
    this.moneyYesTitle = moneyYesTitle;
    this.moneyYesTitleNumber = moneyYesTitleNumber;
    this.tvRecordTime = tvRecordTime;
    this.tvState = tvState;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned with layout params from
    // parent. It is added to parent below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id set to the TextView id that failed. A full pass returns from inside, so
    // the code after the block runs only on failure.
    missingId: {
      id = 2131298311;
      TextView moneyYes = rootView.findViewById(id);
      if (moneyYes == null) {
        break missingId;
      }

      id = 2131298379;
      TextView moneyYesTitle = rootView.findViewById(id);
      if (moneyYesTitle == null) {
        break missingId;
      }

      id = 2131298628;
      TextView moneyYesTitleNumber = rootView.findViewById(id);
      if (moneyYesTitleNumber == null) {
        break missingId;
      }

      id = 2131298646;
      TextView tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = 2131298685;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = 2131298966;
      TextView tvStateTitle = rootView.findViewById(id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six lookups pass.
      return new ItemRecordBinding((ConstraintLayout) rootView, moneyYes, moneyYesTitle,
          moneyYesTitleNumber, tvRecordTime, tvState, tvStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
