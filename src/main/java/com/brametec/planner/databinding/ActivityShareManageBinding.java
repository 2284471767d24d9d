/*
 * Collects the views of the activity_share_manage layout. inflate builds the tree and passes it to
 * bind. bind looks up thirteen views by fixed numeric ID: a button, three ConstraintLayout
 * sections, four images, a LinearLayout, a RecyclerView, a SmartRefreshLayout, a title text and
 * the included toolbar. Every lookup must succeed before the constructor runs, so the holder is
 * either complete or not created at all. Callers get the root from getRoot() and work on the
 * children through the final fields.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityShareManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ToolbarNoLineBinding toolbarBinding;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in the same order as bind's lookups. Keep this parameter list and the
   * constructor call in bind in step when either changes.
   */
  public ActivityShareManageBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ImageView firstImage,
      @NonNull ToolbarNoLineBinding toolbarBinding, @NonNull ImageView imageView,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstImage = firstImage;
    this.toolbarBinding = toolbarBinding;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent only supplies layout params for the new
    // root.
    View root = inflater.inflate(R.layout.activity_share_manage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareManageBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the button and the three layouts are found but the first image is not, id still
    // holds the value set just before that image lookup. The break then skips the constructor, and
    // the message names that resource.
    missingId: {
      id = 2131296455;
      // findViewById's result is cast to the declared type on assignment. A view of another class
      // under this ID throws ClassCastException rather than breaking out.
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296681;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296698;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131296699;
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131297037;
      ImageView firstTopImg = rootView.findViewById(id);
      if (firstTopImg == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbarBinding = rootView.findViewById(id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The included toolbar's root is wrapped in its own binding before the later lookups run. If
      // that wrapper throws, the remaining views are never checked.
      ToolbarNoLineBinding binding_toolbarBinding = ToolbarNoLineBinding.bind(toolbarBinding);

      id = 2131297268;
      ImageView secondIconImg = rootView.findViewById(id);
      if (secondIconImg == null) {
        break missingId;
      }

      id = 2131297270;
      ImageView secondTopImg = rootView.findViewById(id);
      if (secondTopImg == null) {
        break missingId;
      }

      id = 2131297271;
      ImageView thirdTopImg = rootView.findViewById(id);
      if (thirdTopImg == null) {
        break missingId;
      }

      id = 2131297409;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131297791;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298039;
      // SmartRefreshLayout comes from an outside library. The view under this ID must be that
      // class or a subclass for the assignment to pass.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298943;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups have passed. A
      // different root type throws ClassCastException.
      return new ActivityShareManageBinding((LinearLayout) rootView, actionButton, firstLayout,
          secondLayout, thirdLayout, firstTopImg, binding_toolbarBinding, secondIconImg,
          secondTopImg, thirdTopImg, topLayout, recyclerView, refreshLayout, titleText);
    }
    // Reached only through a break out of the labeled block. getResourceName turns the failing
    // numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
