/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns whatever the public,
 * non-final rootView field currently holds.
 */
package com.brametec.planner.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AlertDialogRedPosterBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
