/*
 * Binds the house detail type-item layout to typed view references. inflate builds the tree from
 * the layout resource, optionally attaches it to parent, and calls bind. bind checks eight child
 * views by id in a fixed order and throws a NullPointerException naming the first missing one. The
 * result exposes the root together with two images and four text views.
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

public final class ItemHouseDetailTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView typeText;

  public ItemHouseDetailTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView areaText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.areaText = areaText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseDetailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent only as the source of layout parameters;
    // attaching happens on the next line if requested.
    View root = inflater.inflate(R.layout.item_house_detail_type, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here; the
    // add happens before bind, so a bind failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDetailTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id still set to the lookup that just failed, which the code
    // after the block turns into the exception message.
    missingId: {
      id = 2131296603;
      // The two ConstraintLayout lookups come first and are required like the rest, so a layout
      // lacking either one fails on that id before any image or text view is checked.
      ConstraintLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = 2131296605;
      ConstraintLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131297113;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297195;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131298583;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298590;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298591;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = 2131298593;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException even though all
      // eight lookups succeeded.
      return new ItemHouseDetailTypeBinding((ConstraintLayout) rootView, areaLayout, phoneLayout,
          iconImage, arrowImage, nameText, priceText, areaText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
