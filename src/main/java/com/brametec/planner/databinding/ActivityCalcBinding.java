/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout,
 * including a button, five edit texts, seven text views, a nested toolbar binding and several
 * layout containers. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each required view under the root, stops at the first lookup
 * that returns null and throws a NullPointerException naming that view's resource. Only when every
 * lookup succeeds does it pass the views to the constructor, whose fields then stay fixed for the
 * life of the binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Every public field is final and assigned only in the constructor, so a binding's references
 * never change after creation; when built by bind, each one refers to a view found under rootView.
 */
public final class ActivityCalcBinding implements ViewBinding {
  /**
   * Root of the bound layout and the value getRoot returns; bind passes this same object again as
   * constraintLayout8.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Not found by id: bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText5;

  /**
   * Holds a nested binding, not a view; bind creates it by passing the toolbar view it found to
   * ToolbarNoLineBinding.bind.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * Assigns each stored field directly from its argument, with no checks. Arguments are positional
   * and many share a type, so swapping two ConstraintLayout, EditText or TextView arguments still
   * compiles but binds the wrong view; bind must pass them in exactly this order.
   */
  public ActivityCalcBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout extraLayout1,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout extraLayout2,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout extraLayout3, @NonNull ConstraintLayout extraLayout4,
      @NonNull ConstraintLayout constraintLayout11, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
      @NonNull EditText editText5, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView tvSum2, @NonNull ImageView tvSum3, @NonNull ImageView tvSum4,
      @NonNull ImageView tvSum5, @NonNull ImageView tvSum6, @NonNull ImageView tvSum7,
      @NonNull ImageView tvSum8, @NonNull TextView extraText1, @NonNull TextView tv1,
      @NonNull TextView extraText2, @NonNull TextView tv2, @NonNull TextView extraText3,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView extraText4, @NonNull TextView tv6, @NonNull TextView extraText5,
      @NonNull TextView extraText6, @NonNull TextView tv7) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; when the binding came from bind, this is also the
    // object in constraintLayout8.
    return rootView;
  }

  @NonNull
  public static ActivityCalcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the attachToParent branch never runs on this path
    // and the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing the parent still lets the inflater build layout
    // params for the root, while attaching by hand below keeps the return value the layout root,
    // which is what bind needs, rather than the parent.
    View root = inflater.inflate(2131492911, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the next, and any break skips the constructor call
    // and lands on the error path below. Lookups run in ascending id order, so when several views
    // are missing, the one reported is the first in that order.
    missingId: {
      id = 2131296404;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296534;
      ConstraintLayout constraintLayout1 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131296535;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131296536;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = 2131296537;
      ConstraintLayout extraLayout1 = (ConstraintLayout) rootView.findViewById(id);
      if (extraLayout1 == null) {
        break missingId;
      }

      id = 2131296538;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = 2131296539;
      ConstraintLayout extraLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (extraLayout2 == null) {
        break missingId;
      }

      id = 2131296546;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = 2131296547;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = 2131296548;
      ConstraintLayout constraintLayout7 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      // The root itself is used as this layout: no lookup, null check or id update happens here,
      // and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayout8 = (ConstraintLayout) rootView;

      id = 2131296550;
      ConstraintLayout constraintLayout9 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = 2131296551;
      ConstraintLayout constraintLayout10 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = 2131296552;
      ConstraintLayout extraLayout3 = (ConstraintLayout) rootView.findViewById(id);
      if (extraLayout3 == null) {
        break missingId;
      }

      id = 2131296553;
      ConstraintLayout extraLayout4 = (ConstraintLayout) rootView.findViewById(id);
      if (extraLayout4 == null) {
        break missingId;
      }

      id = 2131296554;
      ConstraintLayout constraintLayout11 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      // The five edit texts have consecutive ids and are checked in that order, so if several are
      // absent the first of them is the one named.
      id = 2131296876;
      EditText editText1 = (EditText) rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131296877;
      EditText editText2 = (EditText) rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296878;
      EditText editText3 = (EditText) rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131296879;
      EditText editText4 = (EditText) rootView.findViewById(id);
      if (editText4 == null) {
        break missingId;
      }

      id = 2131296880;
      EditText editText5 = (EditText) rootView.findViewById(id);
      if (editText5 == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is null-checked before the nested bind runs, so a missing toolbar is
      // reported under its own id rather than failing inside ToolbarNoLineBinding.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297129;
      ImageView tvSum2 = (ImageView) rootView.findViewById(id);
      if (tvSum2 == null) {
        break missingId;
      }

      id = 2131297130;
      ImageView tvSum3 = (ImageView) rootView.findViewById(id);
      if (tvSum3 == null) {
        break missingId;
      }

      id = 2131297131;
      ImageView tvSum4 = (ImageView) rootView.findViewById(id);
      if (tvSum4 == null) {
        break missingId;
      }

      id = 2131297132;
      ImageView tvSum5 = (ImageView) rootView.findViewById(id);
      if (tvSum5 == null) {
        break missingId;
      }

      id = 2131297133;
      ImageView tvSum6 = (ImageView) rootView.findViewById(id);
      if (tvSum6 == null) {
        break missingId;
      }

      id = 2131297134;
      ImageView tvSum7 = (ImageView) rootView.findViewById(id);
      if (tvSum7 == null) {
        break missingId;
      }

      id = 2131297135;
      ImageView tvSum8 = (ImageView) rootView.findViewById(id);
      if (tvSum8 == null) {
        break missingId;
      }

      id = 2131298283;
      TextView extraText1 = (TextView) rootView.findViewById(id);
      if (extraText1 == null) {
        break missingId;
      }

      id = 2131298284;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131298285;
      TextView extraText2 = (TextView) rootView.findViewById(id);
      if (extraText2 == null) {
        break missingId;
      }

      id = 2131298286;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131298287;
      TextView extraText3 = (TextView) rootView.findViewById(id);
      if (extraText3 == null) {
        break missingId;
      }

      id = 2131298296;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = 2131298297;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = 2131298298;
      TextView tv5 = (TextView) rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = 2131298299;
      TextView extraText4 = (TextView) rootView.findViewById(id);
      if (extraText4 == null) {
        break missingId;
      }

      id = 2131298300;
      TextView tv6 = (TextView) rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = 2131298301;
      TextView extraText5 = (TextView) rootView.findViewById(id);
      if (extraText5 == null) {
        break missingId;
      }

      id = 2131298302;
      TextView extraText6 = (TextView) rootView.findViewById(id);
      if (extraText6 == null) {
        break missingId;
      }

      id = 2131298303;
      TextView tv7 = (TextView) rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument order must match the
      // constructor's parameter list, with the root cast to ConstraintLayout for rootView and
      // already used as constraintLayout8.
      return new ActivityCalcBinding((ConstraintLayout) rootView, button, constraintLayout1,
          constraintLayout2, constraintLayout3, extraLayout1, constraintLayout4, extraLayout2,
          constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8,
          constraintLayout9, constraintLayout10, extraLayout3, extraLayout4, constraintLayout11,
          editText1, editText2, editText3, editText4, editText5, binding_toolbar, tvSum2, tvSum3,
          tvSum4, tvSum5, tvSum6, tvSum7, tvSum8, extraText1, tv1, extraText2, tv2, extraText3,
          tv3, tv4, tv5, extraText4, tv6, extraText5, extraText6, tv7);
    }
    // id still holds the last value assigned, which belongs to the lookup that failed. For
    // example, if every view up to editText2 exists but editText3 does not, id was set to the
    // editText3 id just before its break, and getResourceName turns that id into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name; the exception is unchecked, so it
    // propagates out of bind and through both inflate methods to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
