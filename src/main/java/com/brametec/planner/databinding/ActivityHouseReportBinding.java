/*
 * Gives typed access to the activity_house_report layout, either by inflating it from the resource
 * or by binding an existing tree. bind looks up seventeen ids in a fixed order under the root. It
 * wraps the toolbar include in ToolbarNoLineBinding and hands everything to the constructor, which
 * fills final fields once. The root must be a ConstraintLayout, and the first id not found aborts
 * with a NullPointerException that names it.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityHouseReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView houseNameText;

  @NonNull
  public final TextView houseAddressText;

  @NonNull
  public final TextView houseAreaText;

  @NonNull
  public final TextView houseTypeText;

  @NonNull
  public final TextView housePriceText;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reportTimeText;

  @NonNull
  public final TextView reportStatusText;

  @NonNull
  public final TextView reportNumberText;

  @NonNull
  public final TextView reportRemarkText;

  @NonNull
  public final TextView reportFooterText;

  /**
   * The arguments follow the lookup order in bind. bind reaches this call only after every lookup
   * has returned a view, so each argument is non-null, as annotated.
   */
  public ActivityHouseReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout houseInfoLayout,
      @NonNull ConstraintLayout houseFinancialLayout,
      @NonNull ConstraintLayout reportInfoLayout, @NonNull ImageView imageView,
      @NonNull TextView houseNameText, @NonNull TextView houseAddressText,
      @NonNull TextView houseAreaText, @NonNull TextView houseTypeText,
      @NonNull TextView housePriceText, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView reportTimeText,
      @NonNull TextView reportStatusText, @NonNull TextView reportNumberText,
      @NonNull TextView reportRemarkText, @NonNull TextView reportFooterText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.houseNameText = houseNameText;
    this.houseAddressText = houseAddressText;
    this.houseAreaText = houseAreaText;
    this.houseTypeText = houseTypeText;
    this.housePriceText = housePriceText;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.reportTimeText = reportTimeText;
    this.reportStatusText = reportStatusText;
    this.reportNumberText = reportNumberText;
    this.reportRemarkText = reportRemarkText;
    this.reportFooterText = reportFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_house_report, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id in id for the
    // error message below. The return inside the block is reached only when every view was found.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The three ConstraintLayout sections must be present in the layout, just like the text
      // views; a layout without one fails bind here.
      id = R.id.houseInfoLayout;
      ConstraintLayout houseInfoLayout = rootView.findViewById(id);
      if (houseInfoLayout == null) {
        break missingId;
      }

      id = R.id.houseFinancialLayout;
      ConstraintLayout houseFinancialLayout = rootView.findViewById(id);
      if (houseFinancialLayout == null) {
        break missingId;
      }

      id = R.id.reportInfoLayout;
      ConstraintLayout reportInfoLayout = rootView.findViewById(id);
      if (reportInfoLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.houseNameText;
      TextView houseNameText = rootView.findViewById(id);
      if (houseNameText == null) {
        break missingId;
      }

      id = R.id.houseAddressText;
      TextView houseAddressText = rootView.findViewById(id);
      if (houseAddressText == null) {
        break missingId;
      }

      id = R.id.houseAreaText;
      TextView houseAreaText = rootView.findViewById(id);
      if (houseAreaText == null) {
        break missingId;
      }

      id = R.id.houseTypeText;
      TextView houseTypeText = rootView.findViewById(id);
      if (houseTypeText == null) {
        break missingId;
      }

      id = R.id.housePriceText;
      TextView housePriceText = rootView.findViewById(id);
      if (housePriceText == null) {
        break missingId;
      }

      // The toolbar is an included layout, so it is found as a plain View and then wrapped by
      // ToolbarNoLineBinding.bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // The recyclerView field is read from the report_recycler_view id, not from an id with the
      // field's name, so renaming either one means updating this lookup.
      id = R.id.report_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportTimeText;
      TextView reportTimeText = rootView.findViewById(id);
      if (reportTimeText == null) {
        break missingId;
      }

      id = R.id.reportStatusText;
      TextView reportStatusText = rootView.findViewById(id);
      if (reportStatusText == null) {
        break missingId;
      }

      id = R.id.reportNumberText;
      TextView reportNumberText = rootView.findViewById(id);
      if (reportNumberText == null) {
        break missingId;
      }

      id = R.id.reportRemarkText;
      TextView reportRemarkText = rootView.findViewById(id);
      if (reportRemarkText == null) {
        break missingId;
      }

      id = R.id.reportFooterText;
      TextView reportFooterText = rootView.findViewById(id);
      if (reportFooterText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityHouseReportBinding((ConstraintLayout) rootView, button, houseInfoLayout,
          houseFinancialLayout, reportInfoLayout, imageView, houseNameText, houseAddressText,
          houseAreaText, houseTypeText, housePriceText, binding_toolbar, recyclerView,
          reportTimeText, reportStatusText, reportNumberText, reportRemarkText, reportFooterText);
    }
    // getResourceName turns the int id into its full package:type/name form. For example, if only
    // reportFooterText is missing, every earlier check passes and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
