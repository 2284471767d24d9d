/*
 * Binds the activity_crm_search layout, rooted in a LinearLayout, to a TextView and to two nested
 * bindings for included layouts, LayoutRefreshBinding and LayoutSearchBinding. bind first requires
 * one_key_layout to be a ConstraintLayout under the root. It then binds each included layout
 * through that layout's own bind method before reading search_text_view.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityCrmSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the layout included under refresh_binding; that layout's views are reached through
   * this object.
   */
  @NonNull
  public final LayoutRefreshBinding refreshBinding;

  @NonNull
  public final LayoutSearchBinding searchBinding;

  @NonNull
  public final TextView textView;

  public ActivityCrmSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout oneKeyLayout, @NonNull LayoutRefreshBinding refreshBinding,
      @NonNull LayoutSearchBinding searchBinding, @NonNull TextView textView) {
    this.rootView = rootView;
    this.refreshBinding = refreshBinding;
    this.searchBinding = searchBinding;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_crm_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.one_key_layout;
      ConstraintLayout oneKeyLayout = rootView.findViewById(id);
      if (oneKeyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_binding;
      View refreshBinding = rootView.findViewById(id);
      if (refreshBinding == null) {
        break missingId;
      }
      // The included refresh layout is bound here, so a view missing inside it throws from
      // LayoutRefreshBinding before search_binding is checked.
      LayoutRefreshBinding binding_refreshBinding = LayoutRefreshBinding.bind(refreshBinding);

      id = R.id.search_binding;
      View searchBinding = rootView.findViewById(id);
      if (searchBinding == null) {
        break missingId;
      }
      LayoutSearchBinding binding_searchBinding = LayoutSearchBinding.bind(searchBinding);

      // The field textView comes from search_text_view, the last id checked.
      id = R.id.search_text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Needs a LinearLayout at the top of the layout, matching the return type of getRoot.
      return new ActivityCrmSearchBinding((LinearLayout) rootView, oneKeyLayout,
          binding_refreshBinding, binding_searchBinding, textView);
    }
    // Names the id that was being looked up when the block was left, such as search_binding if the
    // included search layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
