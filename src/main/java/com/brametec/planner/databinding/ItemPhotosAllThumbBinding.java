/*
 * Carries just an assignable ConstraintLayout root and no inflate or bind; getRoot returns
 * rootView as callers set it.
 */
package com.brametec.planner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotosAllThumbBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
