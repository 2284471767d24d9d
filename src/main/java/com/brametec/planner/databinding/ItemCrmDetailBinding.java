/*
 * Wraps the views of the item_crm_detail layout in typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout and hands it to bind, which finds
 * each child by id and feeds them to the constructor. bind can also be called alone on a tree
 * inflated elsewhere. A binding is produced only when all four children exist; otherwise bind
 * throws, naming the first one it could not find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemCrmDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  public ItemCrmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutOne, @NonNull LinearLayout linearLayoutTwo,
      @NonNull TextView textViewOne, @NonNull TextView textViewTwo) {
    this.rootView = rootView;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build layout params without attaching the
    // view. Attachment is done just below, only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_crm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Each lookup breaks out of this block on the first null, so the error names the earliest
    // missing id in this order even if later ones are missing too. Reaching the return means every
    // view was found.
    missingId: {
      id = R.id.linear_layout_one;
      LinearLayout linearLayoutOne = rootView.findViewById(id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = R.id.linear_layout_two;
      LinearLayout linearLayoutTwo = rootView.findViewById(id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = R.id.text_view_one;
      TextView textViewOne = rootView.findViewById(id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.text_view_two;
      TextView textViewTwo = rootView.findViewById(id);
      if (textViewTwo == null) {
        break missingId;
      }

      return new ItemCrmDetailBinding((ConstraintLayout) rootView, linearLayoutOne, linearLayoutTwo,
          textViewOne, textViewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
