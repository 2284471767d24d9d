/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: two
 * buttons, six check boxes, several text inputs, two images, a title and an included toolbar, so
 * callers need no lookups of their own. Both inflate overloads end in bind. bind finds each
 * required view by id, wraps the toolbar in its own ToolbarNoLineBinding, and builds the instance
 * only when every lookup has succeeded. A missing view stops bind with a NullPointerException that
 * names the first absent id. The instance keeps only final references, each set once in the
 * constructor.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.MobileEditText;
import com.brametec.planner.widget.NoEmojiEditText;

public final class ActivityAddClientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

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
  public final EditText nameInput;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final MobileEditText mobileInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final NoEmojiEditText noEmojiInput;

  /**
   * This is the nested binding for the included toolbar, not a view. bind builds it from the view
   * found under the toolbar id, so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each reference without checks. In this file only bind calls the constructor, and bind
   * has already confirmed that every argument is non-null.
   */
  public ActivityAddClientBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5,
      @NonNull CheckBox checkBox6, @NonNull EditText nameInput, @NonNull EditText contactInput,
      @NonNull MobileEditText mobileInput, @NonNull EditText remarkInput,
      @NonNull NoEmojiEditText noEmojiInput, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView avatarImage, @NonNull ImageView arrowImage, @NonNull RadioGroup group,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.nameInput = nameInput;
    this.contactInput = contactInput;
    this.mobileInput = mobileInput;
    this.remarkInput = remarkInput;
    this.noEmojiInput = noEmojiInput;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then gets no layout params from a parent,
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent. The tree stays detached, and attaching is left to the flag below.
    View root = inflater.inflate(2131492895, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id it just
    // tried, so the code after the block knows which view was absent. Only a full set of
    // successful lookups reaches the return inside.
    missingId: {
      id = 2131296401;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this id exists but is not a Button.
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296402;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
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

      id = 2131296864;
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131296923;
      EditText contactInput = (EditText) rootView.findViewById(id);
      if (contactInput == null) {
        break missingId;
      }

      id = 2131296924;
      MobileEditText mobileInput = (MobileEditText) rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = 2131296925;
      EditText remarkInput = (EditText) rootView.findViewById(id);
      if (remarkInput == null) {
        break missingId;
      }

      id = 2131296926;
      NoEmojiEditText noEmojiInput = (NoEmojiEditText) rootView.findViewById(id);
      if (noEmojiInput == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under the toolbar id is handed to ToolbarNoLineBinding.bind, and the result
      // is stored in place of the plain View. This runs only after the null check above.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297109;
      ImageView avatarImage = (ImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297257;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131297824;
      // The RadioGroup is required as well; if it is missing, bind fails here like any other
      // required view.
      RadioGroup group = (RadioGroup) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = 2131298849;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAddClientBinding((LinearLayout) rootView, confirmButton, cancelButton,
          checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, nameInput, contactInput,
          mobileInput, remarkInput, noEmojiInput, binding_toolbar, avatarImage, arrowImage, group,
          titleText);
    }
    // This is reached only through a break, so id is the first lookup that returned null.
    // getResourceName turns that id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
