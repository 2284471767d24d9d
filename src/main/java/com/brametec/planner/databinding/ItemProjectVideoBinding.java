/*
 * Binds a video row made of a ConstraintLayout root with a thumbnail image, a duration label and a
 * title label. inflate builds the row and hands it to bind, which finds the three children by id
 * and throws a NullPointerException naming the first missing one.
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

public final class ItemProjectVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemVideoDuration;

  @NonNull
  public final ImageView itemVideoThumbnail;

  @NonNull
  public final TextView itemVideoTitle;

  /**
   * The parameters run thumbnail, duration, title, which differs from the field order. Duration
   * and title are both TextViews, so swapping them still compiles but mislabels the row.
   */
  public ItemProjectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemVideoThumbnail, @NonNull TextView itemVideoDuration,
      @NonNull TextView itemVideoTitle) {
    this.rootView = rootView;
    this.itemVideoDuration = itemVideoDuration;
    this.itemVideoThumbnail = itemVideoThumbnail;
    this.itemVideoTitle = itemVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row itself reaches bind, then attaches it manually. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493245, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectVideoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go thumbnail, duration, title, matching the constructor. id is set before each
    // one, so a break reports the view that was absent.
    missingId: {
      id = 2131297189;
      ImageView itemVideoThumbnail = (ImageView) rootView.findViewById(id);
      if (itemVideoThumbnail == null) {
        break missingId;
      }

      id = 2131298377;
      TextView itemVideoDuration = (TextView) rootView.findViewById(id);
      if (itemVideoDuration == null) {
        break missingId;
      }

      id = 2131298594;
      TextView itemVideoTitle = (TextView) rootView.findViewById(id);
      if (itemVideoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ItemProjectVideoBinding((ConstraintLayout) rootView, itemVideoThumbnail,
          itemVideoDuration, itemVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
