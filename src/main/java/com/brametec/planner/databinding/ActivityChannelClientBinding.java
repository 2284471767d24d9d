/*
 * Exposes the FrameLayout held in the public, non-final rootView field as this binding's root
 * through getRoot.
 */
package com.brametec.planner.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityChannelClientBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
