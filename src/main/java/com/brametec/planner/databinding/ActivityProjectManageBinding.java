/*
 * Holds typed references into the activity_project_manage layout: a button, a RecyclerView, a
 * SmartRefreshLayout and two nested bindings for included subtrees. The inflate overloads create
 * the tree and hand its root to bind. bind finds each view in order and builds the instance only
 * when all are present; otherwise it throws with the resource name of the first missing id.
 * getRoot returns the RelativeLayout root that bind was given.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProjectManageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LayoutCollectHouseEmptyBinding emptyState;

  /**
   * Filled from the view found under R.id.include3, so renaming that include in the layout changes
   * the lookup in bind, not this field's name.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RecyclerView recyclerViewBlock;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityProjectManageBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull LayoutCollectHouseEmptyBinding emptyState, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull RecyclerView recyclerViewBlock, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.button = button;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
    this.recyclerViewBlock = recyclerViewBlock;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind expects; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_project_manage, parent, false);
    if (attachToParent) {
      // Uses parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296454;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // LayoutCollectHouseEmptyBinding.bind runs before include3 is searched, so an exception from
      // that call surfaces before any later lookup.
      LayoutCollectHouseEmptyBinding binding_emptyState = LayoutCollectHouseEmptyBinding.bind(emptyState);

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Goes into the toolbar field by its position in the constructor call.
      ToolbarNoLineBinding binding_include3 = ToolbarNoLineBinding.bind(include3);

      id = 2131297791;
      RecyclerView recyclerViewBlock = rootView.findViewById(id);
      if (recyclerViewBlock == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityProjectManageBinding((RelativeLayout) rootView, button, binding_emptyState,
          binding_include3, recyclerViewBlock, refreshLayout);
    }
    // Example: if refreshLayout is absent, every earlier lookup passed and id equals
    // R.id.refreshLayout, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
