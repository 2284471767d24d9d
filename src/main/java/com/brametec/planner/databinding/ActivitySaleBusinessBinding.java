/*
 * Binds the activity_sale_business layout: a toolbar, a MagicIndicator, a ViewPager, a
 * SmartRefreshLayout and a RecyclerView under a LinearLayout root. inflate produces the view tree
 * and bind resolves the five required views by id in that order, building a nested binding for the
 * toolbar first. A missing id ends bind with a NullPointerException naming it. The resulting
 * object exposes each view as a final field for the life of that tree.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_sale_business: the root LinearLayout and the views its callers use.
 */
public final class ActivitySaleBusinessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the toolbar view; its views are reached through this object, not
   * through findViewById here.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes views already resolved by bind and does no checking of its own.
   */
  public ActivitySaleBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent; the parent, if given, only lets the
    // root's layout_ attributes resolve.
    View root = inflater.inflate(R.layout.activity_sale_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleBusinessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it pointing at the absent view, e.g.
    // view_pager if the indicator was found but the pager was not.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces ahead of
      // any missing-id check below.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views were found.
      return new ActivitySaleBusinessBinding((LinearLayout) rootView, binding_toolbar,
          magicIndicator, viewPager, refreshLayout, recyclerView);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
