/*
 * Holds direct references to the views of the house resource list item, so callers can reach them
 * without calling findViewById again. inflate builds R.layout.item_house_resource without
 * attaching it, adds it to a parent if asked, and passes the root to bind. bind looks up fifteen
 * child ids in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. The root must be a LinearLayout, because bind casts it to one.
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
import com.brametec.planner.widget.CustomRoundImageView;

public final class ItemHouseResourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CustomRoundImageView roundImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this, after every lookup has returned non-null, so nothing here checks the
   * arguments again.
   */
  public ItemHouseResourceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout extraLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull ImageView extraImage, @NonNull TextView areaText,
      @NonNull View divider, @NonNull ImageView thumbImage, @NonNull ImageView arrowImage,
      @NonNull CustomRoundImageView roundImage, @NonNull TextView nameText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.areaText = areaText;
    this.divider = divider;
    this.thumbImage = thumbImage;
    this.arrowImage = arrowImage;
    this.roundImage = roundImage;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent, when given, only supplies layout params
    // and the call returns the item itself rather than the parent.
    View root = inflater.inflate(R.layout.item_house_resource, parent, false);
    // The item is added by hand only when asked, so with attachToParent true the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseResourceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break leaves the block with id still holding the id just tried and skips the return, so
    // the code below runs only when a lookup fails.
    missingId: {
      id = R.id.cardLayout;
      // findViewById searches rootView and all its descendants, so these ids can sit at any depth.
      // The fixed order of lookups decides which id is reported when several are missing.
      ConstraintLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      ConstraintLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.extraImage;
      ImageView extraImage = rootView.findViewById(id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.areaText;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.roundImage;
      // The result of the generic findViewById is cast to CustomRoundImageView on assignment. A
      // view with this id of any other type throws ClassCastException, not the missing-view
      // exception.
      CustomRoundImageView roundImage = rootView.findViewById(id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ItemHouseResourceBinding((LinearLayout) rootView, cardLayout, headerLayout,
          itemLayout, extraLayout, titleText, subtitleText, priceText, extraImage, areaText,
          divider, thumbImage, arrowImage, roundImage, nameText, statusText);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // priceText is the first lookup to fail, the message ends with
    // com.brametec.planner:id/priceText.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails here, when bind runs, rather than later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
