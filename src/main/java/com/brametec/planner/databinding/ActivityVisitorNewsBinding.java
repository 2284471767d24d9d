/*
 * Builds a typed holder for the activity_visitor_news layout. inflate creates the view tree and
 * hands it to bind, which looks up each required child by ID, wraps the toolbar in its own nested
 * binding, and passes the found views to the constructor. The first lookup that returns null ends
 * the search and throws, so a binding object is created only when every looked-up view is present.
 * getRoot returns the LinearLayout the binding was built on.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityVisitorNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final RelativeLayout thirdRow;

  @NonNull
  public final RelativeLayout fourthRow;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  /**
   * Arguments are matched by position, not by name. bind passes its views in lookup order, so
   * fifthText receives the view bind calls tvText6, and eighthText receives tvText8Checked. Every
   * text argument is a TextView, so reordering either list still compiles but wires the wrong
   * views to the fields.
   */
  public ActivityVisitorNewsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull RelativeLayout firstRow,
      @NonNull RelativeLayout secondRow, @NonNull RelativeLayout thirdRow,
      @NonNull RelativeLayout fourthRow, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView firstViews, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView secondViews, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView thirdViews, @NonNull TextView seventhText, @NonNull TextView eighthText,
      @NonNull TextView fourthViews) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the new tree is not added to any view group; the caller
    // decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only to build layout
    // params. When attaching is requested, the root is added here instead, so a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths go through the same
    // lookups and the same failure.
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view is reported by resource name.
    int id;
    // The labelled block is the single exit for failures. Every break jumps past it, while the
    // success path returns from inside, so the lines after the block run only when a view is
    // missing.
    missingId: {
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built as soon as its view is found, so its work happens
      // before the remaining lookups here.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297139;
      // findViewById searches the root and its descendants. Each found view is kept in a local and
      // passed to the constructor in the order shown.
      ImageView progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = 2131297219;
      ImageView progress2 = rootView.findViewById(id);
      if (progress2 == null) {
        break missingId;
      }

      id = 2131297249;
      ImageView progress3 = rootView.findViewById(id);
      if (progress3 == null) {
        break missingId;
      }

      id = 2131297260;
      ImageView progress4 = rootView.findViewById(id);
      if (progress4 == null) {
        break missingId;
      }

      id = 2131297850;
      RelativeLayout rlLayout1 = rootView.findViewById(id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = 2131297876;
      RelativeLayout rlLayout2 = rootView.findViewById(id);
      if (rlLayout2 == null) {
        break missingId;
      }

      id = 2131297881;
      RelativeLayout rlLayout3 = rootView.findViewById(id);
      if (rlLayout3 == null) {
        break missingId;
      }

      id = 2131297882;
      RelativeLayout rlLayout4 = rootView.findViewById(id);
      if (rlLayout4 == null) {
        break missingId;
      }

      id = 2131298315;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = 2131298316;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = 2131298719;
      TextView tvText2Checked = rootView.findViewById(id);
      if (tvText2Checked == null) {
        break missingId;
      }

      id = 2131298720;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = 2131298721;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = 2131298823;
      TextView tvText5 = rootView.findViewById(id);
      if (tvText5 == null) {
        break missingId;
      }

      id = 2131298825;
      TextView tvText6 = rootView.findViewById(id);
      if (tvText6 == null) {
        break missingId;
      }

      id = 2131298827;
      TextView tvText7 = rootView.findViewById(id);
      if (tvText7 == null) {
        break missingId;
      }

      id = 2131298853;
      TextView tvText7Checked = rootView.findViewById(id);
      if (tvText7Checked == null) {
        break missingId;
      }

      id = 2131298855;
      TextView tvText8 = rootView.findViewById(id);
      if (tvText8 == null) {
        break missingId;
      }

      id = 2131298856;
      TextView tvText8Checked = rootView.findViewById(id);
      if (tvText8Checked == null) {
        break missingId;
      }

      id = 2131298857;
      TextView tvText9 = rootView.findViewById(id);
      if (tvText9 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new ActivityVisitorNewsBinding((LinearLayout) rootView, binding_toolbar, progress1,
          progress2, progress3, progress4, rlLayout1, rlLayout2, rlLayout3, rlLayout4, tvText1,
          tvText2, tvText2Checked, tvText3, tvText4, tvText5, tvText6, tvText7, tvText7Checked,
          tvText8, tvText8Checked, tvText9);
    }
    // id still holds the ID whose lookup returned null, because each assignment comes before its
    // lookup and the first failure breaks out. For example, if the toolbar is present but
    // progress1 is absent, the resource name reported is the second ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
