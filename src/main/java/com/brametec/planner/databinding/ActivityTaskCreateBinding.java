/*
 * Wraps the task creation screen's inflated view tree and exposes its main children as typed
 * fields. Callers either call inflate, which builds the tree and passes it to bind, or give an
 * existing root to bind directly. bind looks up each required child by resource id in a fixed
 * order and builds the object only when every lookup succeeds. Some views, such as the header and
 * option layouts, the labels and hintText, must be present for bind to succeed but are reachable
 * afterward only through the view tree, not through a field. The toolbar is wrapped in its own
 * nested binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references that are set once in the constructor and keeps no other state, so each
 * inflated tree needs its own instance from bind or inflate.
 */
public final class ActivityTaskCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same view object that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final EditText taskNameInput;

  /**
   * Holds a nested binding built from the view found under the toolbar id, not the raw view
   * itself.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Parameters follow bind's lookup order and include every view bind checked, but only those with
   * matching fields are assigned; a caller building one directly must still supply all of them.
   */
  public ActivityTaskCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout optionLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull EditText taskNameInput, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull LinearLayout sidebarLayout, @NonNull LinearLayout statusLayout,
      @NonNull TextView dateText, @NonNull TextView deadlineText, @NonNull TextView ownerText,
      @NonNull TextView dateLabel, @NonNull TextView deadlineLabel, @NonNull TextView ownerLabel,
      @NonNull TextView priorityLabel, @NonNull TextView priorityText,
      @NonNull TextView remarkText, @NonNull TextView saveText, @NonNull TextView statusText,
      @NonNull TextView titleText, @NonNull TextView typeText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.taskNameInput = taskNameInput;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.deadlineText = deadlineText;
    this.ownerText = ownerText;
    this.priorityText = priorityText;
    this.remarkText = remarkText;
    this.saveText = saveText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  /**
   * Satisfies ViewBinding, and the narrowed return type lets callers hand the root to
   * setContentView or addView without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent; a
    // non-null parent still supplies layout params for the root, and attaching happens separately
    // below.
    View root = inflater.inflate(2131493032, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so a layout without a required id fails at inflation time
    // rather than later.
    return bind(root);
  }

  /**
   * Finds each child with findViewById, which searches rootView and its descendants. Each lookup
   * first stores its id in id, so when a lookup returns null the break leaves id naming the
   * missing view.
   */
  @NonNull
  public static ActivityTaskCreateBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing from the layout
    int id;
    // The labeled block can only be left early by a break, because its last statement returns.
    // Once one view is missing, later ids are not checked, so if both bodyLayout and typeText are
    // absent, only bodyLayout is reported.
    missingId: {
      id = 2131296595;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296596;
      ConstraintLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131296597;
      ConstraintLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131296598;
      ConstraintLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131296947;
      EditText taskNameInput = rootView.findViewById(id);
      if (taskNameInput == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolbarNoLineBinding.bind before the remaining lookups run.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297482;
      LinearLayout sidebarLayout = rootView.findViewById(id);
      if (sidebarLayout == null) {
        break missingId;
      }

      id = 2131297483;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131298359;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298410;
      TextView deadlineText = rootView.findViewById(id);
      if (deadlineText == null) {
        break missingId;
      }

      id = 2131298411;
      TextView ownerText = rootView.findViewById(id);
      if (ownerText == null) {
        break missingId;
      }

      id = 2131298630;
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = 2131298631;
      TextView deadlineLabel = rootView.findViewById(id);
      if (deadlineLabel == null) {
        break missingId;
      }

      id = 2131298632;
      TextView ownerLabel = rootView.findViewById(id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = 2131298633;
      TextView priorityLabel = rootView.findViewById(id);
      if (priorityLabel == null) {
        break missingId;
      }

      id = 2131298687;
      TextView priorityText = rootView.findViewById(id);
      if (priorityText == null) {
        break missingId;
      }

      id = 2131298925;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = 2131298928;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = 2131298952;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298953;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298994;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131299002;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the root itself to
      // be a ConstraintLayout, and throws ClassCastException otherwise.
      return new ActivityTaskCreateBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          optionLayout, footerLayout, taskNameInput, binding_toolbar, sidebarLayout, statusLayout,
          dateText, deadlineText, ownerText, dateLabel, deadlineLabel, ownerLabel, priorityLabel,
          priorityText, remarkText, saveText, statusText, titleText, typeText, hintText);
    }
    // Turns the id left by the failed lookup into its package-qualified resource name, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
