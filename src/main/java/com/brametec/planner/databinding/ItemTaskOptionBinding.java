/*
 * getRoot returns whatever ConstraintLayout callers have assigned to the public, reassignable root
 * field, or null before any assignment.
 */
package com.brametec.planner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskOptionBinding implements ViewBinding {
   @NonNull
   public ConstraintLayout root;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
