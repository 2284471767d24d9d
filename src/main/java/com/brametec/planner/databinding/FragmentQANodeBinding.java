/*
 * Exposes a LinearLayout as the ViewBinding root through a public assignable field that getRoot
 * returns unchanged.
 */
package com.brametec.planner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentQANodeBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
