/*
 * Gives typed access to a message row whose LinearLayout root holds an icon, an inner LinearLayout
 * and three text views. inflate creates the row from a layout resource and always passes the root
 * to bind. bind resolves the five children in a fixed order and stops at the first absent one,
 * throwing an exception that names it. A returned binding therefore has every field set and never
 * needs null checks.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemBusinessMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leftBox;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTime;

  public ItemBusinessMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout leftBox, @NonNull TextView textTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.icon = icon;
    this.leftBox = leftBox;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the row itself; parent still supplies the
    // layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(2131493177, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The five lookups share one id variable: icon, box, title, subtitle, time. If both the box
    // and the time view were missing, the exit would happen at the box, and only its name would
    // reach the message.
    missingId: {
      id = 2131297210;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297426;
      LinearLayout leftBox = rootView.findViewById(id);
      if (leftBox == null) {
        break missingId;
      }

      id = 2131298679;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131298680;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131298681;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. If it is not, this cast fails with
      // ClassCastException after all five children have already been found.
      return new ItemBusinessMessageBinding((LinearLayout) rootView, icon, leftBox, textTitle,
          textSubtitle, textTime);
    }
    // The id is converted to a readable resource name here, so the exception text names the absent
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
