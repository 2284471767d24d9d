/*
 * Binds the screen for setting a payment code: a PasswordEditText, a has-line toolbar and three
 * TextViews under a LinearLayout root. inflate builds the view tree unattached, optionally adds it
 * to the parent, and calls bind. bind locates each required child by id in a fixed order, wrapping
 * the toolbar in its own binding. The first lookup that returns null ends bind with a
 * NullPointerException that names the missing resource.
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

import com.brametec.planner.widget.PasswordEditText;

public final class ActivitySetPaymentCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Custom input widget from the app's widget package. Its entry handling is not part of this
   * binding.
   */
  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  /**
   * The toolbar binding comes second in the parameters, matching the order in which bind finds it.
   */
  public ActivitySetPaymentCodeBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText passwordEditText, @NonNull ToolbarHasLineBinding toolbar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the root itself. Attaching happens below only on request, and
    // needs a non-null parent.
    View root = inflater.inflate(2131493023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPaymentCodeBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on leaving the block, id holds the first one missing.
    int id;
    missingId: {
      // The password field is checked before the toolbar, so if both are missing the message names
      // the password field's id.
      id = 2131296944;
      PasswordEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding before the three text views are looked up.
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      // The three text views use consecutive ids and are checked in ascending order.
      id = 2131298933;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298934;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298935;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivitySetPaymentCodeBinding((LinearLayout) rootView, passwordEditText,
          binding_toolbar, textView1, textView2, textView3);
    }
    // Converts the first missing id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
