/*
 * Implements ViewBinding for a RelativeLayout item root. getRoot returns the current value of the
 * public, non-final rootView field.
 */
package com.brametec.planner.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHouseShareChooseBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
