/*
 * Binds the activity_verbal_trick_detail layout. inflate builds the view tree, and bind looks up
 * six required children by id, wraps the toolbar child in a ToolbarNoLineBinding, and passes
 * everything to the constructor. Callers keep the returned object and read its public final fields
 * instead of calling findViewById again. getRoot gives the LinearLayout root to hand to
 * setContentView or a container. If any id is absent, bind stops with a NullPointerException that
 * names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brametec.planner.R;

public final class ActivityVerbalTrickDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Filled from R.id.tabLayoutDetail, not R.id.tabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ViewPager2 viewPager2;

  public ActivityVerbalTrickDetailBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull TabLayout tabLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerbalTrickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerbalTrickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_verbal_trick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerbalTrickDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the failed lookup. When several views are missing, the first in the order button, toolbar,
    // tabLayoutDetail, primaryText, secondaryText, viewPager2 is the one reported.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.tabLayoutDetail;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityVerbalTrickDetailBinding((LinearLayout) rootView, button, binding_toolbar,
          tabLayout, primaryText, secondaryText, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
