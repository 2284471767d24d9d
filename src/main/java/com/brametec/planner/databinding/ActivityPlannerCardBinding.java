/*
 * Binds the planner card screen: bind finds three included layouts (card, share and toolbar) and
 * wraps each in its own binding class, then finds a remind LinearLayout, a MagicIndicator and a
 * ViewPager. The constructor keeps the nested bindings, the indicator and the pager alongside the
 * LinearLayout root. remindLayout must exist but gets no field.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPlannerCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included card layout, built by LayoutPlannerCardBinding.bind on the
   * view found under the cardLayout id.
   */
  @NonNull
  public final LayoutPlannerCardBinding cardLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LayoutShareWxMiniBinding shareLayout;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order (card, share, toolbar, remind, indicator, pager) follows bind's lookup
   * order and differs from field order.
   */
  public ActivityPlannerCardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPlannerCardBinding cardLayout, @NonNull LayoutShareWxMiniBinding shareLayout,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull LinearLayout remindLayout,
      @NonNull MagicIndicator indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.indicator = indicator;
    this.shareLayout = shareLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_planner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlannerCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each included layout is null-checked before its nested bind is called, so the nested bind
    // never receives null.
    missingId: {
      id = R.id.cardLayout;
      View cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }
      // Built right after the card view is found, so this nested bind runs before shareLayout is
      // looked up.
      LayoutPlannerCardBinding binding_cardLayout = LayoutPlannerCardBinding.bind(cardLayout);

      id = R.id.shareLayout;
      View shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }
      LayoutShareWxMiniBinding binding_shareLayout = LayoutShareWxMiniBinding.bind(shareLayout);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // Required to exist, though the constructor keeps no field for it.
      id = R.id.remindLayout;
      LinearLayout remindLayout = rootView.findViewById(id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityPlannerCardBinding((LinearLayout) rootView, binding_cardLayout,
          binding_shareLayout, binding_toolbar, remindLayout, indicator, viewPager);
    }
    // id holds the lookup that failed, so the message names exactly the missing view; for example,
    // it names the toolbar id if cardLayout and shareLayout were found but toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
