/*
 * Binds the activity_video_play layout, whose ConstraintLayout root holds a video player, two text
 * views and three included sub-layouts. inflate builds the tree, and bind checks six ids in a
 * fixed order. bind wraps each of the three includes (layoutPlannerCard, layoutShareWxMini,
 * toolbar) in its own binding class as soon as that include is found. The result exposes
 * everything as public final fields, so callers reach nested views through those bindings. If any
 * view is absent, bind throws a NullPointerException naming the first one it failed to find.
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

import com.brametec.planner.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding created from the view found under R.id.layoutPlannerCard.
   */
  @NonNull
  public final LayoutPlannerCardBinding layoutPlannerCard;

  @NonNull
  public final LayoutShareWxMiniBinding layoutShareWxMini;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  public ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPlannerCardBinding layoutPlannerCard,
      @NonNull LayoutShareWxMiniBinding layoutShareWxMini, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.layoutPlannerCard = layoutPlannerCard;
    this.layoutShareWxMini = layoutShareWxMini;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches at this step. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Because each step assigns id before findViewById, a break leaves id at the first missing
    // view. That is checked in the order layoutPlannerCard, layoutShareWxMini, toolbar, tvDesc,
    // tvTitle, videoPlayer.
    missingId: {
      id = R.id.layoutPlannerCard;
      View layoutPlannerCard = rootView.findViewById(id);
      if (layoutPlannerCard == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining lookups
      // run.
      LayoutPlannerCardBinding binding_layoutPlannerCard = LayoutPlannerCardBinding.bind(layoutPlannerCard);

      id = R.id.layoutShareWxMini;
      View layoutShareWxMini = rootView.findViewById(id);
      if (layoutShareWxMini == null) {
        break missingId;
      }
      LayoutShareWxMiniBinding binding_layoutShareWxMini = LayoutShareWxMiniBinding.bind(layoutShareWxMini);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, binding_layoutPlannerCard,
          binding_layoutShareWxMini, binding_toolbar, tvDesc, tvTitle, videoPlayer);
    }
    // Resolves the failed id to its resource name for the message, e.g.
    // "com.brametec.planner:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
