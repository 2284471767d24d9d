/*
 * Binds the unsubscribe screen: a ConstraintLayout root with a confirm button, a toolbar and
 * message text. bind checks four children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Three of them are kept as fields. The fourth, textView,
 * must exist but is reachable afterward only through the view tree.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView messageText;

  /**
   * textView is a required argument so that it matches bind's lookups, but it is not stored.
   */
  public ActivityUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull TextView messageText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call, which runs only when attachToParent is
    // true and then requires parent to be non-null.
    View root = inflater.inflate(2131493035, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing from the layout
    int id;
    // Lookups stop at the first null, so a missing confirm button is reported before any other
    // missing view.
    missingId: {
      id = 2131296461;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in ToolbarNoLineBinding before the next lookup; only the
      // nested binding is kept.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131298391;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131299000;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUnsubscribeBinding((ConstraintLayout) rootView, confirmButton,
          binding_toolbar, messageText, textView);
    }
    // id still holds the id of the failed lookup; for example, when only the message text is
    // missing, its id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
