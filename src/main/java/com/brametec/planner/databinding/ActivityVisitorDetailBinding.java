/*
 * Binds the activity_visitor_detail layout, whose LinearLayout root holds a toolbar, a
 * SmartRefreshLayout and a RecyclerView alongside avatar, name, phone and send views. inflate
 * builds the tree, and bind looks up nine ids in a fixed order and wraps the toolbar in a
 * ToolbarNoLineBinding. It then passes the results to the constructor in that same order. Each of
 * the nine ids is required, so the first one missing stops bind with a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVisitorDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * The parameter order follows the lookup order in bind, not the field order above, so direct
   * callers must pass the views in this order.
   */
  public ActivityVisitorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llSend, @NonNull ConstraintLayout clInfo, @NonNull TextView nameText,
      @NonNull ImageView phoneImage, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llSend = llSend;
    this.nameText = nameText;
    this.phoneImage = phoneImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendText = sendText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_visitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id at the first failure in the order
    // toolbar, recyclerView, refreshLayout, ivAvatar, llSend, clInfo, nameText, phoneImage,
    // sendText.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      // clInfo is required like the others, and bind fails if it is absent even though every
      // earlier view was found.
      id = R.id.clInfo;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneImage;
      ImageView phoneImage = rootView.findViewById(id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.sendText;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityVisitorDetailBinding((LinearLayout) rootView, binding_toolbar,
          recyclerView, refreshLayout, ivAvatar, llSend, clInfo, nameText, phoneImage, sendText);
    }
    // Resolves the failed id to its resource name, e.g. "Missing required view with ID:
    // com.brametec.planner:id/llSend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
