/*
 * Binds the activity_verbal_trick_store layout. inflate builds the tree, and bind resolves eleven
 * ids, all required, before it calls the constructor. The view under R.id.layoutRefreshMargin goes
 * to LayoutRefreshMarginBinding.bind, and that result is exposed as layoutHead. Lookups run in a
 * fixed order and stop at the first absent view, which is reported through a NullPointerException.
 * Otherwise the returned binding's public final fields give direct access to the views, and
 * getRoot returns the LinearLayout root.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityVerbalTrickStoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clListHeader;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText endText;

  /**
   * Filled from the view with id R.id.layoutRefreshMargin; the field name differs from the id.
   */
  @NonNull
  public final LayoutRefreshMarginBinding layoutHead;

  @NonNull
  public final ImageView sdImage;

  @NonNull
  public final TextView terminology;

  @NonNull
  public final TextView textStore;

  /**
   * Parameters follow the lookup order in bind, with the root first and the nested layoutHead
   * binding in the position of the layoutRefreshMargin lookup.
   */
  public ActivityVerbalTrickStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clListHeader, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTop, @NonNull EditText endText,
      @NonNull LayoutRefreshMarginBinding layoutHead, @NonNull ImageView onImage,
      @NonNull ImageView sdImage, @NonNull ImageView setImage, @NonNull ImageView startImage,
      @NonNull TextView terminology, @NonNull TextView textStore) {
    this.rootView = rootView;
    this.clListHeader = clListHeader;
    this.clTop = clTop;
    this.endText = endText;
    this.layoutHead = layoutHead;
    this.sdImage = sdImage;
    this.terminology = terminology;
    this.textStore = textStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerbalTrickStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerbalTrickStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive the root's layout params, and nothing is attached here.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_verbal_trick_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerbalTrickStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the failed one. The first
    // missing view in the order below is the one reported, even if later views are absent too.
    missingId: {
      id = R.id.clListHeader;
      ConstraintLayout clListHeader = rootView.findViewById(id);
      if (clListHeader == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.endText;
      EditText endText = rootView.findViewById(id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.layoutRefreshMargin;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after the included view was found, and the result of
      // LayoutRefreshMarginBinding.bind becomes the layoutHead argument.
      LayoutRefreshMarginBinding binding_layoutHead = LayoutRefreshMarginBinding.bind(layoutHead);

      id = R.id.onImage;
      ImageView onImage = rootView.findViewById(id);
      if (onImage == null) {
        break missingId;
      }

      id = R.id.sdImage;
      ImageView sdImage = rootView.findViewById(id);
      if (sdImage == null) {
        break missingId;
      }

      id = R.id.setImage;
      ImageView setImage = rootView.findViewById(id);
      if (setImage == null) {
        break missingId;
      }

      id = R.id.startImage;
      ImageView startImage = rootView.findViewById(id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.terminology;
      TextView terminology = rootView.findViewById(id);
      if (terminology == null) {
        break missingId;
      }

      id = R.id.textStore;
      TextView textStore = rootView.findViewById(id);
      if (textStore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws a ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityVerbalTrickStoreBinding((LinearLayout) rootView, clListHeader, clMain,
          clTop, endText, binding_layoutHead, onImage, sdImage, setImage, startImage, terminology,
          textStore);
    }
    // id still holds the failed lookup, so the message names its resource in package:type/entry
    // form, e.g. "Missing required view with ID: com.brametec.planner:id/clTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
