/*
 * Binds the views of the activity_red_receive layout: a toolbar subtree wrapped by
 * ToolbarNoLineBinding, an image, a RecyclerView and four text views. The inflate overloads create
 * the tree, optionally add it to a parent, and pass the root to bind. bind checks each required id
 * in sequence and constructs the instance only when none is missing. Otherwise it throws with the
 * first missing id's resource name. getRoot hands back the RelativeLayout root that bind received.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityRedReceiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id include3, even though the field is named include.
   */
  @NonNull
  public final ToolbarNoLineBinding include;

  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final RecyclerView scRedReceicer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMemberCountPril;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final TextView tvMoneyCountPril;

  public ActivityRedReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarNoLineBinding include, @NonNull ImageView ivReceiver,
      @NonNull RecyclerView scRedReceicer, @NonNull TextView tvCount,
      @NonNull TextView tvMemberCountPril, @NonNull TextView tvMoneyCount,
      @NonNull TextView tvMoneyCountPril) {
    this.rootView = rootView;
    this.include = include;
    this.ivReceiver = ivReceiver;
    this.scRedReceicer = scRedReceicer;
    this.tvCount = tvCount;
    this.tvMemberCountPril = tvMemberCountPril;
    this.tvMoneyCount = tvMoneyCount;
    this.tvMoneyCountPril = tvMoneyCountPril;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.activity_red_receive, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedReceiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include3;
      // The local is named include but the lookup uses R.id.include3, so if it is missing the
      // error message names include3.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Wraps the found subtree; an exception from ToolbarNoLineBinding.bind leaves this method
      // directly, not through the missing-id throw.
      ToolbarNoLineBinding binding_include = ToolbarNoLineBinding.bind(include);

      id = R.id.iv_receiver;
      ImageView ivReceiver = rootView.findViewById(id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = 2131297791;
      RecyclerView scRedReceicer = rootView.findViewById(id);
      if (scRedReceicer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_member_count_pril;
      TextView tvMemberCountPril = rootView.findViewById(id);
      if (tvMemberCountPril == null) {
        break missingId;
      }

      id = R.id.tv_money_count;
      TextView tvMoneyCount = rootView.findViewById(id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      id = R.id.tv_money_count_pril;
      TextView tvMoneyCountPril = rootView.findViewById(id);
      if (tvMoneyCountPril == null) {
        break missingId;
      }

      // Reached only after all seven lookups passed; the layout root must be a RelativeLayout for
      // the cast.
      return new ActivityRedReceiveBinding((RelativeLayout) rootView, binding_include, ivReceiver,
          scRedReceicer, tvCount, tvMemberCountPril, tvMoneyCount, tvMoneyCountPril);
    }
    // Example: if tv_money_count is absent, id holds R.id.tv_money_count, that resource name is
    // reported, and tv_money_count_pril is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
