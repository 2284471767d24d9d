/*
 * Maps a layout with a LinearLayout root to typed fields: a toolbar sub-layout, two images, a
 * RelativeLayout container and a text view. The one-argument inflate passes no parent. The
 * three-argument inflate builds the view tree and gives its root to bind, which checks six
 * children in a fixed order and constructs the binding only when every one is found.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyQrcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  // unusedText must exist in the layout but is not kept.
  public ActivityMyQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull RelativeLayout container,
      @NonNull TextView textFirst, @NonNull TextView unusedText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.container = container;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root from its layout parameters. The root is attached
    // by hand afterwards, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(2131492977, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrcodeBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // The checks run toolbar, both images, the container, then both text views. Only the first
    // null is reported, so if both images are missing the message names the one for 2131297214.
    missingId: {
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297214;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131297215;
      ImageView imageSecond = rootView.findViewById(id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297360;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131298698;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      // This lookup only enforces presence. The view is handed to the constructor, which does not
      // store it.
      id = 2131298703;
      TextView unusedText = rootView.findViewById(id);
      if (unusedText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityMyQrcodeBinding((LinearLayout) rootView, binding_toolbar, imageFirst,
          imageSecond, container, textFirst, unusedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
