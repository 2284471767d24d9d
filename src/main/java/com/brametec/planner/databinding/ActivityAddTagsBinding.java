/*
 * Binds a screen with a ConstraintLayout root made of a FlowLayout, an included toolbar and three
 * TextViews. inflate passes the root to bind. bind checks all five lookups in order before
 * constructing the instance, and throws a NullPointerException naming the first id it could not
 * find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.FlowLayout;

public final class ActivityAddTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout tagsLayout;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tagCountText;

  /**
   * Only bind calls this, after all five lookups have passed, so every argument is non-null.
   */
  public ActivityAddTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout tagsLayout, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull TextView tagText, @NonNull TextView count, @NonNull TextView tagCountText) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
    this.toolbar = toolbar;
    this.tagText = tagText;
    this.tagCountText = tagCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and only when the flag is set;
    // in that case parent must be non-null.
    View root = inflater.inflate(2131492899, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296977;
      // The cast fails with ClassCastException if the view under this id is not a FlowLayout.
      FlowLayout tagsLayout = (FlowLayout) rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131298210;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298211;
      // All three adjacent TextViews are required; binding fails here if this one is absent.
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = 2131298212;
      TextView tagCountText = (TextView) rootView.findViewById(id);
      if (tagCountText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise this throws
      // ClassCastException.
      return new ActivityAddTagsBinding((ConstraintLayout) rootView, tagsLayout, binding_toolbar,
          tagText, count, tagCountText);
    }
    // If tagsLayout is missing, the first check breaks at once and the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
