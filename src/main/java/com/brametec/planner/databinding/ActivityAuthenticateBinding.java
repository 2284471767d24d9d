/*
 * Maps the authentication layout to typed fields: a submit button, name and code inputs, a nested
 * toolbar, front and back images, a container and a status text. inflate creates the layout and
 * passes its root to bind, while bind alone attaches to a tree that already exists. bind fills the
 * fields in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * callers never get an instance with an unfound view. The constructor stores its arguments without
 * checking them.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityAuthenticateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView statusText;

  /**
   * A direct call bypasses the lookups in bind, so nothing here confirms that the views belong to
   * one layout.
   */
  public ActivityAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull EditText nameInput, @NonNull EditText codeInput,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView frontImage,
      @NonNull ImageView backImage, @NonNull LinearLayout container,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.toolbar = toolbar;
    this.frontImage = frontImage;
    this.backImage = backImage;
    this.container = container;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which findViewById searched for every other field.
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true instead would make inflate return the parent, so bind would search and cast the
    // wrong view; the root is attached by hand below.
    View root = inflater.inflate(R.layout.activity_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // Each check leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.submit_button;
      // findViewById searches the root and its whole subtree; a view with this id but another
      // class throws ClassCastException rather than reaching the null check.
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.code_input;
      // nameInput and codeInput are both EditText, so only their ids tell them apart; a layout
      // that swaps the two ids swaps the fields silently.
      EditText codeInput = (EditText) rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout; only its root is checked here, and its inner views are
      // bound by the nested binding.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.front_image;
      ImageView frontImage = (ImageView) rootView.findViewById(id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityAuthenticateBinding((ConstraintLayout) rootView, submitButton, nameInput,
          codeInput, binding_toolbar, frontImage, backImage, container, statusText);
    }
    // getResourceName turns the numeric id into the form package:id/entry, so the message ends
    // with, for example, id/status_text when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
