/*
 * Binds item_visitor_detail_info to five typed text views under a ConstraintLayout root. inflate
 * creates the views and passes the root to bind, which checks the ids in order. It either returns
 * a complete binding or throws a NullPointerException naming the first id that is absent.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for item_visitor_detail_info: the root ConstraintLayout and the views its callers use.
 */
public final class ItemVisitorDetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvHidden;

  @NonNull
  public final TextView tvRemark;

  /**
   * Stores the six references without checking them. Only bind guarantees they come from one
   * hierarchy and are non-null.
   */
  public ItemVisitorDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvTime, @NonNull TextView tvHidden,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTime = tvTime;
    this.tvHidden = tvHidden;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only shapes the layout params. With
    // attachToParent true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_visitor_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so a break leaves id on the failing view. If
    // tv_hidden is missing, three lookups succeed and tv_remark is never checked.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_hidden;
      TextView tvHidden = rootView.findViewById(id);
      if (tvHidden == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemVisitorDetailInfoBinding((ConstraintLayout) rootView, tvTitle, tvType, tvTime,
          tvHidden, tvRemark);
    }
    // Only a break reaches this; getResourceName turns the int id into a named resource for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
