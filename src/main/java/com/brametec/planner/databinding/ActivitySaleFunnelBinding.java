/*
 * Gives typed, ready-resolved references to the children of one layout whose root is a
 * LinearLayout, so callers avoid repeated lookups. Both inflate methods inflate that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order, wraps the included
 * toolbar in its own ToolbarNoLineBinding and builds the instance. If any child is absent, bind
 * throws instead of returning a partial object. Once built, the instance holds only final
 * references, so there is no further state or call order to respect.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.openxu.cview.chart.piechart.PieChartLayout;

public final class ActivitySaleFunnelBinding implements ViewBinding {
  /**
   * The exact view handed to bind, narrowed to LinearLayout; getRoot returns it, and it is what
   * inflate attaches to a parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout cslChart;

  @NonNull
  public final ConstraintLayout cslV1;

  @NonNull
  public final ConstraintLayout cslV2;

  /**
   * Holds a nested binding rather than a view: bind finds the included toolbar's root by id and
   * wraps it, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarNoLineBinding cslTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * Chart view from the openxu cview library. findViewById is generic, so if the view at this id
   * has another class, the implicit cast in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final PieChartLayout pclChart;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rgChartSwitch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final View view;

  /**
   * Expects views already found non-null, as bind supplies them. When calling it directly, keep
   * the positional order exactly, because many neighbouring parameters share a type and a swap
   * compiles without complaint.
   */
  public ActivitySaleFunnelBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout csl2, @NonNull ConstraintLayout csl3,
      @NonNull ConstraintLayout csl4, @NonNull ConstraintLayout cslChart,
      @NonNull ConstraintLayout cslContract, @NonNull ConstraintLayout cslLost,
      @NonNull ConstraintLayout cslNoLost, @NonNull ConstraintLayout cslSwitch,
      @NonNull ConstraintLayout cslV1, @NonNull ConstraintLayout cslV2,
      @NonNull ConstraintLayout cslV3, @NonNull ToolbarNoLineBinding cslTitle,
      @NonNull View divider, @NonNull View divider1, @NonNull NestedScrollView nestScroll,
      @NonNull PieChartLayout pclChart, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rbContract, @NonNull RadioButton rbLost, @NonNull RadioGroup rgChartSwitch,
      @NonNull RecyclerView rvList, @NonNull TextView tv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv2Chart, @NonNull TextView tv3Chart,
      @NonNull TextView tv4Chart, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv13, @NonNull View view) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cslChart = cslChart;
    this.cslV1 = cslV1;
    this.cslV2 = cslV2;
    this.cslTitle = cslTitle;
    this.divider = divider;
    this.divider1 = divider1;
    this.nestScroll = nestScroll;
    this.pclChart = pclChart;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rgChartSwitch = rgChartSwitch;
    this.rvList = rvList;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.view = view;
  }

  /**
   * Overrides ViewBinding with the narrower LinearLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root gets no LayoutParams from a
   * parent; use the three-argument form when the result will go into a known container.
   */
  @NonNull
  public static ActivitySaleFunnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so layout parameters are generated from it, then attaches
   * separately. A true attachToParent therefore needs a non-null parent, while false leaves
   * attachment to the caller.
   */
  @NonNull
  public static ActivitySaleFunnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(2131493014, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children with findViewById, which searches the whole subtree under rootView, so ids
   * may sit at any depth but the first match must be the intended view. rootView must itself be a
   * LinearLayout, since the cast happens when the instance is built.
   */
  @NonNull
  public static ActivitySaleFunnelBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, so the one throw
    // site below reports every case; falling through to the return means all lookups succeeded.
    missingId: {
      id = 2131296447;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296683;
      ConstraintLayout csl2 = rootView.findViewById(id);
      if (csl2 == null) {
        break missingId;
      }

      id = 2131296684;
      ConstraintLayout csl3 = rootView.findViewById(id);
      if (csl3 == null) {
        break missingId;
      }

      id = 2131296685;
      ConstraintLayout csl4 = rootView.findViewById(id);
      if (csl4 == null) {
        break missingId;
      }

      id = 2131296686;
      ConstraintLayout cslChart = rootView.findViewById(id);
      if (cslChart == null) {
        break missingId;
      }

      id = 2131296687;
      ConstraintLayout cslContract = rootView.findViewById(id);
      if (cslContract == null) {
        break missingId;
      }

      id = 2131296688;
      ConstraintLayout cslLost = rootView.findViewById(id);
      if (cslLost == null) {
        break missingId;
      }

      id = 2131296689;
      ConstraintLayout cslNoLost = rootView.findViewById(id);
      if (cslNoLost == null) {
        break missingId;
      }

      id = 2131296690;
      ConstraintLayout cslSwitch = rootView.findViewById(id);
      if (cslSwitch == null) {
        break missingId;
      }

      id = 2131296691;
      ConstraintLayout cslV1 = rootView.findViewById(id);
      if (cslV1 == null) {
        break missingId;
      }

      id = 2131296692;
      ConstraintLayout cslV2 = rootView.findViewById(id);
      if (cslV2 == null) {
        break missingId;
      }

      id = 2131296693;
      ConstraintLayout cslV3 = rootView.findViewById(id);
      if (cslV3 == null) {
        break missingId;
      }

      // The included toolbar is checked for presence here first, so a missing include is reported
      // with this layout's id before its own binding is created.
      id = 2131297066;
      View cslTitle = rootView.findViewById(id);
      if (cslTitle == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_cslTitle = ToolbarNoLineBinding.bind(cslTitle);

      id = 2131297068;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297069;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131297626;
      NestedScrollView nestScroll = rootView.findViewById(id);
      if (nestScroll == null) {
        break missingId;
      }

      id = 2131297678;
      PieChartLayout pclChart = rootView.findViewById(id);
      if (pclChart == null) {
        break missingId;
      }

      id = 2131297770;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = 2131297771;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = 2131297772;
      RadioButton rbContract = rootView.findViewById(id);
      if (rbContract == null) {
        break missingId;
      }

      id = 2131297773;
      RadioButton rbLost = rootView.findViewById(id);
      if (rbLost == null) {
        break missingId;
      }

      id = 2131297829;
      RadioGroup rgChartSwitch = rootView.findViewById(id);
      if (rgChartSwitch == null) {
        break missingId;
      }

      id = 2131297963;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = 2131298896;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = 2131298897;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131298898;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131298899;
      TextView tv2Chart = rootView.findViewById(id);
      if (tv2Chart == null) {
        break missingId;
      }

      id = 2131298900;
      TextView tv3Chart = rootView.findViewById(id);
      if (tv3Chart == null) {
        break missingId;
      }

      id = 2131298901;
      TextView tv4Chart = rootView.findViewById(id);
      if (tv4Chart == null) {
        break missingId;
      }

      id = 2131298902;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = 2131298903;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = 2131298904;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = 2131298905;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = 2131298906;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = 2131298907;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = 2131298908;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = 2131298982;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = 2131298983;
      TextView tv13 = rootView.findViewById(id);
      if (tv13 == null) {
        break missingId;
      }

      id = 2131299122;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The LinearLayout cast happens here, so a root of
      // another type fails with ClassCastException after the searches rather than with the
      // missing-view message.
      return new ActivitySaleFunnelBinding((LinearLayout) rootView, actionButton, csl2, csl3, csl4,
          cslChart, cslContract, cslLost, cslNoLost, cslSwitch, cslV1, cslV2, cslV3,
          binding_cslTitle, divider, divider1, nestScroll, pclChart, rb1, rb2, rbContract, rbLost,
          rgChartSwitch, rvList, tv, tv1, tv2, tv2Chart, tv3Chart, tv4Chart, tv5, tv6, tv7, tv8,
          tv9, tv10, tv11, tv12, tv13, view);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if the radio group lookup failed, id still holds that lookup's id and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
