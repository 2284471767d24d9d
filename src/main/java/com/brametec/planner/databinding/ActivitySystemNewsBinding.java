/*
 * Binds the activity_system_news layout, whose looked-up views are just two included layouts: a
 * refresh section and a toolbar. inflate builds the tree and passes it to bind. bind finds each
 * included root by fixed numeric ID and wraps it in that layout's own binding. A missing root
 * makes bind throw a NullPointerException naming the absent ID.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivitySystemNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshBinding refreshBinding;

  @NonNull
  public final ToolbarNoLineBinding toolbarBinding;

  public ActivitySystemNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshBinding refreshBinding, @NonNull ToolbarNoLineBinding toolbarBinding) {
    this.rootView = rootView;
    this.refreshBinding = refreshBinding;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_news, parent, false);
    // The inflater was told not to attach, so attaching is done here. parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this block early keeps the ID that was not found.
    missingId: {
      id = 2131297060;
      View refreshBinding = rootView.findViewById(id);
      if (refreshBinding == null) {
        break missingId;
      }
      // The refresh section is wrapped before the toolbar is even looked up. If that wrapper
      // throws, the toolbar lookup never runs.
      LayoutRefreshBinding binding_refreshBinding = LayoutRefreshBinding.bind(refreshBinding);

      id = 2131297066;
      View toolbarBinding = rootView.findViewById(id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbarBinding = ToolbarNoLineBinding.bind(toolbarBinding);

      // The root must be a LinearLayout. Another root type throws ClassCastException at this cast.
      return new ActivitySystemNewsBinding((LinearLayout) rootView, binding_refreshBinding,
          binding_toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
