/*
 * Maps a layout with a LinearLayout root to a button, a ConstraintLayout, a toolbar sub-layout, an
 * image, a RelativeLayout container and three text views. inflate creates the tree from the layout
 * resource and hands the root to bind. bind runs nine ID lookups in order, wraps the toolbar in
 * its own binding as soon as it is found, and throws on the first lookup that returns null. When
 * all lookups succeed, it passes the views to the constructor, which keeps all but one of them.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  // unusedText must exist in the layout but is not kept.
  public ActivityMyTeamBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView image, @NonNull RelativeLayout container, @NonNull TextView unusedText,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.toolbar = toolbar;
    this.image = image;
    this.container = container;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false returns the layout's own root, not the parent.
    // Adding it afterwards keeps the returned root and the attached view the same object.
    View root = inflater.inflate(2131492978, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // The id variable is overwritten before every lookup, so on a break it identifies exactly the
    // child that was missing. Earlier children stay found but unused.
    missingId: {
      id = 2131296405;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296629;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The nested toolbar binding is built right after its view is found. A failure inside
      // ToolbarNoLineBinding.bind is therefore raised before the image, container or text views of
      // this layout are checked.
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297215;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131297857;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Presence of this text view is required even though the constructor discards it. Removing
      // it from the layout makes bind throw here.
      id = 2131298357;
      TextView unusedText = rootView.findViewById(id);
      if (unusedText == null) {
        break missingId;
      }

      id = 2131298704;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298705;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298707;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout. A differently typed
      // root throws ClassCastException at this point, after all children passed.
      return new ActivityMyTeamBinding((LinearLayout) rootView, button, constraintLayout,
          binding_toolbar, image, container, unusedText, textFirst, textSecond, textThird);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. Reaching
    // this line always ends in the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
