/*
 * Inflates the activity_invite_broker layout and keeps a nested toolbar binding plus the text
 * views rlv and rv. The inflate overloads pass the new root to bind, which looks up the include
 * first and then the two text views, and throws on the first missing id. The constructor stores
 * what bind provides.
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

public final class ActivityInviteBrokerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding include;

  @NonNull
  public final TextView rlv;

  @NonNull
  public final TextView rv;

  /**
   * Assigns the given references without checks; bind is the path that guarantees they are
   * non-null.
   */
  public ActivityInviteBrokerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding include, @NonNull TextView rlv, @NonNull TextView rv) {
    this.rootView = rootView;
    this.include = include;
    this.rlv = rlv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind, while a non-null parent still
    // sets its layout params.
    View root = inflater.inflate(R.layout.activity_invite_broker, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBrokerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.include;
      // The include is found as a plain View and wrapped in ToolbarNoLineBinding before rlv and rv
      // are looked up.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_include = ToolbarNoLineBinding.bind(include);

      id = R.id.rlv;
      TextView rlv = rootView.findViewById(id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.rv;
      TextView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup has passed, so a root of another type
      // throws ClassCastException here.
      return new ActivityInviteBrokerBinding((LinearLayout) rootView, binding_include, rlv, rv);
    }
    // For example, if rv is absent, id still holds R.id.rv and the message ends in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
