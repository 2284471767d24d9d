/*
 * Inflates the activity_join_choose layout, which has a ConstraintLayout root, and holds a nested
 * toolbar binding plus three LinearLayout rows. The inflate overloads hand the root to bind, which
 * checks five ids in order and calls the constructor only if none is missing. The toolbar view is
 * wrapped in its own ToolbarNoLineBinding as soon as it is found.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityJoinChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding include;

  @NonNull
  public final LinearLayout llAegeOwerJoin;

  @NonNull
  public final LinearLayout llPrivateJoin;

  @NonNull
  public final LinearLayout llTeamJoin;

  /**
   * Stores the given references without checks, so it relies on bind, or on a direct caller, for
   * non-null views.
   */
  public ActivityJoinChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarNoLineBinding include, @NonNull LinearLayout llAegeOwerJoin,
      @NonNull LinearLayout llPrivateJoin, @NonNull LinearLayout llTeamJoin,
      @NonNull TextView tv7) {
    this.rootView = rootView;
    this.include = include;
    this.llAegeOwerJoin = llAegeOwerJoin;
    this.llPrivateJoin = llPrivateJoin;
    this.llTeamJoin = llTeamJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_join_choose, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each failed lookup breaks to the throw with id still set to the id being tried.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The toolbar binding is built before the three rows and tv_7 are checked.
      ToolbarNoLineBinding binding_include = ToolbarNoLineBinding.bind(include);

      id = R.id.ll_aege_ower_join;
      LinearLayout llAegeOwerJoin = rootView.findViewById(id);
      if (llAegeOwerJoin == null) {
        break missingId;
      }

      id = R.id.ll_private_join;
      LinearLayout llPrivateJoin = rootView.findViewById(id);
      if (llPrivateJoin == null) {
        break missingId;
      }

      id = R.id.ll_team_join;
      LinearLayout llTeamJoin = rootView.findViewById(id);
      if (llTeamJoin == null) {
        break missingId;
      }

      // tv_7 must be present for bind to succeed; without it the call throws even when all the
      // other views exist.
      id = R.id.tv_7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups pass, so a root of another
      // type throws ClassCastException here.
      return new ActivityJoinChooseBinding((ConstraintLayout) rootView, binding_include,
          llAegeOwerJoin, llPrivateJoin, llTeamJoin, tv7);
    }
    // For example, a missing ll_team_join leaves that id in id, and the message ends in
    // id/ll_team_join.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
