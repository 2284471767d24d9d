/*
 * Binds the activity_report_pool layout to typed fields: a container layout, a text input, the
 * toolbar include, a MagicIndicator and a ViewPager. inflate builds the view tree and passes its
 * root to bind. bind resolves each view by id in a set order and returns a complete binding, or
 * throws naming the first id not found. The root must be a LinearLayout.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityReportPoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public ActivityReportPoolBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText editText,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.editText = editText;
    this.toolbar = toolbar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without adding
    // it. The branch below adds it only on request, and requires a non-null parent when it does.
    View root = inflater.inflate(R.layout.activity_report_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here, carrying its id to the error path after the block.
    missingId: {
      id = 2131296561;
      ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296885;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar children are resolved by the nested binding, not by this method.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297070;
      // bind only locates the indicator and the pager. Nothing in this binding links them together
      // or sets an adapter.
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = 2131299162;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor takes arguments by position, so this order must match its parameter list.
      return new ActivityReportPoolBinding((LinearLayout) rootView, layout, editText, binding_toolbar,
          magicIndicator, viewPager);
    }
    // With five lookups in sequence, the message names whichever missing view comes first in that
    // sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
