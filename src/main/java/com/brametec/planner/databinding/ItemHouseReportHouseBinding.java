/*
 * Binds the house-report item layout, which nests an included house list item and an around-title
 * section, to typed references. bind checks seven ids in order. For each included view it finds
 * the include root by id and hands it to that nested binding's bind. A missing child inside an
 * include therefore throws from the nested bind before any later outer id is checked.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.brametec.planner.R;

public final class ItemHouseReportHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  /**
   * Holds a full ItemHouseListBinding rather than a View, so the nested item's seventeen child
   * views are reached through this field.
   */
  @NonNull
  public final ItemHouseListBinding houseItem;

  @NonNull
  public final LayoutAroundTitleBinding aroundTitle;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ItemHouseReportHouseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputText, @NonNull ItemHouseListBinding houseItem,
      @NonNull LayoutAroundTitleBinding aroundTitle, @NonNull TextureMapView mapView,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.houseItem = houseItem;
    this.aroundTitle = aroundTitle;
    this.mapView = mapView;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseReportHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout parameters; adding the root is done on the
    // next line when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_house_report_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseReportHouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296927;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      // Only the include root is checked here; ItemHouseListBinding.bind then validates its own
      // seventeen children and requires this root to be a ConstraintLayout.
      id = 2131297053;
      View houseItem = rootView.findViewById(id);
      if (houseItem == null) {
        break missingId;
      }
      ItemHouseListBinding binding_houseItem = ItemHouseListBinding.bind(houseItem);

      id = 2131297065;
      View aroundTitle = rootView.findViewById(id);
      if (aroundTitle == null) {
        break missingId;
      }
      // Whatever LayoutAroundTitleBinding.bind throws propagates unchanged out of this method,
      // skipping this method's own missing-id message.
      LayoutAroundTitleBinding binding_aroundTitle = LayoutAroundTitleBinding.bind(aroundTitle);

      id = 2131297504;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131297749;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131297901;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298764;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The outer root must be a LinearLayout or this cast throws ClassCastException, after both
      // nested bindings have already been built.
      return new ItemHouseReportHouseBinding((LinearLayout) rootView, inputText, binding_houseItem,
          binding_aroundTitle, mapView, ratingBar, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
