/*
 * Wraps the views of the fragment_current_task layout in typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload reads the layout and passes its root to
 * bind. bind can also wrap a tree that is already inflated. It finds every required id under that
 * root and builds the instance through the constructor. A missing id ends binding with an
 * exception that names it, so an instance exists only when every looked-up view was found.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance refers to views of a single inflated tree, and every field is final and set once
 * by the constructor.
 */
public final class FragmentCurrentTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Holds the binding that bind builds from the view with id item, so its child views are reached
   * through this object rather than looked up again.
   */
  @NonNull
  public final ItemCurrentTaskBinding itemBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Arguments arrive in the order bind collects them and are stored by name without checks, so a
   * direct caller must pass non-null views of the right tree.
   */
  public FragmentCurrentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout line1,
      @NonNull ConstraintLayout line2, @NonNull ItemCurrentTaskBinding itemBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.containerLayout = containerLayout;
    this.itemBinding = itemBinding;
    this.refreshLayout = refreshLayout;
    this.messageText = messageText;
  }

  /**
   * Returns the view given to bind, which is the inflated layout root when an instance came from
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and nothing is added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps the returned view as the layout root, which
    // bind needs. With true, the inflater would return the parent instead. A true attachToParent
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_current_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight to the error code after this block, so reaching the return
    // means all nine lookups succeeded.
    missingId: {
      id = R.id.firstButton;
      // findViewById searches rootView and its descendants. If the id belongs to a view of another
      // type, the cast throws ClassCastException, which is not turned into the missing-view
      // message.
      Button firstButton = (Button) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = (Button) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = (Button) rootView.findViewById(id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // layout1 and layout2 must both exist for binding to succeed, and they are checked in the
      // same way as the other views.
      id = R.id.layout1;
      ConstraintLayout layout1 = (ConstraintLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.item;
      View item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }
      // The nested bind runs only after item is known to be non-null. Any exception it throws
      // leaves this method unchanged.
      ItemCurrentTaskBinding itemBinding = ItemCurrentTaskBinding.bind(item);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; otherwise this fails with
      // ClassCastException even after every lookup passed.
      return new FragmentCurrentTaskBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, containerLayout, layout1, layout2, itemBinding, refreshLayout, messageText);
    }
    // id still holds the last id tried, which is the one that failed. For example, if only
    // secondButton is absent, the firstButton check passes, id becomes R.id.secondButton, and the
    // break leads here with that id. The message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
