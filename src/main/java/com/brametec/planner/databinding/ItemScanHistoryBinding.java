/*
 * Binds the item_scan_history layout: a SwipeLayout root, an action button, a ConstraintLayout
 * content area and three text views, kept in final fields. inflate creates the tree and passes it
 * to bind. bind resolves the children in a fixed order and throws, naming the first one that is
 * absent.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.brametec.planner.R;

public final class ItemScanHistoryBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  public ItemScanHistoryBinding(@NonNull SwipeLayout rootView, @NonNull Button btnAction,
      @NonNull ConstraintLayout contentLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.contentLayout = contentLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only borrows parent's layout params; attaching happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so a break carries the failing ID to the resource-name
    // lookup below. The order is btn_action, content_layout, then tv_scan_first to tv_scan_third.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The swipe layout is the bound view itself, so it comes from a cast rather than
      // findViewById and needs no missing-view check. A root of another type throws
      // ClassCastException here, before any text view is looked up.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_scan_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_scan_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_scan_third;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      return new ItemScanHistoryBinding((SwipeLayout) rootView, btnAction, contentLayout,
          swipeLayout, tvFirst, tvSecond, tvThird);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message. For example, an absent tv_scan_second is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
