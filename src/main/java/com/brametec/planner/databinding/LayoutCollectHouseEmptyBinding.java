/*
 * Binds layout_collect_house_empty, exposing the root twice, as rootView and as emptyLayout,
 * together with an inner layout and three text views. bind searches for four ids in order and
 * constructs the binding only when all exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for layout_collect_house_empty: the root LinearLayout and the views its callers use.
 */
public final class LayoutCollectHouseEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it from the root itself, with no separate lookup.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvEmptyAction;

  /**
   * Nothing here requires emptyLayout and rootView to be the same view; only bind passes them that
   * way.
   */
  public LayoutCollectHouseEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout layoutEmpty,
      @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyTip,
      @NonNull TextView tvEmptyAction) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.layoutEmpty = layoutEmpty;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyTip = tvEmptyTip;
    this.tvEmptyAction = tvEmptyAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectHouseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectHouseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collect_house_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectHouseEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups; the root is not searched for by id because it is passed in. For example, a
    // missing tv_empty_tip leaves id at R.id.tv_empty_tip after two successful lookups.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_empty_action;
      TextView tvEmptyAction = rootView.findViewById(id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, for rootView and emptyLayout. A different root
      // type throws ClassCastException.
      return new LayoutCollectHouseEmptyBinding((LinearLayout) rootView, (LinearLayout) rootView,
          layoutEmpty, tvEmptyTitle, tvEmptyTip, tvEmptyAction);
    }
    // Only a break reaches this line; getResourceName supplies the resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
