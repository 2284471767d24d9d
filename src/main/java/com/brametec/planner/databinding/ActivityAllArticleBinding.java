/*
 * Wraps the activity_all_article layout and exposes its container, search bar, toolbar, two icons,
 * tab indicator and ViewPager as fields. inflate builds the tree without attaching it, attaches it
 * if asked, and then hands it to bind, the only place where references are resolved. bind checks
 * ids in the order shown, so when several views are missing the exception names the earliest one.
 * The included search and toolbar layouts get nested bindings, and each of those runs its own
 * checks when it is reached.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LayoutSearchBinding llSearchLayout;

  @NonNull
  public final ToolbarNoLineBinding layoutToolbar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Tab indicator from the MagicIndicator library; this class only holds the reference and does
   * not connect it to viewPager.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public ActivityAllArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LayoutSearchBinding llSearchLayout,
      @NonNull ToolbarNoLineBinding layoutToolbar, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.llSearchLayout = llSearchLayout;
    this.layoutToolbar = layoutToolbar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not the parent, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_all_article, parent, false);
    // Attaching needs a non-null parent; inflate(inflater) always passes null with false, so it
    // never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The view under this id must be a ConstraintLayout; a view of another type fails with
      // ClassCastException at this assignment, not with the missing-view exception below.
      id = 2131296681;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_search_layout;
      View llSearchLayout = rootView.findViewById(id);
      if (llSearchLayout == null) {
        break missingId;
      }
      // The search include is bound here, so a fault inside it is reported before the toolbar is
      // checked.
      LayoutSearchBinding binding_llSearchLayout = LayoutSearchBinding.bind(llSearchLayout);

      // Looks up the id layoutToolBar with a capital B, though the field is spelled layoutToolbar;
      // renaming either one must keep the id that the layout declares.
      id = R.id.layoutToolBar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_layoutToolbar = ToolbarNoLineBinding.bind(layoutToolbar);

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The view under this id must be an androidx.viewpager ViewPager, not a ViewPager2, or the
      // assignment fails its cast.
      id = 2131299160;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityAllArticleBinding((LinearLayout) rootView, container,
          binding_llSearchLayout, binding_layoutToolbar, leftIcon, rightIcon, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
