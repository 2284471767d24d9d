/*
 * Implements ViewBinding for a ConstraintLayout item root. getRoot simply returns whatever the
 * public, non-final rootView field holds.
 */
package com.brametec.planner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHouseTypeOptionsBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
