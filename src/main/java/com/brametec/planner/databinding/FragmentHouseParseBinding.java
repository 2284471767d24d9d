/*
 * Turns a fragment_house_parse hierarchy into typed references. inflate builds the views and hands
 * the root to bind, which looks up each required child by id and fails fast on the first id it
 * cannot find. The included refresh layout is wrapped in its own binding rather than kept as a
 * bare view.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for fragment_house_parse: the root ConstraintLayout and the views its callers use.
 */
public final class FragmentHouseParseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutRefreshBinding layoutRefresh;

  @NonNull
  public final Button addButton;

  public FragmentHouseParseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshBinding layoutRefresh, @NonNull Button addButton) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_house_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseParseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block leaves id naming the
    // first missing view, and the message below reports that one.
    missingId: {
      id = R.id.layout_refresh;
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      LayoutRefreshBinding binding_layoutRefresh = LayoutRefreshBinding.bind(layoutRefresh);

      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      return new FragmentHouseParseBinding((ConstraintLayout) rootView, binding_layoutRefresh,
          addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
