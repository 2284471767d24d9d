/*
 * Binds a layout rooted in a ConstraintLayout that holds two EditTexts, a nested toolbar, image
 * views and text views. inflate inflates the layout and passes its root to bind. bind finds nine
 * children one by one and reaches the constructor only when all of them are present. One lookup
 * takes its id from an imported library's R class instead of a numeric literal. The first absent
 * child stops the process with a NullPointerException that carries its resource name.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class ActivityEditVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ToolbarNoLineBinding idToolbar;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvCancel;

  /**
   * The parameter order matches the order in which bind finds the views. The constructor copies
   * the references it receives into the public fields without any checks.
   */
  public ActivityEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText etName, @NonNull EditText etTime,
      @NonNull ToolbarNoLineBinding idToolbar, @NonNull ImageView ivVideo,
      @NonNull ImageView ivBack, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etName = etName;
    this.etTime = etTime;
    this.idToolbar = idToolbar;
    this.ivVideo = ivVideo;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's root rather than the parent.
    // Attachment happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(2131492934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296728;
      // findViewById searches the whole subtree under rootView, so this child can sit at any depth
      // inside the layout.
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296891;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = 2131296918;
      EditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = 2131297066;
      View idToolbar = rootView.findViewById(id);
      if (idToolbar == null) {
        break missingId;
      }
      // The toolbar's root view is wrapped in ToolbarNoLineBinding, which gives callers typed
      // access to the toolbar's contents.
      ToolbarNoLineBinding binding_idToolbar = ToolbarNoLineBinding.bind(idToolbar);

      // The id comes from com.luck.picture.lib.R, so the layout must contain a view carrying that
      // id. Otherwise bind fails here, and the message shows that resource's name.
      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = 2131297295;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131298975;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131298990;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131299039;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityEditVideoBinding((ConstraintLayout) rootView, layout, etName, etTime,
          binding_idToolbar, ivVideo, ivBack, tvCancel, tvName, tvTime);
    }
    // Reached only by a break, so id holds the identifier of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
