/*
 * Binds the activity_report_client layout, a form with buttons, seven check boxes, four text
 * inputs, an image, a radio group and labels, to typed fields. inflate creates the tree from
 * R.layout.activity_report_client and passes the root to bind. bind resolves every required view
 * in a fixed id order and builds the binding through one positional constructor call. Any missing
 * view stops the whole bind with an exception naming the first absent id. The toolbar include
 * becomes a nested ToolbarNoLineBinding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.MobileEditText;
import com.brametec.planner.widget.NoEmojiEditText;

public final class ActivityReportClientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final CheckBox checkBox7;

  @NonNull
  public final EditText editText1;

  /**
   * A custom EditText subclass from the app's widget package. Its behaviour is defined there, not
   * in this binding.
   */
  @NonNull
  public final NoEmojiEditText noEmojiEditText;

  @NonNull
  public final MobileEditText mobileEditText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Arguments are matched purely by position, so bind must pass views in exactly this order.
   * Swapping two EditText arguments would still compile, because NoEmojiEditText and
   * MobileEditText are passed as their own types but the plain EditText slots accept any EditText.
   */
  public ActivityReportClientBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5,
      @NonNull CheckBox checkBox6, @NonNull CheckBox checkBox7, @NonNull ConstraintLayout layout,
      @NonNull EditText editText1, @NonNull NoEmojiEditText noEmojiEditText,
      @NonNull MobileEditText mobileEditText, @NonNull EditText editText2,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView imageView,
      @NonNull RadioGroup radioGroup1, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.editText1 = editText1;
    this.noEmojiEditText = noEmojiEditText;
    this.mobileEditText = mobileEditText;
    this.editText2 = editText2;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params. The caller must attach getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.activity_report_client, parent, false);
    if (attachToParent) {
      // Attaching with a null parent and attachToParent true throws a NullPointerException at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return, so control falls through to the exception with
    // id naming the lookup that failed.
    missingId: {
      // Lookups go roughly in ascending id order. For example, the check box ids run consecutively
      // from checkBox1 to checkBox6, then checkBox7 sits apart.
      id = 2131296413;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296442;
      Button button1 = (Button) rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131296486;
      CheckBox checkBox1 = (CheckBox) rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = 2131296487;
      CheckBox checkBox2 = (CheckBox) rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = 2131296488;
      CheckBox checkBox3 = (CheckBox) rootView.findViewById(id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = 2131296489;
      CheckBox checkBox4 = (CheckBox) rootView.findViewById(id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = 2131296490;
      CheckBox checkBox5 = (CheckBox) rootView.findViewById(id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = 2131296491;
      CheckBox checkBox6 = (CheckBox) rootView.findViewById(id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = 2131296499;
      CheckBox checkBox7 = (CheckBox) rootView.findViewById(id);
      if (checkBox7 == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence. If the layout's top-level view is not a
      // ConstraintLayout, bind fails with a ClassCastException before any of the edit text lookups
      // run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131296931;
      EditText editText1 = (EditText) rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131296932;
      // The local names do not match the field names. The local editText2 is the NoEmojiEditText,
      // editText3 is the MobileEditText, and editText4 ends up in the field named editText2.
      NoEmojiEditText editText2 = (NoEmojiEditText) rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296933;
      // A wrong view type at any id throws ClassCastException from the cast, which the
      // missing-view path does not catch.
      MobileEditText editText3 = (MobileEditText) rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131296934;
      EditText editText4 = (EditText) rootView.findViewById(id);
      if (editText4 == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's children are bound by ToolbarNoLineBinding.bind, so a missing view inside
      // the toolbar surfaces from that call rather than from this method.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297262;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297824;
      // The radio group must be present for bind to succeed, even though it is located only to be
      // passed to the constructor.
      RadioGroup radioGroup1 = (RadioGroup) rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = 2131298866;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298867;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298868;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298870;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Trace of the positional mapping: editText1 goes to editText1, local editText2 to
      // noEmojiEditText, editText3 to mobileEditText, and editText4 to field editText2.
      return new ActivityReportClientBinding((ConstraintLayout) rootView, button, button1,
          checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, layout,
          editText1, editText2, editText3, editText4, binding_toolbar, imageView, radioGroup1,
          textView1, textView2, textView3, textView4);
    }
    // Only the first missing view is ever reported. Later lookups never ran, so other absent ids
    // stay unknown until this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
