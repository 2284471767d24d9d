/*
 * Typed view references for the activity_ocr_scan_list layout: a toolbar wrapped in
 * ToolbarNoLineBinding, a MagicIndicator and a CustomViewPager. inflate passes the new root to
 * bind, which looks the views up in that order and throws a NullPointerException naming the first
 * id it cannot find. Callers reach the views only through these final fields.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.CustomViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_ocr_scan_list: the root LinearLayout and the views its callers use.
 */
public final class ActivityOcrScanListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep one as its root element.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * The MagicIndicator found under the id indicator.
   */
  @NonNull
  public final MagicIndicator indicator;

  /**
   * Typed as the app's CustomViewPager, so the view under view_pager must be that class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewPager;

  public ActivityOcrScanListBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull MagicIndicator indicator,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrScanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; passing true with a null parent then
    // fails when addView is called.
    View root = inflater.inflate(R.layout.activity_ocr_scan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrScanListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and jumps past the return, so the throw names the
    // first missing view in the order toolbar, indicator, view pager.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own views are checked inside ToolbarNoLineBinding.bind, which throws before
      // the indicator is looked up.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findViewById returns the first view with this id anywhere below the root.
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOcrScanListBinding((LinearLayout) rootView, binding_toolbar, indicator,
          viewPager);
    }
    // The id is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
