/*
 * Binds the activity_payment_code_verify layout: a PasswordEditText, a toolbar held through
 * ToolbarHasLineBinding, and three text views under a LinearLayout root. bind looks each one up by
 * id in order and throws on the first one missing. On success it builds the binding, which keeps
 * the password field, the toolbar and the second and third texts as public final fields.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.PasswordEditText;

public final class ActivityPaymentCodeVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswordEditText passwordInput;

  /**
   * This binding uses the ToolbarHasLineBinding toolbar, unlike the password, parse-detail and
   * personal-data bindings, which use ToolbarNoLineBinding.
   */
  @NonNull
  public final ToolbarHasLineBinding toolbar;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  // The first text view is required by the layout but not kept as a field.
  public ActivityPaymentCodeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText passwordInput, @NonNull ToolbarHasLineBinding toolbar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCodeVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.password_input;
      // The local is declared as the PasswordEditText widget, so a plain EditText under
      // password_input fails with ClassCastException here.
      PasswordEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      // first_text must still be in the layout even though the binding drops it, so removing it
      // makes bind throw.
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // firstText is passed only because the constructor requires it; the object keeps no
      // reference to it.
      return new ActivityPaymentCodeVerifyBinding((LinearLayout) rootView, passwordInput,
          binding_toolbar, firstText, secondText, thirdText);
    }
    // Reports the first absent view in lookup order: password_input, then toolbar, then
    // first_text, second_text and third_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
