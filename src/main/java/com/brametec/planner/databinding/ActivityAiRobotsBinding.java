/*
 * Wraps the inflated activity_ai_robots layout and keeps direct references to its status bar,
 * toolbar, tab strip and pager, so callers don't repeat view lookups. Callers get an instance from
 * inflate or bind. inflate builds the view tree and passes it to bind, which resolves each
 * required id in turn and throws on the first one it can't find. The two included layouts are
 * wrapped in their own binding classes, and their bind runs before this class's constructor.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brametec.planner.R;

public final class ActivityAiRobotsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included status bar layout rather than the view itself, so the
   * include's children are reached through this object.
   */
  @NonNull
  public final LayoutStatusBarBinding customStatusBar;

  @NonNull
  public final ToolbarNoLineBinding layoutToolBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityAiRobotsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatusBarBinding customStatusBar, @NonNull ToolbarNoLineBinding layoutToolBar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.customStatusBar = customStatusBar;
    this.layoutToolBar = layoutToolBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiRobotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRobotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps inflate
    // returning the layout's own root instead of the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_ai_robots, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiRobotsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customStatusBar;
      View customStatusBar = rootView.findViewById(id);
      if (customStatusBar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own ids and can throw for one of them before
      // tabLayout and viewPager are checked.
      LayoutStatusBarBinding binding_customStatusBar = LayoutStatusBarBinding.bind(customStatusBar);

      id = R.id.layoutToolBar;
      View layoutToolBar = rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_layoutToolBar = ToolbarNoLineBinding.bind(layoutToolBar);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root of activity_ai_robots must be a LinearLayout; any other root type fails this cast
      // with ClassCastException.
      return new ActivityAiRobotsBinding((LinearLayout) rootView, binding_customStatusBar,
          binding_layoutToolBar, tabLayout, viewPager);
    }
    // Turns the numeric id into its resource name in the form package:id/name, so the message
    // names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
