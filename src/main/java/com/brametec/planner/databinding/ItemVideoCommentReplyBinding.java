/*
 * getRoot hands back whatever ConstraintLayout was last stored in the public root field. Nothing
 * in this class sets it, so it is null until a caller assigns it.
 */
package com.brametec.planner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoCommentReplyBinding implements ViewBinding {
   @NonNull
   public ConstraintLayout root;

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
