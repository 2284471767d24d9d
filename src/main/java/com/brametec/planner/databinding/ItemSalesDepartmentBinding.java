/*
 * The root is a single RadioButton held in a public, reassignable field, and getRoot returns it as
 * it currently stands.
 */
package com.brametec.planner.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSalesDepartmentBinding implements ViewBinding {
  @NonNull
  public RadioButton rootView;

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }
}
