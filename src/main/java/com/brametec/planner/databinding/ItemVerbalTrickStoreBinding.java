/*
 * Binds an inflated ConstraintLayout tree to a button, an image view and two text views. bind
 * finds the four children by ID in that order and builds the binding only if every one is present.
 * Otherwise it throws a NullPointerException whose message holds the resource name of the first
 * missing ID. inflate builds the tree from a fixed layout resource and then calls bind.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemVerbalTrickStoreBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final Button button;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView textView;

   @NonNull
   public final TextView textView2;

   public ItemVerbalTrickStoreBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button button,
      @NonNull ImageView imageView,
      @NonNull TextView textView,
      @NonNull TextView textView2
   ) {
      this.root = root;
      this.button = button;
      this.imageView = imageView;
      this.textView = textView;
      this.textView2 = textView2;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemVerbalTrickStoreBinding bind(@NonNull View rootView) {
      // Example: if the button is found but the image view is not, the imageView check fails, id
      // still holds the image view's ID, and the exception below names it.
      int id = 2131296403;
      Button button = (Button)rootView.findViewById(2131296403);
      if (button != null) {
         id = 2131297279;
         ImageView imageView = (ImageView)rootView.findViewById(2131297279);
         if (imageView != null) {
            id = 2131299002;
            TextView textView = (TextView)rootView.findViewById(2131299002);
            if (textView != null) {
               id = 2131299031;
               TextView textView2 = (TextView)rootView.findViewById(2131299031);
               if (textView2 != null) {
                  // The cast of rootView requires the layout's root to be a ConstraintLayout; any
                  // other class throws ClassCastException here.
                  return new ItemVerbalTrickStoreBinding((ConstraintLayout)rootView, button, imageView, textView, textView2);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemVerbalTrickStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching, so addView below is the only place the root joins parent. That
      // call needs a non-null parent.
      View root = inflater.inflate(2131493278, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
