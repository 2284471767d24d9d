/*
 * Binds the item_select_bank_card layout: a ConstraintLayout root with an icon, a right_direction
 * image and a tv_title text view, each held in a final field. inflate builds the tree and hands it
 * to bind. bind checks all three children before constructing the binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemSelectBankCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightDirection;

  @NonNull
  public final TextView tvTitle;

  public ItemSelectBankCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView rightDirection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightDirection = rightDirection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so only layout params come from parent; the addView below attaches the view
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBankCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order icon, right_direction, tv_title decides which name is reported. With icon
    // present and the other two absent, the message names right_direction.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right_direction;
      ImageView rightDirection = rootView.findViewById(id);
      if (rightDirection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Construction happens only after all three children are found, and the cast requires the
      // layout root to be a ConstraintLayout.
      return new ItemSelectBankCardBinding((ConstraintLayout) rootView, icon, rightDirection,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
