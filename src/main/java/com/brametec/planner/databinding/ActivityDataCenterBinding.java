/*
 * Gives typed access to the child views of one inflated layout whose root is a LinearLayout, so
 * callers need no repeated findViewById calls. Both inflate overloads inflate the layout and pass
 * its root to bind. bind can also be called directly on a view that was inflated elsewhere. bind
 * looks up each required child in a fixed order and wraps the toolbar view in its own
 * ToolbarNoLineBinding. If any child is absent, it throws rather than returning a partial binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDataCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding idToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  public ActivityDataCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding idToolbar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.idToolbar = idToolbar;
    this.recyclerView = recyclerView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which bind needs,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(2131492931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the identifier that was not found. For example, if the RecyclerView lookup returns
    // null, id keeps that value and the message names that resource.
    missingId: {
      id = 2131297066;
      View idToolbar = rootView.findViewById(id);
      if (idToolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_idToolbar = ToolbarNoLineBinding.bind(idToolbar);

      id = 2131297916;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298753;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131298879;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDataCenterBinding((LinearLayout) rootView, binding_idToolbar, recyclerView,
          tvFirst, tvSecond);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
