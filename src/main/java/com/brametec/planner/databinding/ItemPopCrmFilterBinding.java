/*
 * Carries just an assignable TextView root, no inflate or bind; getRoot returns rootView as set.
 */
package com.brametec.planner.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPopCrmFilterBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
