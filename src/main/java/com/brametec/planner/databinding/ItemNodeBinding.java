/*
 * Binds a node row built on a ConstraintLayout and holds two buttons, two nested
 * ConstraintLayouts, two images, three TextViews and a plain View as final fields. inflate creates
 * the row from a layout resource and passes it to bind, which resolves every child by id in order
 * and throws a NullPointerException naming the first absent id. bind also requires a LinearLayout
 * child to be present before it succeeds. Every view the binding returns from bind has been
 * confirmed non-null.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnExt;

  @NonNull
  public final Button btnExtLine;

  @NonNull
  public final ConstraintLayout clCustomLeft;

  @NonNull
  public final ConstraintLayout clCustomRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightInput;

  @NonNull
  public final View vInputLine;

  /**
   * Assigns each view reference as given, without checks. bind supplies views it has already
   * confirmed are non-null.
   */
  public ItemNodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExt,
      @NonNull Button btnExtLine, @NonNull ConstraintLayout clCustomLeft,
      @NonNull ConstraintLayout clCustomRight, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llInput, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvRightInput, @NonNull View vInputLine) {
    this.rootView = rootView;
    this.btnExt = btnExt;
    this.btnExtLine = btnExtLine;
    this.clCustomLeft = clCustomLeft;
    this.clCustomRight = clCustomRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRightInput = tvRightInput;
    this.vInputLine = vInputLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the row instead of parent, and the row is
    // then attached by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493235, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If ivRight is present but llInput is absent, the
    // block breaks at the seventh check with id set to llInput's id, and that id's resource name
    // goes into the exception.
    missingId: {
      id = 2131296423;
      Button btnExt = (Button) rootView.findViewById(id);
      if (btnExt == null) {
        break missingId;
      }

      id = 2131296445;
      Button btnExtLine = (Button) rootView.findViewById(id);
      if (btnExtLine == null) {
        break missingId;
      }

      id = 2131296533;
      ConstraintLayout clCustomLeft = (ConstraintLayout) rootView.findViewById(id);
      if (clCustomLeft == null) {
        break missingId;
      }

      id = 2131296635;
      ConstraintLayout clCustomRight = (ConstraintLayout) rootView.findViewById(id);
      if (clCustomRight == null) {
        break missingId;
      }

      id = 2131297236;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = 2131297239;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = 2131297453;
      // The LinearLayout lookup decides success like the others: if it is absent, bind throws even
      // when every other view exists.
      LinearLayout llInput = (LinearLayout) rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = 2131298730;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = 2131298731;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = 2131298733;
      TextView tvRightInput = (TextView) rootView.findViewById(id);
      if (tvRightInput == null) {
        break missingId;
      }

      id = 2131299112;
      // No cast is applied here. vInputLine may be any View, so only its presence is checked.
      View vInputLine = rootView.findViewById(id);
      if (vInputLine == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemNodeBinding((ConstraintLayout) rootView, btnExt, btnExtLine, clCustomLeft,
          clCustomRight, ivLeft, ivRight, llInput, tvLeft, tvRight, tvRightInput, vInputLine);
    }
    // Reached only through a break; it converts the stored id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
