/*
 * Binds a layout with a LinearLayout root holding a nested toolbar binding, a MagicIndicator and a
 * ViewPager. The inflate methods delegate to bind, which finds each required view by id under the
 * root. It stops at the first missing view and throws a NullPointerException naming it; otherwise
 * it passes all of them to the constructor.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCallRecordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ViewPager vp;

  public ActivityCallRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull MagicIndicator indicator,
      @NonNull TextView tvRight, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the inflated root rather
    // than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(2131492913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297555;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // This text view is required: bind fails here with the missing-view exception if the layout
      // lacks it.
      id = 2131298313;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = 2131299161;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; arguments follow
      // the constructor's order, with the toolbar binding before the indicator.
      return new ActivityCallRecordsBinding((LinearLayout) rootView, binding_toolbar, indicator,
          tvRight, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
