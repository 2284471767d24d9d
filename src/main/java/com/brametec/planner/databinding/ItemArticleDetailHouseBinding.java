/*
 * Exposes a TextView as the binding root: getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.brametec.planner.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemArticleDetailHouseBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
