/*
 * Binds the payment-code verification layout: a PasswordEditText, a has-line toolbar and two
 * TextViews under a LinearLayout root. inflate creates the tree without attaching it, attaches it
 * by hand when asked, and passes the root to bind. bind looks up each child by id, wraps the
 * toolbar in a ToolbarHasLineBinding, and returns a binding only when all are present. Otherwise
 * it throws a NullPointerException with the name of the first missing id.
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

public final class ActivitySetPaymentCodeVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  /**
   * Stores each view from bind. No lookup or validation happens here.
   */
  public ActivitySetPaymentCodeVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText passwordEditText, @NonNull ToolbarHasLineBinding toolbar,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPaymentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPaymentCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, is done below and needs a
    // non-null parent.
    View root = inflater.inflate(2131493024, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPaymentCodeVerifyBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on leaving the block, id holds the first one missing.
    int id;
    missingId: {
      // The password field is checked first, so it is the one reported when every view is missing.
      id = 2131296954;
      PasswordEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the toolbar's own children through its binding class before the text views are
      // checked.
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      id = 2131299037;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Last required view. Passing this check leads straight to the return.
      id = 2131299038;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. Another root type throws ClassCastException instead of the
      // missing-view error.
      return new ActivitySetPaymentCodeVerifyBinding((LinearLayout) rootView, passwordEditText,
          binding_toolbar, textView1, textView2);
    }
    // getResourceName throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
