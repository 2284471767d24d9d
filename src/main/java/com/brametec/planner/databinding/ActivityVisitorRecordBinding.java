/*
 * Binds the activity_visitor_record layout to typed fields for its toolbar, indicator, title text
 * and pager. inflate creates the tree and calls bind, which finds these four children in a fixed
 * order and throws at the first one that is missing. Otherwise it returns a binding whose root is
 * the LinearLayout it was given.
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

import com.brametec.planner.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVisitorRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  public ActivityVisitorRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.magicIndicator = magicIndicator;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off leaves the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitor_record, parent, false);
    // Attaching needs a non-null parent. The inflater was told not to attach, so the root is added
    // exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view is reported by resource name.
    int id;
    missingId: {
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297558;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = 2131299151;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = 2131299170;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The local tvText becomes the titleText field. The root must be a LinearLayout, or the cast
      // throws.
      return new ActivityVisitorRecordBinding((LinearLayout) rootView, binding_toolbar,
          magicIndicator, tvText, viewPager);
    }
    // Only a break reaches this point, so id names the failed lookup; for example, it is the
    // pager's ID when the toolbar, indicator and text were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
