/*
 * Binds a new-member list row whose root is a ConstraintLayout and exposes eight child views,
 * seven TextViews and one ImageView, as final fields. inflate builds the row from a layout
 * resource without letting the inflater attach it, optionally adds it to the parent, then
 * delegates to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id that is missing, so it returns only a fully populated
 * binding.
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

public final class ItemNewMemberRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMergeNewMemberName;

  @NonNull
  public final TextView itemMergeNewMemberPrimaryCoachPhone;

  @NonNull
  public final TextView itemMergeNewMemberPrimaryCoachTeam;

  @NonNull
  public final ImageView itemMergeNewMemberThumbnail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNewMemberStatus;

  @NonNull
  public final TextView tvSourceImport;

  @NonNull
  public final TextView tvSourceImportPocNum;

  /**
   * Assigns the references directly with no checks. The root must already be the ConstraintLayout
   * that getRoot will return.
   */
  public ItemNewMemberRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMergeNewMemberName,
      @NonNull TextView itemMergeNewMemberPrimaryCoachPhone,
      @NonNull TextView itemMergeNewMemberPrimaryCoachTeam,
      @NonNull ImageView itemMergeNewMemberThumbnail, @NonNull TextView tvEmail,
      @NonNull TextView tvNewMemberStatus, @NonNull TextView tvSourceImport,
      @NonNull TextView tvSourceImportPocNum) {
    this.rootView = rootView;
    this.itemMergeNewMemberName = itemMergeNewMemberName;
    this.itemMergeNewMemberPrimaryCoachPhone = itemMergeNewMemberPrimaryCoachPhone;
    this.itemMergeNewMemberPrimaryCoachTeam = itemMergeNewMemberPrimaryCoachTeam;
    this.itemMergeNewMemberThumbnail = itemMergeNewMemberThumbnail;
    this.tvEmail = tvEmail;
    this.tvNewMemberStatus = tvNewMemberStatus;
    this.tvSourceImport = tvSourceImport;
    this.tvSourceImportPocNum = tvSourceImportPocNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMemberRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent, so bind gets the row itself. parent must
    // be non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(2131493234, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMemberRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block early reports the view that is
    // actually missing. If the first six lookups succeed and tvSourceImport is null, id holds
    // tvSourceImport's id at the break.
    missingId: {
      id = 2131297526;
      // Each cast assumes the view found under the id has the declared type. A mismatch throws
      // ClassCastException rather than the missing-view error.
      TextView itemMergeNewMemberName = (TextView) rootView.findViewById(id);
      if (itemMergeNewMemberName == null) {
        break missingId;
      }

      id = 2131297530;
      TextView itemMergeNewMemberPrimaryCoachPhone = (TextView) rootView.findViewById(id);
      if (itemMergeNewMemberPrimaryCoachPhone == null) {
        break missingId;
      }

      id = 2131297531;
      TextView itemMergeNewMemberPrimaryCoachTeam = (TextView) rootView.findViewById(id);
      if (itemMergeNewMemberPrimaryCoachTeam == null) {
        break missingId;
      }

      id = 2131297533;
      ImageView itemMergeNewMemberThumbnail = (ImageView) rootView.findViewById(id);
      if (itemMergeNewMemberThumbnail == null) {
        break missingId;
      }

      id = 2131297536;
      TextView tvEmail = (TextView) rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = 2131297542;
      TextView tvNewMemberStatus = (TextView) rootView.findViewById(id);
      if (tvNewMemberStatus == null) {
        break missingId;
      }

      id = 2131297543;
      TextView tvSourceImport = (TextView) rootView.findViewById(id);
      if (tvSourceImport == null) {
        break missingId;
      }

      id = 2131297544;
      TextView tvSourceImportPocNum = (TextView) rootView.findViewById(id);
      if (tvSourceImportPocNum == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout.
      return new ItemNewMemberRecyclerBinding((ConstraintLayout) rootView, itemMergeNewMemberName,
          itemMergeNewMemberPrimaryCoachPhone, itemMergeNewMemberPrimaryCoachTeam,
          itemMergeNewMemberThumbnail, tvEmail, tvNewMemberStatus, tvSourceImport,
          tvSourceImportPocNum);
    }
    // Reached only after a break. The message carries the resource name of the missing id rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
