/*
 * Binds the house-parse item layout, whose root is a LinearLayout, to typed references for three
 * images, two containers, a RecyclerView and eight text views. inflate builds the tree from the
 * layout resource, optionally attaches it to parent, and calls bind. bind checks fourteen ids in a
 * fixed order and throws a NullPointerException naming the first missing one. Every checked view
 * is also stored, so the binding exposes the root plus all fourteen children.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemHouseParseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * A LinearLayout container separate from tagText; the view with this id must be a LinearLayout
   * or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The binding sets no adapter or layout manager on this list; it only locates the view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView roomsText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tagText;

  public ItemHouseParseBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull LinearLayout tagLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView areaText, @NonNull TextView roomsText, @NonNull TextView floorText,
      @NonNull TextView dateText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.tagLayout = tagLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.areaText = areaText;
    this.roomsText = roomsText;
    this.floorText = floorText;
    this.dateText = dateText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent as the source of layout parameters without adding the
    // root, so attaching is controlled only by attachToParent.
    View root = inflater.inflate(R.layout.item_house_parse, parent, false);
    // A true attachToParent requires a non-null parent; the view is added before bind, so a
    // failure in bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseParseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break out of this block carries the exact id
    // that came back null.
    missingId: {
      id = 2131297198;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297292;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297294;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297416;
      // The header RelativeLayout and the RecyclerView are checked after this container, so their
      // absence is only reported once all three images and tagLayout are found.
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131297887;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297934;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298572;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298577;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298579;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298580;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = 2131298581;
      TextView roomsText = rootView.findViewById(id);
      if (roomsText == null) {
        break missingId;
      }

      id = 2131298604;
      TextView floorText = rootView.findViewById(id);
      if (floorText == null) {
        break missingId;
      }

      id = 2131298605;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298606;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException here
      // after all fourteen lookups have succeeded.
      return new ItemHouseParseBinding((LinearLayout) rootView, firstImage, secondImage, thirdImage,
          tagLayout, headerLayout, recyclerView, titleText, subtitleText, priceText, areaText,
          roomsText, floorText, dateText, tagText);
    }
    // getResourceName converts the failing id into a readable package:type/entry name, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
