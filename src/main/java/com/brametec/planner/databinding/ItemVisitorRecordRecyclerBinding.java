/*
 * Binds item_visitor_record_recycler, giving typed access to an avatar, name, level, time, house
 * text, status icon and text, an add icon and a plain marker view. inflate creates the hierarchy
 * and delegates to bind, which resolves nine ids in a fixed order. Success yields one binding
 * holding all ten references; the first failed lookup ends in a NullPointerException carrying that
 * view's resource name.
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

/**
 * View binding for item_visitor_record_recycler: the root ConstraintLayout and the views its callers use.
 */
public final class ItemVisitorRecordRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View viewInvalidMark;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  /**
   * Assigns the ten references unchecked. bind is what proves each exists before calling this.
   */
  public ItemVisitorRecordRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvLevel,
      @NonNull TextView tvTime, @NonNull View viewInvalidMark, @NonNull TextView tvHouse,
      @NonNull ImageView ivAddIcon, @NonNull ImageView ivStatus, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.viewInvalidMark = viewInvalidMark;
    this.tvHouse = tvHouse;
    this.ivAddIcon = ivAddIcon;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added below only when asked. Passing
    // attachToParent true with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_visitor_record_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorRecordRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // A break skips straight to the throw with id holding the failed lookup. For example, if
    // iv_status is missing, seven lookups succeed, tv_status is never searched, and the message
    // names iv_status.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_invalid_mark;
      View viewInvalidMark = rootView.findViewById(id);
      if (viewInvalidMark == null) {
        break missingId;
      }

      id = R.id.tv_house;
      TextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = rootView.findViewById(id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // All nine lookups passed. The cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemVisitorRecordRecyclerBinding((ConstraintLayout) rootView, ivAvatar, tvName,
          tvLevel, tvTime, viewInvalidMark, tvHouse, ivAddIcon, ivStatus, tvStatus);
    }
    // getResourceName converts the int id into its resource name so the error identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
