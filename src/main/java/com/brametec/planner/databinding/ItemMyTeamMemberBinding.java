/*
 * Wraps one inflated, swipeable team-member row and exposes its twelve child views plus the swipe
 * root as final fields. Callers either call inflate, which builds the row from a layout resource
 * and hands it to bind, or call bind on a view they already have. bind looks up each child by
 * resource id in a fixed order and throws a NullPointerException naming the first id that is
 * absent, so a binding returned by bind holds only non-null references. getRoot and vSwipeRoot
 * both give back the same SwipeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

public final class ItemMyTeamMemberBinding implements ViewBinding {
  /**
   * When built through bind, this is the same object as vSwipeRoot; getRoot returns it.
   */
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnTag;

  @NonNull
  public final ImageView icMemberAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvPrimaryCoachPhone;

  @NonNull
  public final ImageView tvPrimaryCoachPhone1;

  @NonNull
  public final TextView tvPrimaryCoachWechat;

  @NonNull
  public final ImageView tvRemoveActionBtn;

  @NonNull
  public final TextView tvServiceDay;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final Button tvTransferActionBtn;

  @NonNull
  public final SwipeLayout vSwipeRoot;

  /**
   * Stores the given views as they are, with no lookup or checking; bind is the path that confirms
   * each one exists before calling here.
   */
  public ItemMyTeamMemberBinding(@NonNull SwipeLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnTag, @NonNull ImageView icMemberAvatar, @NonNull TextView tvNickName,
      @NonNull TextView tvPositionName, @NonNull TextView tvPrimaryCoachPhone,
      @NonNull ImageView tvPrimaryCoachPhone1, @NonNull TextView tvPrimaryCoachWechat,
      @NonNull ImageView tvRemoveActionBtn, @NonNull TextView tvServiceDay,
      @NonNull TextView tvServiceTime, @NonNull Button tvTransferActionBtn,
      @NonNull SwipeLayout vSwipeRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnTag = btnTag;
    this.icMemberAvatar = icMemberAvatar;
    this.tvNickName = tvNickName;
    this.tvPositionName = tvPositionName;
    this.tvPrimaryCoachPhone = tvPrimaryCoachPhone;
    this.tvPrimaryCoachPhone1 = tvPrimaryCoachPhone1;
    this.tvPrimaryCoachWechat = tvPrimaryCoachWechat;
    this.tvRemoveActionBtn = tvRemoveActionBtn;
    this.tvServiceDay = tvServiceDay;
    this.tvServiceTime = tvServiceTime;
    this.tvTransferActionBtn = tvTransferActionBtn;
    this.vSwipeRoot = vSwipeRoot;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes inflate return the row itself rather than the
    // parent, while parent still supplies layout params; attaching is then done by hand, so bind
    // always receives the row's own root. When attachToParent is true, parent is dereferenced and
    // must be non-null.
    View root = inflater.inflate(2131493233, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTeamMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up into id before calling findViewById, so a
    // break leaves id holding the first id not found. For example, if btnDelete is found but
    // btnTag is not, the block exits at the second check and id still holds btnTag's id for the
    // error message.
    missingId: {
      id = 2131297527;
      // The cast throws ClassCastException if the view under this id is not a Button. Lookups run
      // in field order, so the first missing view decides the message.
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = 2131297528;
      Button btnTag = (Button) rootView.findViewById(id);
      if (btnTag == null) {
        break missingId;
      }

      id = 2131297529;
      ImageView icMemberAvatar = (ImageView) rootView.findViewById(id);
      if (icMemberAvatar == null) {
        break missingId;
      }

      id = 2131297531;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = 2131297532;
      TextView tvPositionName = (TextView) rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = 2131297534;
      TextView tvPrimaryCoachPhone = (TextView) rootView.findViewById(id);
      if (tvPrimaryCoachPhone == null) {
        break missingId;
      }

      id = 2131297535;
      ImageView tvPrimaryCoachPhone1 = (ImageView) rootView.findViewById(id);
      if (tvPrimaryCoachPhone1 == null) {
        break missingId;
      }

      id = 2131297537;
      TextView tvPrimaryCoachWechat = (TextView) rootView.findViewById(id);
      if (tvPrimaryCoachWechat == null) {
        break missingId;
      }

      id = 2131297538;
      ImageView tvRemoveActionBtn = (ImageView) rootView.findViewById(id);
      if (tvRemoveActionBtn == null) {
        break missingId;
      }

      id = 2131297539;
      TextView tvServiceDay = (TextView) rootView.findViewById(id);
      if (tvServiceDay == null) {
        break missingId;
      }

      id = 2131297540;
      TextView tvServiceTime = (TextView) rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = 2131297541;
      Button tvTransferActionBtn = (Button) rootView.findViewById(id);
      if (tvTransferActionBtn == null) {
        break missingId;
      }

      // The swipe root needs no lookup because it is the root view itself cast to SwipeLayout. The
      // layout's root must therefore be a SwipeLayout, or this line throws ClassCastException.
      SwipeLayout vSwipeRoot = (SwipeLayout) rootView;

      return new ItemMyTeamMemberBinding((SwipeLayout) rootView, btnDelete, btnTag, icMemberAvatar,
          tvNickName, tvPositionName, tvPrimaryCoachPhone, tvPrimaryCoachPhone1,
          tvPrimaryCoachWechat, tvRemoveActionBtn, tvServiceDay, tvServiceTime, tvTransferActionBtn,
          vSwipeRoot);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
