/*
 * Binds the child views of the item_current_task layout to typed fields for a tree that was
 * inflated elsewhere, since only bind is offered here. bind looks up fifteen ids under the given
 * root in a fixed order and passes every found view to the constructor. The container layouts,
 * date rows and text views must all be present for bind to succeed. A view of the wrong type under
 * any id fails with ClassCastException when it is assigned.
 */
package com.brametec.planner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.MarqueeTextView;

public final class ItemCurrentTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView taskCurrent;

  @NonNull
  public final TextView taskPercent;

  @NonNull
  public final TextView taskProject;

  @NonNull
  public final TextView taskProjectText;

  @NonNull
  public final TextView taskRole;

  @NonNull
  public final TextView taskUserName;

  /**
   * tvTitle is the project's MarqueeTextView. A view of another type under tv_title makes its
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvTitle;

  /**
   * view is the child with id view, not the root; the root is held in rootView.
   */
  @NonNull
  public final View view;

  /**
   * Takes the views in the same order bind looks them up, with the root first.
   */
  public ItemCurrentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTaskProject, @NonNull ConstraintLayout clTaskTitle,
      @NonNull ConstraintLayout clTaskWarp, @NonNull LinearLayout llTaskEndDate,
      @NonNull LinearLayout llTaskStartDate, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView taskCurrent,
      @NonNull TextView taskPercent, @NonNull TextView taskProject,
      @NonNull TextView taskProjectText, @NonNull TextView taskRole, @NonNull TextView taskUserName,
      @NonNull MarqueeTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.taskCurrent = taskCurrent;
    this.taskPercent = taskPercent;
    this.taskProject = taskProject;
    this.taskProjectText = taskProjectText;
    this.taskRole = taskRole;
    this.taskUserName = taskUserName;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentTaskBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // The first null lookup leaves this block with id still naming that view, so the thrown
    // message reports the earliest missing one in the listed order.
    missingId: {
      id = R.id.cl_task_project;
      ConstraintLayout clTaskProject = rootView.findViewById(id);
      if (clTaskProject == null) {
        break missingId;
      }

      id = R.id.cl_task_title;
      ConstraintLayout clTaskTitle = rootView.findViewById(id);
      if (clTaskTitle == null) {
        break missingId;
      }

      id = R.id.cl_task_warp;
      ConstraintLayout clTaskWarp = rootView.findViewById(id);
      if (clTaskWarp == null) {
        break missingId;
      }

      id = R.id.ll_task_end_date;
      LinearLayout llTaskEndDate = rootView.findViewById(id);
      if (llTaskEndDate == null) {
        break missingId;
      }

      id = R.id.ll_task_start_date;
      LinearLayout llTaskStartDate = rootView.findViewById(id);
      if (llTaskStartDate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_current;
      TextView taskCurrent = rootView.findViewById(id);
      if (taskCurrent == null) {
        break missingId;
      }

      id = R.id.task_percent;
      TextView taskPercent = rootView.findViewById(id);
      if (taskPercent == null) {
        break missingId;
      }

      id = R.id.task_project;
      TextView taskProject = rootView.findViewById(id);
      if (taskProject == null) {
        break missingId;
      }

      id = R.id.task_project_text;
      TextView taskProjectText = rootView.findViewById(id);
      if (taskProjectText == null) {
        break missingId;
      }

      id = R.id.task_role;
      TextView taskRole = rootView.findViewById(id);
      if (taskRole == null) {
        break missingId;
      }

      id = R.id.task_user_name;
      TextView taskUserName = rootView.findViewById(id);
      if (taskUserName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MarqueeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the bound tree's top view is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every child was found.
      return new ItemCurrentTaskBinding((ConstraintLayout) rootView, clTaskProject, clTaskTitle,
          clTaskWarp, llTaskEndDate, llTaskStartDate, progressBar, recyclerView, taskCurrent,
          taskPercent, taskProject, taskProjectText, taskRole, taskUserName, tvTitle, view);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads like
    // "Missing required view with ID: package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
