/*
 * Binds the house list-item layout to typed view references, and is also used by
 * ItemHouseReportHouseBinding to bind a nested house item. inflate builds the tree from the layout
 * resource, optionally attaches it to parent, and calls bind. bind checks seventeen child views by
 * id in a fixed order and throws a NullPointerException naming the first id whose view is missing.
 * Every check must pass before the constructor runs, so a returned binding holds no null child
 * view.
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
import com.brametec.planner.widget.CustomRoundImageView;

public final class ItemHouseListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Found as CustomRoundImageView, so the view with this id must be that class or a subclass;
   * because findViewById is generic, a mismatch shows up as ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final CustomRoundImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView roomsText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView orientationText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView addressText;

  /**
   * Typed as a plain View, so any view class satisfies this lookup; bind checks only that it
   * exists.
   */
  @NonNull
  public final View divider;

  /**
   * Callers other than bind must pass all eighteen arguments non-null to keep the annotations
   * true; the constructor itself checks none of them.
   */
  public ItemHouseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull ConstraintLayout icon2Layout,
      @NonNull ConstraintLayout subTitleLayout, @NonNull ConstraintLayout tagLayout,
      @NonNull ImageView image, @NonNull CustomRoundImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView areaText,
      @NonNull TextView roomsText, @NonNull TextView floorText, @NonNull TextView orientationText,
      @NonNull TextView yearText, @NonNull TextView distanceText, @NonNull TextView tagText,
      @NonNull TextView addressText, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.areaText = areaText;
    this.roomsText = roomsText;
    this.floorText = floorText;
    this.orientationText = orientationText;
    this.yearText = yearText;
    this.distanceText = distanceText;
    this.tagText = tagText;
    this.addressText = addressText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater use parent for layout parameters only; adding the view to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.item_house_list, parent, false);
    // With attachToParent true, parent must not be null because it is dereferenced here; the view
    // is attached before bind, so a bind failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the view that was not found.
    missingId: {
      id = 2131296582;
      // The four ConstraintLayout containers are checked before any image or text, so a layout
      // missing a container is reported by that container's id.
      ConstraintLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = 2131296583;
      ConstraintLayout icon2Layout = rootView.findViewById(id);
      if (icon2Layout == null) {
        break missingId;
      }

      id = 2131296585;
      ConstraintLayout subTitleLayout = rootView.findViewById(id);
      if (subTitleLayout == null) {
        break missingId;
      }

      id = 2131296718;
      ConstraintLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131297113;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131297163;
      CustomRoundImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131298321;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298443;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298444;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = 2131298473;
      TextView roomsText = rootView.findViewById(id);
      if (roomsText == null) {
        break missingId;
      }

      id = 2131298488;
      TextView floorText = rootView.findViewById(id);
      if (floorText == null) {
        break missingId;
      }

      id = 2131298490;
      TextView orientationText = rootView.findViewById(id);
      if (orientationText == null) {
        break missingId;
      }

      id = 2131298491;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      id = 2131298492;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131298493;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298494;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = 2131299108;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; when this binding is reached through a nested
      // include, that root is the included view, and a different type throws ClassCastException
      // here.
      return new ItemHouseListBinding((ConstraintLayout) rootView, imageLayout, icon2Layout,
          subTitleLayout, tagLayout, image, coverImage, titleText, priceText, areaText, roomsText,
          floorText, orientationText, yearText, distanceText, tagText, addressText, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
