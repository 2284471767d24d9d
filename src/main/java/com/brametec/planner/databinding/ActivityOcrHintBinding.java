/*
 * Typed view references for the activity_ocr_hint layout: a toolbar wrapped in
 * ToolbarNoLineBinding and one image view. inflate passes the new root to bind, which throws a
 * NullPointerException naming the first required id it cannot find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for activity_ocr_hint: the root LinearLayout and the views its callers use.
 */
public final class ActivityOcrHintBinding implements ViewBinding {
  /**
   * The root element must be a LinearLayout, because bind casts to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView imageView;

  public ActivityOcrHintBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root itself; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ocr_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrHintBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id and breaks out to the throw below; the toolbar is
    // checked before the image view.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Missing views inside the toolbar make ToolbarNoLineBinding.bind throw its own error.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.image_view;
      // The view must be an ImageView; another class under this id causes a ClassCastException.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivityOcrHintBinding((LinearLayout) rootView, binding_toolbar, imageView);
    }
    // Resolves the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
