/*
 * Binds the fragment_mine_planner layout, rooted in a NestedScrollView, to typed references for
 * its option rows, image views and text views. inflate builds the tree from
 * R.layout.fragment_mine_planner and passes it to bind. bind looks up 29 ids in a fixed order and
 * throws a NullPointerException naming the first one missing. When all 29 are found, bind passes
 * them to the constructor, which keeps 25 of them in fields alongside the root.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * Only the complete path through bind reaches the constructor, so each field set from a lookup
 * there is non-null; the public constructor relies on its other callers for the same guarantee.
 */
public final class FragmentMinePlannerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout optionLayout1;

  @NonNull
  public final LinearLayout optionLayout10;

  @NonNull
  public final LinearLayout optionLayout11;

  @NonNull
  public final LinearLayout optionLayout12;

  @NonNull
  public final LinearLayout optionLayout2;

  @NonNull
  public final LinearLayout optionLayout3;

  @NonNull
  public final LinearLayout optionLayout4;

  @NonNull
  public final LinearLayout optionLayout5;

  @NonNull
  public final LinearLayout optionLayout6;

  @NonNull
  public final LinearLayout optionLayout7;

  @NonNull
  public final LinearLayout optionLayout8;

  @NonNull
  public final LinearLayout optionLayout9;

  @NonNull
  public final RelativeLayout relativeRow1;

  @NonNull
  public final RelativeLayout relativeRow2;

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

  /**
   * Arguments are positional and many share the LinearLayout or TextView type, so their order must
   * match the call at the end of bind exactly; a swap compiles and leaves a field pointing at
   * another view. The frameLayout, imageView, imageView10 and textView arguments are required by
   * bind but not stored.
   */
  public FragmentMinePlannerBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ImageView imageView10, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout optionLayout1, @NonNull LinearLayout optionLayout2,
      @NonNull LinearLayout optionLayout3, @NonNull LinearLayout optionLayout4,
      @NonNull LinearLayout optionLayout5, @NonNull LinearLayout optionLayout6,
      @NonNull LinearLayout optionLayout7, @NonNull LinearLayout optionLayout8,
      @NonNull LinearLayout optionLayout9, @NonNull LinearLayout optionLayout10,
      @NonNull RelativeLayout relativeRow1, @NonNull LinearLayout optionLayout11,
      @NonNull LinearLayout optionLayout12, @NonNull RelativeLayout relativeRow2,
      @NonNull TextView textView, @NonNull TextView textView8, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.optionLayout3 = optionLayout3;
    this.optionLayout4 = optionLayout4;
    this.optionLayout5 = optionLayout5;
    this.optionLayout6 = optionLayout6;
    this.optionLayout7 = optionLayout7;
    this.optionLayout8 = optionLayout8;
    this.optionLayout9 = optionLayout9;
    this.optionLayout10 = optionLayout10;
    // relativeRow1 sits between optionLayout10 and optionLayout11 both in the parameter list and
    // in bind's lookups; keeping those orders aligned is what maps each id to its field.
    this.relativeRow1 = relativeRow1;
    this.optionLayout11 = optionLayout11;
    this.optionLayout12 = optionLayout12;
    this.relativeRow2 = relativeRow2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    // Field names and ids diverge here: textView7 receives the textView8 parameter, which bind
    // fills with the view whose id is textView10. Reading textView7 therefore returns the view
    // declared with id textView10.
    this.textView7 = textView8;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePlannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the inflated root itself, which is what bind needs.
    // addView then attaches it by hand and requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mine_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePlannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from inside this block skips the return and lands on the throw below, with id
    // holding the id that failed.
    missingId: {
      // The check order decides which id is reported when several are missing: if both
      // optionLayout3 and textView2 are absent, the message names optionLayout3 because it is
      // checked first.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      // frameLayout, imageView and imageView10 must exist with these types for bind to succeed,
      // although the constructor keeps no field for them.
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(R.id.imageView10);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.optionLayout1;
      LinearLayout optionLayout1 = rootView.findViewById(R.id.optionLayout1);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = R.id.optionLayout2;
      LinearLayout optionLayout2 = rootView.findViewById(R.id.optionLayout2);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = R.id.optionLayout3;
      LinearLayout optionLayout3 = rootView.findViewById(R.id.optionLayout3);
      if (optionLayout3 == null) {
        break missingId;
      }

      id = R.id.optionLayout4;
      LinearLayout optionLayout4 = rootView.findViewById(R.id.optionLayout4);
      if (optionLayout4 == null) {
        break missingId;
      }

      id = R.id.optionLayout5;
      LinearLayout optionLayout5 = rootView.findViewById(R.id.optionLayout5);
      if (optionLayout5 == null) {
        break missingId;
      }

      id = R.id.optionLayout6;
      LinearLayout optionLayout6 = rootView.findViewById(R.id.optionLayout6);
      if (optionLayout6 == null) {
        break missingId;
      }

      id = R.id.optionLayout7;
      LinearLayout optionLayout7 = rootView.findViewById(R.id.optionLayout7);
      if (optionLayout7 == null) {
        break missingId;
      }

      id = R.id.optionLayout8;
      LinearLayout optionLayout8 = rootView.findViewById(R.id.optionLayout8);
      if (optionLayout8 == null) {
        break missingId;
      }

      id = R.id.optionLayout9;
      LinearLayout optionLayout9 = rootView.findViewById(R.id.optionLayout9);
      if (optionLayout9 == null) {
        break missingId;
      }

      id = R.id.optionLayout10;
      LinearLayout optionLayout10 = rootView.findViewById(R.id.optionLayout10);
      if (optionLayout10 == null) {
        break missingId;
      }

      id = R.id.relativeRow1;
      RelativeLayout relativeRow1 = rootView.findViewById(R.id.relativeRow1);
      if (relativeRow1 == null) {
        break missingId;
      }

      id = R.id.optionLayout11;
      LinearLayout optionLayout11 = rootView.findViewById(R.id.optionLayout11);
      if (optionLayout11 == null) {
        break missingId;
      }

      id = R.id.optionLayout12;
      LinearLayout optionLayout12 = rootView.findViewById(R.id.optionLayout12);
      if (optionLayout12 == null) {
        break missingId;
      }

      id = R.id.relativeRow2;
      RelativeLayout relativeRow2 = rootView.findViewById(R.id.relativeRow2);
      if (relativeRow2 == null) {
        break missingId;
      }

      // textView and textView10 are both required; the constructor drops textView, while
      // textView10 becomes the textView7 field.
      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(R.id.textView10);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the root of fragment_mine_planner to be a NestedScrollView, the type
      // getRoot returns; any other root throws ClassCastException.
      return new FragmentMinePlannerBinding((NestedScrollView) rootView, constraintLayout,
          frameLayout, imageView, imageView10, imageView1, imageView2, imageView3, optionLayout1,
          optionLayout2, optionLayout3, optionLayout4, optionLayout5, optionLayout6, optionLayout7,
          optionLayout8, optionLayout9, optionLayout10, relativeRow1, optionLayout11,
          optionLayout12, relativeRow2, textView, textView10, textView1, textView2, textView3,
          textView4, textView5, textView6);
    }
    // getResourceName turns the recorded int id into a package:type/entry name, so a missing
    // relativeRow2 is reported with the entry relativeRow2 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
