/*
 * Binds the city-picker layout: a toolbar binding, an IndexBar, a RecyclerView and a TextView
 * under a LinearLayout root. inflate creates the view tree without attaching it, adds it to the
 * parent only when asked, and hands it to bind. bind resolves the toolbar first, then the
 * remaining views by id. Any id not found stops the lookups and throws a NullPointerException
 * naming that resource.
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

import com.brametec.planner.widget.indexbar.IndexBar;

public final class ActivitySelectCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Typed as ToolbarHasLineBinding. The other screens here use ToolbarNoLineBinding under the same
   * toolbar id.
   */
  @NonNull
  public final ToolbarHasLineBinding toolbar;

  public ActivitySelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarHasLineBinding toolbar, @NonNull IndexBar indexBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned as-is. Attaching happens on the next lines only
    // when attachToParent is true.
    View root = inflater.inflate(2131493020, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on leaving the block, id holds the first one missing.
    int id;
    missingId: {
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are bound through the toolbar's own binding class before IndexBar
      // is looked up.
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      id = 2131297067;
      // findViewById is generic, so the result is cast to IndexBar by this assignment. A view of
      // another class under this id throws ClassCastException.
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = 2131297795;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298189;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast to LinearLayout.
      return new ActivitySelectCityBinding((LinearLayout) rootView, binding_toolbar, indexBar,
          recyclerView, textView);
    }
    // Resolves the first missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
