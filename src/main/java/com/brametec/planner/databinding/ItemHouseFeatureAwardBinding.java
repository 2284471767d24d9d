/*
 * getRoot returns whatever a caller last assigned to the public LinearLayout field rootView, or
 * null before any assignment.
 */
package com.brametec.planner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHouseFeatureAwardBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
