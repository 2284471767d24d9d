/*
 * Typed view references for the activity_num_list layout. inflate builds the view tree and passes
 * its root to bind. bind looks up each required view by id in a fixed order and, at the first one
 * that is missing, throws a NullPointerException naming that id's resource. The included toolbar
 * is wrapped in its own ToolbarNoLineBinding, so its inner views are reached through
 * includeToolbar.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for activity_num_list: the root LinearLayout and the views its callers use.
 */
public final class ActivityNumListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be one, or a
   * ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding of the included toolbar layout, created by ToolbarNoLineBinding.bind on the view
   * with id include_toolbar.
   */
  @NonNull
  public final ToolbarNoLineBinding includeToolbar;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNum;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Stores the references as given and checks nothing; bind is what guarantees that none of them
   * is null.
   */
  public ActivityNumListBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding includeToolbar, @NonNull Button btnImport,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNum,
      @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.btnImport = btnImport;
    this.refreshLayout = refreshLayout;
    this.rvNum = rvNum;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout's own root, not the
    // parent, before bind is called.
    View root = inflater.inflate(R.layout.activity_num_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed, so
    // the error below names the first missing view in this order.
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound right away; if one of its own views is missing,
      // ToolbarNoLineBinding.bind throws before the later lookups run.
      ToolbarNoLineBinding binding_includeToolbar = ToolbarNoLineBinding.bind(includeToolbar);

      id = R.id.btn_import;
      // findViewById searches the whole tree below the root and returns the first match. A view of
      // the wrong class under this id fails with a ClassCastException, not the missing-view error.
      Button btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_num;
      RecyclerView rvNum = rootView.findViewById(id);
      if (rvNum == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ActivityNumListBinding((LinearLayout) rootView, binding_includeToolbar, btnImport,
          refreshLayout, rvNum, tvSelectNum);
    }
    // Turns the numeric id into its package:id/name form so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
