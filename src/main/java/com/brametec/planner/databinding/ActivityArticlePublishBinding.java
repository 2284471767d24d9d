/*
 * Wraps the article publish layout so callers get its views as typed fields instead of looking
 * each one up. An instance comes from inflate, which builds the layout and passes its root to
 * bind, or from calling bind on a view tree that already exists. bind finds each required child by
 * id, hands the toolbar to its own nested binding, and throws on the first id it cannot find, so
 * an instance it returns has found every view it looked up.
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
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityArticlePublishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  public ActivityArticlePublishBinding(@NonNull RelativeLayout rootView,
      @NonNull Button publishButton, @NonNull EditText input,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView image,
      @NonNull LinearLayout inputBar, @NonNull TextView label) {
    this.rootView = rootView;
    this.publishButton = publishButton;
    this.input = input;
    this.toolbar = toolbar;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, which is the outer element of the
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the parent still supplies layout params,
    // but inflate would return the parent if it attached, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_article_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePublishBinding bind(@NonNull View rootView) {
    // Each check leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.publish_button;
      // findViewById searches rootView and all its descendants; a view found under this id but of
      // another class throws ClassCastException here instead of the missing-view error.
      Button publishButton = (Button) rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is found as a plain View and its children are
      // reached through the nested binding, not through this class.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input_bar;
      LinearLayout inputBar = (LinearLayout) rootView.findViewById(id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivityArticlePublishBinding((RelativeLayout) rootView, publishButton, input,
          binding_toolbar, image, inputBar, label);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing label yields
    // a message ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
