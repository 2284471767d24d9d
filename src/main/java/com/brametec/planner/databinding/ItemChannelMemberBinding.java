/*
 * Gives typed access to a channel member row. The ConstraintLayout root holds an inner
 * ConstraintLayout, an avatar image, a LinearLayout and four text views. inflate builds the row
 * from a layout resource and hands the root to bind. bind resolves the seven children in order and
 * either returns a complete binding or throws, naming the first child not found. The root is typed
 * separately from the inner container, so the two fields are different views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemChannelMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This inner layout is found by id under the root; it is a child of the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRole;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTime;

  /**
   * Assigns the arguments straight to the final fields, with no checks. Passing views from
   * different trees would produce a binding that bind itself never creates.
   */
  public ItemChannelMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView avatar, @NonNull LinearLayout info,
      @NonNull TextView textName, @NonNull TextView textRole, @NonNull TextView textStatus,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.info = info;
    this.textName = textName;
    this.textRole = textRole;
    this.textStatus = textStatus;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent used only for layout parameters, and then added
    // to parent only when the caller asks for it.
    View root = inflater.inflate(2131493180, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order of checks: container, avatar, info box, name, role, status, time. Each step sets id
    // before searching, so when a break fires the message names that step's view. If only the time
    // view is missing, all six earlier lookups succeed and the error names the time view.
    missingId: {
      id = 2131296555;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131297248;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297442;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = 2131298708;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = 2131298741;
      TextView textRole = rootView.findViewById(id);
      if (textRole == null) {
        break missingId;
      }

      id = 2131298742;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = 2131298971;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type fails here with
      // ClassCastException once every child has been found.
      return new ItemChannelMemberBinding((ConstraintLayout) rootView, container, avatar, info,
          textName, textRole, textStatus, textTime);
    }
    // The exception message is built from the resource name of the first id that failed to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
