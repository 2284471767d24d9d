/*
 * Wraps the activity_high_seas layout, whose root must be a LinearLayout, exposing a button, five
 * constraint layouts, the included toolbar's binding, a PieChartLayout, twelve text views and five
 * plain views. Either inflate overload produces the root and calls bind, which checks every
 * required child in one fixed sequence, including seven constraint layouts, three image views and
 * five GuideLineView widgets, before calling the constructor. The first lookup that returns null
 * ends binding with an exception naming that view's resource, so a returned binding never has a
 * null child.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.GuideLineView;
import com.openxu.cview.chart.piechart.PieChartLayout;

public final class ActivityHighSeasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Binding of the included toolbar, built from the view bind found under the toolbar id rather
   * than the raw view itself.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * PieChartLayout comes from the com.openxu.cview chart library; bind requires a view of exactly
   * this type under its id, or the generic lookup throws ClassCastException.
   */
  @NonNull
  public final PieChartLayout pieChartLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup as long as it exists.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameters follow the exact order bind passes them; many share a type, so swapping two
   * arguments of the same type would compile and quietly assign the wrong views to fields.
   */
  public ActivityHighSeasBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull GuideLineView pieChart1, @NonNull GuideLineView pieChart2,
      @NonNull GuideLineView pieChart3, @NonNull GuideLineView pieChart4,
      @NonNull GuideLineView pieChart5, @NonNull PieChartLayout pieChartLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.toolbar = toolbar;
    this.pieChartLayout = pieChartLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighSeasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighSeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; when a parent
    // is given it still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_high_seas, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighSeasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Every lookup stores its id before calling findViewById, so a break from this block always
    // carries the id of the view that was null. With 35 checks in a row, only the first failure is
    // reported: if constraintLayout3 and textView5 are both absent, the message names
    // constraintLayout3's resource.
    missingId: {
      id = 2131296418;
      Button button = rootView.findViewById(2131296418);
      if (button == null) {
        break missingId;
      }

      id = 2131296524;
      // Each of the seven ConstraintLayout ids must resolve to a ConstraintLayout; a missing one
      // stops binding here, before the toolbar is examined.
      ConstraintLayout constraintLayout1 = rootView.findViewById(2131296524);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131296568;
      ConstraintLayout constraintLayout2 = rootView.findViewById(2131296568);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131296569;
      ConstraintLayout constraintLayout3 = rootView.findViewById(2131296569);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = 2131296575;
      ConstraintLayout constraintLayout4 = rootView.findViewById(2131296575);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = 2131296584;
      ConstraintLayout constraintLayout5 = rootView.findViewById(2131296584);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = 2131296594;
      ConstraintLayout constraintLayout6 = rootView.findViewById(2131296594);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = 2131296614;
      ConstraintLayout constraintLayout7 = rootView.findViewById(2131296614);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = 2131297066;
      // Found as a plain View because it is the root of an included layout;
      // ToolbarNoLineBinding.bind then wraps it before the remaining lookups run.
      View toolbar = rootView.findViewById(2131297066);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297142;
      ImageView imageView1 = rootView.findViewById(2131297142);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131297143;
      ImageView imageView2 = rootView.findViewById(2131297143);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297144;
      ImageView imageView3 = rootView.findViewById(2131297144);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297332;
      // These five ids must resolve to GuideLineView, the project's own widget; a view of another
      // class under one of them fails the generic cast with ClassCastException rather than
      // producing the missing-view exception.
      GuideLineView pieChart1 = rootView.findViewById(2131297332);
      if (pieChart1 == null) {
        break missingId;
      }

      id = 2131297333;
      GuideLineView pieChart2 = rootView.findViewById(2131297333);
      if (pieChart2 == null) {
        break missingId;
      }

      id = 2131297334;
      GuideLineView pieChart3 = rootView.findViewById(2131297334);
      if (pieChart3 == null) {
        break missingId;
      }

      id = 2131297335;
      GuideLineView pieChart4 = rootView.findViewById(2131297335);
      if (pieChart4 == null) {
        break missingId;
      }

      id = 2131297336;
      GuideLineView pieChart5 = rootView.findViewById(2131297336);
      if (pieChart5 == null) {
        break missingId;
      }

      id = 2131297677;
      PieChartLayout pieChartLayout = rootView.findViewById(2131297677);
      if (pieChartLayout == null) {
        break missingId;
      }

      id = 2131298237;
      TextView textView1 = rootView.findViewById(2131298237);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298377;
      TextView textView2 = rootView.findViewById(2131298377);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298390;
      TextView textView3 = rootView.findViewById(2131298390);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298442;
      TextView textView4 = rootView.findViewById(2131298442);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131298524;
      TextView textView5 = rootView.findViewById(2131298524);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298529;
      TextView textView6 = rootView.findViewById(2131298529);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298735;
      TextView textView7 = rootView.findViewById(2131298735);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131298736;
      TextView textView8 = rootView.findViewById(2131298736);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131298737;
      TextView textView9 = rootView.findViewById(2131298737);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131298738;
      TextView textView10 = rootView.findViewById(2131298738);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131298739;
      TextView textView11 = rootView.findViewById(2131298739);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131299002;
      TextView textView12 = rootView.findViewById(2131299002);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131299090;
      // The five trailing lookups accept any View subclass, so only absence can fail them.
      View view1 = rootView.findViewById(2131299090);
      if (view1 == null) {
        break missingId;
      }

      id = 2131299091;
      View view2 = rootView.findViewById(2131299091);
      if (view2 == null) {
        break missingId;
      }

      id = 2131299092;
      View view3 = rootView.findViewById(2131299092);
      if (view3 == null) {
        break missingId;
      }

      id = 2131299093;
      View view4 = rootView.findViewById(2131299093);
      if (view4 == null) {
        break missingId;
      }

      id = 2131299094;
      View view5 = rootView.findViewById(2131299094);
      if (view5 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and happens only after all 35 lookups pass, so a
      // missing view is reported before a wrong root type would be.
      return new ActivityHighSeasBinding((LinearLayout) rootView, button, constraintLayout1,
          constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6,
          constraintLayout7, binding_toolbar, imageView1, imageView2, imageView3, pieChart1, pieChart2,
          pieChart3, pieChart4, pieChart5, pieChartLayout, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12,
          view1, view2, view3, view4, view5);
    }
    // Runs only after a break; getResourceName maps the recorded id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
