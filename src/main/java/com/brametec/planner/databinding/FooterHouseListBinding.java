/*
 * Binds the footer_house_list layout, which has no child views to look up; bind only checks the
 * root and wraps it as a ConstraintLayout.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class FooterHouseListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FooterHouseListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attachment is left to the addView branch,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHouseListBinding bind(@NonNull View rootView) {
    // With no children to resolve, the only failure checked here is a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
    // ClassCastException.
    return new FooterHouseListBinding((ConstraintLayout) rootView);
  }
}
