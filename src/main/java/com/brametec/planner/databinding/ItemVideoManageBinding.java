/*
 * Binds an inflated ConstraintLayout tree to an image view and five text views. bind looks up
 * seven children by ID in a fixed order: a nested ConstraintLayout, the image view and the five
 * text views. It returns a binding when all exist and otherwise throws a NullPointerException
 * naming the first missing ID. inflate builds the tree from a fixed layout resource and passes it
 * to bind.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoManageBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView textView;

   @NonNull
   public final TextView textView2;

   @NonNull
   public final TextView textView3;

   @NonNull
   public final TextView textView4;

   @NonNull
   public final TextView textView5;

   /**
    * Receives the root first and then every view bind found. The stored fields are final and stay
    * fixed for the binding's life.
    */
   public ItemVideoManageBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout,
      @NonNull ImageView imageView,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5
   ) {
      this.root = root;
      this.imageView = imageView;
      this.textView = textView;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemVideoManageBinding bind(@NonNull View rootView) {
      // Each branch reassigns id before its lookup. For example, if the first two lookups succeed
      // and textView's returns null, id holds textView's ID and the exception names it.
      int id = 2131296768;
      ConstraintLayout layout = (ConstraintLayout)rootView.findViewById(2131296768);
      if (layout != null) {
         id = 2131297189;
         ImageView imageView = (ImageView)rootView.findViewById(2131297189);
         if (imageView != null) {
            id = 2131298550;
            TextView textView = (TextView)rootView.findViewById(2131298550);
            if (textView != null) {
               id = 2131298583;
               TextView textView2 = (TextView)rootView.findViewById(2131298583);
               if (textView2 != null) {
                  id = 2131298594;
                  TextView textView3 = (TextView)rootView.findViewById(2131298594);
                  if (textView3 != null) {
                     id = 2131298601;
                     TextView textView4 = (TextView)rootView.findViewById(2131298601);
                     if (textView4 != null) {
                        id = 2131298607;
                        TextView textView5 = (TextView)rootView.findViewById(2131298607);
                        if (textView5 != null) {
                           // rootView is cast to ConstraintLayout only once all seven children are
                           // found, so a root of another class throws ClassCastException here.
                           return new ItemVideoManageBinding((ConstraintLayout)rootView, layout, imageView, textView, textView2, textView3, textView4, textView5);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the integer ID into the resource's package, type and entry name,
      // which makes the message readable.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemVideoManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached and added to parent only when attachToParent is true. bind
      // then runs on it either way.
      View root = inflater.inflate(2131493281, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
