/*
 * Binds the dialog_edit_slogan layout, exposing an EditText for the slogan and three text views
 * under a LinearLayout root. Either inflate overload ends in bind, which resolves four ids in
 * order. It constructs the binding only when each one is found, otherwise throwing with the
 * missing id's name.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class DialogEditSloganBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText sloganInput;

  @NonNull
  public final TextView textview11;

  @NonNull
  public final TextView textview12;

  @NonNull
  public final TextView textview13;

  public DialogEditSloganBinding(@NonNull LinearLayout rootView, @NonNull EditText sloganInput,
      @NonNull TextView textview11, @NonNull TextView textview12, @NonNull TextView textview13) {
    this.rootView = rootView;
    this.sloganInput = sloganInput;
    this.textview11 = textview11;
    this.textview12 = textview12;
    this.textview13 = textview13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static DialogEditSloganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true parent must be non-null, as addView is called on it unchecked.
   */
  @NonNull
  public static DialogEditSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_slogan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSloganBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // The first null lookup exits the block with id still set to it; if textview12 is missing,
    // sloganInput and textview11 were found and the message names textview12.
    missingId: {
      id = R.id.sloganInput;
      EditText sloganInput = rootView.findViewById(id);
      if (sloganInput == null) {
        break missingId;
      }

      id = R.id.textview11;
      TextView textview11 = rootView.findViewById(id);
      if (textview11 == null) {
        break missingId;
      }

      id = R.id.textview12;
      TextView textview12 = rootView.findViewById(id);
      if (textview12 == null) {
        break missingId;
      }

      id = R.id.textview13;
      TextView textview13 = rootView.findViewById(id);
      if (textview13 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogEditSloganBinding((LinearLayout) rootView, sloganInput, textview11,
          textview12, textview13);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
