/*
 * Exposes a ConstraintLayout as the ViewBinding root through a public, assignable field that
 * getRoot returns unchanged.
 */
package com.brametec.planner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhotosBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
