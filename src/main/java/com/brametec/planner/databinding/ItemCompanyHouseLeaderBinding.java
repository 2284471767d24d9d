/*
 * Binds the child views of the item_company_house_leader layout to typed public fields: text
 * views, two switches, an image and several sections. inflate builds the layout from a
 * LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind is also usable
 * on its own for a root that already exists. It finds each child by id in a fixed order and builds
 * the binding only if every lookup succeeds. Otherwise it throws with the resource name of the
 * first id that was not found. The root is cast to ConstraintLayout.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemCompanyHouseLeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it to the view it was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAppointed;

  @NonNull
  public final ConstraintLayout layoutBirth;

  @NonNull
  public final ConstraintLayout layoutContact;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final ImageView leaderHead;

  /**
   * The layout holds two separate switches, bound here and in leaderSw4 from the ids leader_sw and
   * leader_sw4.
   */
  @NonNull
  public final SwitchCompat leaderSw;

  @NonNull
  public final SwitchCompat leaderSw4;

  @NonNull
  public final TextView leaderTvName;

  @NonNull
  public final TextView leaderTvPost;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * bind calls this only after all lookups returned non-null views, so each argument refers to a
   * view found under rootView.
   */
  public ItemCompanyHouseLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAppointed, @NonNull ConstraintLayout layoutBirth,
      @NonNull ConstraintLayout layoutContact, @NonNull ConstraintLayout layoutFour,
      @NonNull ConstraintLayout layoutTime, @NonNull ImageView leaderHead,
      @NonNull LinearLayout leaderStatus, @NonNull SwitchCompat leaderSw,
      @NonNull SwitchCompat leaderSw4, @NonNull TextView leaderTvName,
      @NonNull TextView leaderTvPost, @NonNull TextView tvBirthDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layoutAppointed = layoutAppointed;
    this.layoutBirth = layoutBirth;
    this.layoutContact = layoutContact;
    this.layoutFour = layoutFour;
    this.layoutTime = layoutTime;
    this.leaderHead = leaderHead;
    this.leaderSw = leaderSw;
    this.leaderSw4 = leaderSw4;
    this.leaderTvName = leaderTvName;
    this.leaderTvPost = leaderTvPost;
    this.tvBirthDate = tvBirthDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyHouseLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below so it can
    // depend on attachToParent.
    View root = inflater.inflate(R.layout.item_company_house_leader, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyHouseLeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break from anywhere in this block skips the constructor call and falls through to the
    // error path, with id left at the lookup that failed.
    missingId: {
      id = R.id.layout_appointed;
      ConstraintLayout layoutAppointed = rootView.findViewById(id);
      if (layoutAppointed == null) {
        break missingId;
      }

      id = R.id.layout_birth;
      ConstraintLayout layoutBirth = rootView.findViewById(id);
      if (layoutBirth == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      ConstraintLayout layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_four;
      ConstraintLayout layoutFour = rootView.findViewById(id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.leader_head;
      ImageView leaderHead = rootView.findViewById(id);
      if (leaderHead == null) {
        break missingId;
      }

      // The leader_status lookup is checked like the others; for example, if that view is absent,
      // id holds R.id.leader_status at the break and the exception message names it.
      id = R.id.leader_status;
      LinearLayout leaderStatus = rootView.findViewById(id);
      if (leaderStatus == null) {
        break missingId;
      }

      id = R.id.leader_sw;
      SwitchCompat leaderSw = rootView.findViewById(id);
      if (leaderSw == null) {
        break missingId;
      }

      id = R.id.leader_sw4;
      SwitchCompat leaderSw4 = rootView.findViewById(id);
      if (leaderSw4 == null) {
        break missingId;
      }

      id = R.id.leader_tv_name;
      TextView leaderTvName = rootView.findViewById(id);
      if (leaderTvName == null) {
        break missingId;
      }

      id = R.id.leader_tv_post;
      TextView leaderTvPost = rootView.findViewById(id);
      if (leaderTvPost == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = rootView.findViewById(id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which happens
      // only after every child was found.
      return new ItemCompanyHouseLeaderBinding((ConstraintLayout) rootView, layoutAppointed,
          layoutBirth, layoutContact, layoutFour, layoutTime, leaderHead, leaderStatus, leaderSw,
          leaderSw4, leaderTvName, leaderTvPost, tvBirthDate, tvStatus);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
