/*
 * Wraps a layout whose root is itself a single TextView, so root and textView are the same object.
 * inflate builds it from a fixed layout resource, and bind casts the given view directly without
 * looking up any children.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemText8dpBinding implements ViewBinding {
   @NonNull
   public final TextView root;

   @NonNull
   public final TextView textView;

   public ItemText8dpBinding(@NonNull TextView root, @NonNull TextView textView) {
      this.root = root;
      this.textView = textView;
   }

   @Override
   @NonNull
   public TextView getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemText8dpBinding bind(@NonNull View rootView) {
      // Rejects null explicitly, since casting null would succeed and build a binding with both
      // fields null.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // Throws ClassCastException if the given view is not a TextView.
         TextView textView = (TextView)rootView;
         return new ItemText8dpBinding(textView, textView);
      }
   }

   @NonNull
   public static ItemText8dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131493275, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
