/*
 * getRoot returns the current value of the public, mutable rootView field, typed as a
 * RelativeLayout for ViewBinding.
 */
package com.brametec.planner.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CityItemHeaderBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
