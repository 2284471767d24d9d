/*
 * Binds the views of the house type summary item, so code can fill its text fields without
 * searching the tree. inflate creates R.layout.item_house_type_all without attaching it, adds it
 * to a parent if asked, and passes the root to bind. bind resolves thirteen child ids in order and
 * throws on the first one that is absent. Several fields come from ids with a type prefix:
 * titleText, priceText, areaText, statusText and divider are read from typeTitleText,
 * typePriceText, typeAreaText, typeStatusText and typeDivider. The root must be a
 * ConstraintLayout.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemHouseTypeAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  public ItemHouseTypeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout managerLayout,
      @NonNull ImageView iconImage,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView titleText, @NonNull TextView countText, @NonNull TextView priceText,
      @NonNull TextView areaText, @NonNull TextView floorText, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.priceText = priceText;
    this.areaText = areaText;
    this.floorText = floorText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from that parent and
    // still return the item view, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_house_type_all, parent, false);
    if (attachToParent) {
      // The item is added only when asked, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseTypeAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return, so the throw below runs only after a failed lookup. For example,
    // if iconImage is absent, the two layout lookups have already passed and id holds
    // R.id.iconImage.
    missingId: {
      id = R.id.typeLayout;
      // The local itemLayout is read from R.id.typeLayout, not from an id named itemLayout.
      // Renaming that id in the layout must be matched here.
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.managerLayout;
      ConstraintLayout managerLayout = rootView.findViewById(id);
      if (managerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.typeTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.typePriceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.typeAreaText;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.floorText;
      TextView floorText = rootView.findViewById(id);
      if (floorText == null) {
        break missingId;
      }

      id = R.id.typeStatusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.typeDivider;
      // divider is typed as a plain View, so a view of any type with this id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast fixes the root type. A root that is not a ConstraintLayout throws
      // ClassCastException, even after all thirteen lookups succeed.
      return new ItemHouseTypeAllBinding((ConstraintLayout) rootView, itemLayout, managerLayout,
          iconImage, leftLayout, rightLayout, titleText, countText, priceText, areaText, floorText,
          statusText, dateText, divider);
    }
    // The failing id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
