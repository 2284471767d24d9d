/*
 * Holds only a public, non-final LinearLayout rootView, and getRoot hands back that field exactly
 * as it currently stands.
 */
package com.brametec.planner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSaleFunnelDetailBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
