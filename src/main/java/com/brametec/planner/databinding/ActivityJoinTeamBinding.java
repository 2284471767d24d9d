/*
 * Inflates the activity_join_team layout and keeps its join button, two input fields, avatar, two
 * lists, validate text, a nested toolbar binding and the root again as constraintLayout. The
 * inflate overloads pass the new root to bind. bind looks up ten ids in order and casts the root
 * once partway through. A missing id or a root of the wrong type stops bind before the constructor
 * runs, so no partial holder is ever built.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityJoinTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnJoue;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etJoinCode;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ToolbarNoLineBinding include;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvTeamMember;

  @NonNull
  public final RecyclerView rvTeamName;

  @NonNull
  public final TextView tvValidate;

  /**
   * Stores the references without checks; rootView and constraintLayout end up as the same object
   * when called from bind.
   */
  public ActivityJoinTeamBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnJoue,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etJoinCode,
      @NonNull EditText etTeamName, @NonNull ToolbarNoLineBinding include,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView rvTeamMember,
      @NonNull RecyclerView rvTeamName, @NonNull TextView textView,
      @NonNull TextView tvValidate) {
    this.rootView = rootView;
    this.btnJoue = btnJoue;
    this.constraintLayout = constraintLayout;
    this.etJoinCode = etJoinCode;
    this.etTeamName = etTeamName;
    this.include = include;
    this.ivAvatar = ivAvatar;
    this.rvTeamMember = rvTeamMember;
    this.rvTeamName = rvTeamName;
    this.tvValidate = tvValidate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind, while a non-null parent still sets its
    // layout params.
    View root = inflater.inflate(R.layout.activity_join_team, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A missing view breaks to the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.btnJoue;
      Button btnJoue = rootView.findViewById(id);
      if (btnJoue == null) {
        break missingId;
      }

      // cl_title and cl_top must both exist for bind to succeed; if either is missing, the later
      // lookups never run.
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point, before etJoinCode is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.etJoinCode;
      EditText etJoinCode = rootView.findViewById(id);
      if (etJoinCode == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      EditText etTeamName = rootView.findViewById(id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because its concrete type comes from the included layout.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The toolbar binding is built here, before the avatar, lists and text views are looked up.
      ToolbarNoLineBinding binding_include = ToolbarNoLineBinding.bind(include);

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvTeamMember;
      RecyclerView rvTeamMember = rootView.findViewById(id);
      if (rvTeamMember == null) {
        break missingId;
      }

      id = R.id.rvTeamName;
      RecyclerView rvTeamName = rootView.findViewById(id);
      if (rvTeamName == null) {
        break missingId;
      }

      // tvOwnerCount is required for bind to succeed, even though no field keeps it.
      id = R.id.tvOwnerCount;
      TextView tvOwnerCount = rootView.findViewById(id);
      if (tvOwnerCount == null) {
        break missingId;
      }

      id = R.id.tv_validate;
      TextView tvValidate = rootView.findViewById(id);
      if (tvValidate == null) {
        break missingId;
      }

      // The ConstraintLayout cast repeats the one at 910, so if execution reaches this line the
      // cast cannot fail.
      return new ActivityJoinTeamBinding((ConstraintLayout) rootView, btnJoue, clTitle, clTop,
          constraintLayout, etJoinCode, etTeamName, binding_include, ivAvatar, rvTeamMember,
          rvTeamName, tvOwnerCount, tvValidate);
    }
    // For example, a missing tv_validate leaves that id in id, and the message ends in
    // id/tv_validate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
