/*
 * Gives typed access to a form whose LinearLayout root holds a submit button, a ConstraintLayout
 * area, two text inputs, a footer, three RecyclerViews, two text labels and an included toolbar.
 * The two inflate methods create the layout and pass its root to bind. bind looks each view up in
 * a fixed order and returns an instance only when all of them are found. The first missing id
 * aborts binding with a NullPointerException carrying that view's resource name.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddFollowRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText titleInput;

  /**
   * Holds the nested binding for the included toolbar rather than the toolbar's root view.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final RecyclerView followList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  /**
   * Assigns the references without checks. They are non-null only because bind verifies each one
   * before calling.
   */
  public ActivityAddFollowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull Button submitButton, @NonNull ConstraintLayout formLayout,
      @NonNull EditText contentInput, @NonNull EditText titleInput,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView imageList, @NonNull RecyclerView attachmentList,
      @NonNull RecyclerView followList, @NonNull TextView dateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.contentInput = contentInput;
    this.titleInput = titleInput;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.imageList = imageList;
    this.attachmentList = attachmentList;
    this.followList = followList;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the result is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. The false
    // argument keeps the tree detached until the explicit addView below.
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFollowRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return below, with id still set to the lookup that failed.
    missingId: {
      id = 2131296448;
      Button submitButton = (Button) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296581;
      ConstraintLayout formLayout = (ConstraintLayout) rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131296865;
      EditText contentInput = (EditText) rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = 2131296895;
      EditText titleInput = (EditText) rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding. This happens right after the null
      // check, so bind is never given null.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297386;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297791;
      // The three RecyclerViews are looked up the same way. A view with a matching id but another
      // class fails the cast with ClassCastException before the null check is reached.
      RecyclerView imageList = (RecyclerView) rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      id = 2131297801;
      RecyclerView attachmentList = (RecyclerView) rootView.findViewById(id);
      if (attachmentList == null) {
        break missingId;
      }

      id = 2131297803;
      RecyclerView followList = (RecyclerView) rootView.findViewById(id);
      if (followList == null) {
        break missingId;
      }

      id = 2131298431;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298727;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root element to be one. Otherwise
      // this throws after every child lookup has passed.
      return new ActivityAddFollowRecordBinding((LinearLayout) rootView, submitButton, formLayout,
          contentInput, titleInput, binding_toolbar, footerLayout, imageList, attachmentList,
          followList, dateText, timeText);
    }
    // id names the first view that came back null. For example, if only formLayout is absent,
    // submitButton passes, id still holds formLayout's id, and that resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
