/*
 * Implements ViewBinding for a LinearLayout item root. getRoot returns whatever the public,
 * non-final rootView field holds.
 */
package com.brametec.planner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMarqueeViewBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
