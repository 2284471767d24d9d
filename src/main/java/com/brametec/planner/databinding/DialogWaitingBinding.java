/*
 * Exposes a FrameLayout root via ViewBinding; getRoot returns the rootView field, a public field
 * without the final modifier.
 */
package com.brametec.planner.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWaitingBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
