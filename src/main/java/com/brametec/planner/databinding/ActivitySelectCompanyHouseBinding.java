/*
 * Binds the company-house selection layout: a LinearLayout root holding a no-line toolbar and one
 * RecyclerView. inflate builds the tree without attaching it, adds it to the parent when asked,
 * and calls bind. bind requires both children and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectCompanyHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Stores the two lookups from bind, with the toolbar passed before the list.
   */
  public ActivitySelectCompanyHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCompanyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCompanyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and the next lines attach it by hand when requested. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(2131493021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCompanyHouseBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on leaving the block, id holds the first one missing.
    int id;
    missingId: {
      // The toolbar is checked first, so a layout missing both children reports the toolbar's id.
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297968;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The root must be a LinearLayout for the cast.
      return new ActivitySelectCompanyHouseBinding((LinearLayout) rootView, binding_toolbar,
          recyclerView);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
