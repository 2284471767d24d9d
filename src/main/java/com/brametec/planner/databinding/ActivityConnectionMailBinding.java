/*
 * Holds typed references to the views of the activity_connection_mail layout. inflate builds the
 * tree and passes its root to bind. bind checks the toolbar, a MagicIndicator, four radio buttons,
 * the radio group and a CustomViewPager in that order, and wraps the included toolbar in a
 * ToolbarNoLineBinding before constructing the holder. Any id that cannot be found stops binding
 * with a NullPointerException naming it, so renaming or removing one of these ids in the layout
 * fails at bind time rather than when a field is later read.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityConnectionMailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomViewPager viewPager;

  public ActivityConnectionMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull MagicIndicator indicator,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RadioGroup radioGroup, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.indicator = indicator;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root carries
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root instead of parent; the addView
    // below then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connection_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionMailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound right after its lookup, so a toolbar whose own children are incomplete fails here
      // before the indicator or any radio button is checked.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The four radio buttons are checked one by one; if radio_button_3 is missing while 1 and 2
      // exist, id holds radio_button_3 when the block is left and the message names it.
      id = R.id.radio_button_1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button_2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button_3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button_4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, matching the return type
      // of getRoot.
      return new ActivityConnectionMailBinding((ConstraintLayout) rootView, binding_toolbar,
          indicator, radioButton1, radioButton2, radioButton3, radioButton4, radioGroup, viewPager);
    }
    // getResourceName turns the last id tried into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
