/*
 * Wraps the activity_give_red_package layout, whose root must be a LinearLayout, in an object
 * holding typed references to its required child views. Both inflate overloads inflate the layout
 * and hand the root to bind, which finds each child by id in a fixed order, wraps the included
 * toolbar in its own binding, and then calls the constructor. A missing child makes bind throw, so
 * no binding is returned with a null field.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityGiveRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  /**
   * Holds the binding built from the included toolbar view, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public ActivityGiveRedPackageBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton1, @NonNull RadioGroup radioGroup,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.button = button;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.radioGroup = radioGroup;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent; a
    // non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_give_red_package, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveRedPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while success
    // reaches the return inside it. Because id is set before each lookup, it still holds the
    // failing id: if editText2 is absent, the message names editText2's resource. Only the first
    // missing view, in this order, is reported.
    missingId: {
      id = 2131296453;
      // findViewById searches rootView and its descendants and is generic, so a view with this id
      // but of another type throws ClassCastException here instead of yielding null.
      Button button = rootView.findViewById(2131296453);
      if (button == null) {
        break missingId;
      }

      id = 2131296928;
      EditText editText1 = rootView.findViewById(2131296928);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131296929;
      EditText editText2 = rootView.findViewById(2131296929);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296930;
      EditText editText3 = rootView.findViewById(2131296930);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(2131297066);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297110;
      ImageView imageView = rootView.findViewById(2131297110);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297377;
      LinearLayout contentLayout = rootView.findViewById(2131297377);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297759;
      RadioButton radioButton = rootView.findViewById(2131297759);
      if (radioButton == null) {
        break missingId;
      }

      id = 2131297764;
      RadioButton radioButton1 = rootView.findViewById(2131297764);
      if (radioButton1 == null) {
        break missingId;
      }

      id = 2131297828;
      RadioGroup radioGroup = rootView.findViewById(2131297828);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131298325;
      TextView textView1 = rootView.findViewById(2131298325);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298485;
      TextView textView2 = rootView.findViewById(2131298485);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298732;
      TextView textView3 = rootView.findViewById(2131298732);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298854;
      TextView textView4 = rootView.findViewById(2131298854);
      if (textView4 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, and
      // only after all lookups have passed.
      return new ActivityGiveRedPackageBinding((LinearLayout) rootView, button, editText1,
          editText2, editText3, binding_toolbar, imageView, contentLayout, radioButton,
          radioButton1, radioGroup, textView1, textView2, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
