/*
 * Binds a screen with a ConstraintLayout root that holds a button, a link input, an included
 * toolbar, three images, a result panel and list, and five text labels. inflate creates the view
 * tree, and bind collects each child by id. One id comes from the imported com.luck.picture.lib R
 * class; the rest are literal values. bind also requires two LinearLayouts to be present before it
 * builds the instance. Any absent view ends binding with a NullPointerException that names its
 * resource.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class ActivityAddParseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button parseButton;

  @NonNull
  public final EditText linkInput;

  /**
   * Typed binding of the included toolbar, built from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  /**
   * Called from bind once every lookup has succeeded, so each stored reference is non-null.
   */
  public ActivityAddParseBinding(@NonNull ConstraintLayout rootView, @NonNull Button parseButton,
      @NonNull EditText linkInput, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView videoImage, @NonNull ImageView coverImage, @NonNull ImageView playImage,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout statusLayout,
      @NonNull RelativeLayout resultLayout, @NonNull RecyclerView resultList,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView durationText,
      @NonNull TextView sizeText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.parseButton = parseButton;
    this.linkInput = linkInput;
    this.toolbar = toolbar;
    this.videoImage = videoImage;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.titleText = titleText;
    this.authorText = authorText;
    this.durationText = durationText;
    this.sizeText = sizeText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddParseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives layout params that suit the parent,
    // while attaching waits for the check below.
    View root = inflater.inflate(2131492897, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddParseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first failure, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = 2131296411;
      Button parseButton = (Button) rootView.findViewById(id);
      if (parseButton == null) {
        break missingId;
      }

      id = 2131296866;
      EditText linkInput = (EditText) rootView.findViewById(id);
      if (linkInput == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // This id is read from the imported library R class. The layout must use that same id for
      // this ImageView, or the lookup returns null.
      id = R.id.iv_video;
      ImageView videoImage = (ImageView) rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = 2131297292;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131297294;
      ImageView playImage = (ImageView) rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      id = 2131297394;
      // Both LinearLayouts here are required; if either is absent, bind fails and reports that
      // view's name.
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297486;
      LinearLayout statusLayout = (LinearLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131297844;
      RelativeLayout resultLayout = (RelativeLayout) rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = 2131297898;
      RecyclerView resultList = (RecyclerView) rootView.findViewById(id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131298213;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298388;
      TextView authorText = (TextView) rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131298485;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131299028;
      TextView sizeText = (TextView) rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = 2131299029;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityAddParseBinding((ConstraintLayout) rootView, parseButton, linkInput,
          binding_toolbar, videoImage, coverImage, playImage, infoLayout, statusLayout, resultLayout,
          resultList, titleText, authorText, durationText, sizeText, dateText);
    }
    // For instance, if dateText is the only absent view, every earlier lookup passes and id holds
    // dateText's id. Its resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
