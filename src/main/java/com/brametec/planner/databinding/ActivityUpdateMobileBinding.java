/*
 * Binds the mobile number update screen and exposes a submit button, two ConstraintLayout
 * sections, four input fields (one of them a MobileEditText), a toolbar binding and three
 * TextViews. inflate builds the tree and passes it to bind. bind looks up twelve children by id in
 * a fixed order and stops at the first missing one with a NullPointerException that names it.
 * Every child except hintText is kept in a field, but hintText must still be present for bind to
 * succeed.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.MobileEditText;

public final class ActivityUpdateMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout newMobileLayout;

  @NonNull
  public final ConstraintLayout oldMobileLayout;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText mobileInput;

  /**
   * Typed as MobileEditText, so the view under its id must be that class or a subclass.
   */
  @NonNull
  public final MobileEditText phoneInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewPassword;

  /**
   * Parameter order follows bind's lookup order. hintText is accepted but not assigned to a field.
   */
  public ActivityUpdateMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull ConstraintLayout newMobileLayout,
      @NonNull ConstraintLayout oldMobileLayout, @NonNull EditText codeInput,
      @NonNull EditText mobileInput, @NonNull MobileEditText phoneInput,
      @NonNull EditText passwordInput, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull TextView hintText, @NonNull TextView sendCodeText, @NonNull TextView textView,
      @NonNull TextView textViewPassword) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.newMobileLayout = newMobileLayout;
    this.oldMobileLayout = oldMobileLayout;
    this.codeInput = codeInput;
    this.mobileInput = mobileInput;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
    this.sendCodeText = sendCodeText;
    this.textView = textView;
    this.textViewPassword = textViewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; a non-null parent only supplies layout params
    // unless attachToParent is true, and then addView needs that parent to be non-null.
    View root = inflater.inflate(2131493036, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMobileBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing from the layout
    int id;
    // A null lookup breaks out with id left at the view that failed, and the lines after the block
    // report it; the views after that one are never looked up.
    missingId: {
      id = 2131296463;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296723;
      ConstraintLayout newMobileLayout = rootView.findViewById(id);
      if (newMobileLayout == null) {
        break missingId;
      }

      id = 2131296724;
      ConstraintLayout oldMobileLayout = rootView.findViewById(id);
      if (oldMobileLayout == null) {
        break missingId;
      }

      id = 2131296950;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = 2131296951;
      EditText mobileInput = rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      // The lookup is the same as for the plain inputs, but the target type is MobileEditText, so
      // a plain EditText under this id throws ClassCastException rather than the missing-view
      // NullPointerException.
      id = 2131296952;
      MobileEditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131296953;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in ToolbarNoLineBinding before the lookups continue.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // hintText is required here even though no field keeps it, so removing it from the layout
      // makes bind throw.
      id = 2131299002;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131299020;
      TextView sendCodeText = rootView.findViewById(id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = 2131299021;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131299022;
      TextView textViewPassword = rootView.findViewById(id);
      if (textViewPassword == null) {
        break missingId;
      }

      // Thirteen arguments: the root cast to ConstraintLayout, then the twelve found children in
      // lookup order. The cast throws ClassCastException for any other root type.
      return new ActivityUpdateMobileBinding((ConstraintLayout) rootView, submitButton,
          newMobileLayout, oldMobileLayout, codeInput, mobileInput, phoneInput, passwordInput,
          binding_toolbar, hintText, sendCodeText, textView, textViewPassword);
    }
    // Converts the failed id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
