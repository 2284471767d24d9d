/*
 * Exposes a root that is itself a TextView; the field is public and not final, so getRoot returns
 * whatever was last assigned.
 */
package com.brametec.planner.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCityHotBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
