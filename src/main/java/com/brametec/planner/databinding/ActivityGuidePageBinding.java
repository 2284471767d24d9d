/*
 * Exposes a RelativeLayout root through getRoot; the field is public and mutable, so getRoot
 * returns whatever was last assigned.
 */
package com.brametec.planner.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
