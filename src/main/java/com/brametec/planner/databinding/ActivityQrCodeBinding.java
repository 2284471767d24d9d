/*
 * Binds the views of the activity_qr_code layout: two images, two text views, a ConstraintLayout,
 * and a toolbar subtree wrapped by ToolbarNoLineBinding. The inflate overloads create the tree
 * without attaching it through the inflater, optionally add it to a parent, and then call bind.
 * bind checks each id in turn and constructs the instance only when every view is found. Otherwise
 * it reports the first missing id's resource name in a NullPointerException.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * Holds the nested binding for the included subtree rather than its root view.
   */
  @NonNull
  public final ToolbarNoLineBinding include3;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tv;

  public ActivityQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ToolbarNoLineBinding include3, @NonNull ImageView iconImg,
      @NonNull ImageView qrCode, @NonNull TextView tipsTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.include3 = include3;
    this.iconImg = iconImg;
    this.qrCode = qrCode;
    this.tipsTv = tipsTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToRoot false, inflate returns the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296563;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Wraps the included view only after it was found; errors from ToolbarNoLineBinding.bind are
      // not turned into the missing-id message.
      ToolbarNoLineBinding binding_include3 = ToolbarNoLineBinding.bind(include3);

      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = 2131299001;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityQrCodeBinding((ConstraintLayout) rootView, cl1, binding_include3, iconImg,
          qrCode, tipsTv, tv);
    }
    // Example: if tips_tv is missing, cl1, include3, icon_img and qr_code were found, id is
    // R.id.tips_tv, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
