/*
 * Binds an inflated ConstraintLayout tree to an image view, a RecyclerView and two text views.
 * bind finds them by ID in that order and throws a NullPointerException naming the first missing
 * one. inflate builds the tree from a fixed layout resource before calling bind. The RecyclerView
 * reference lets callers set up a nested list inside this layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoCommentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final ImageView imageView;

   /**
    * Found by bind but not configured. A RecyclerView shows nothing until the caller sets a layout
    * manager and an adapter.
    */
   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView textView;

   @NonNull
   public final TextView textView2;

   public ItemVideoCommentBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView textView,
      @NonNull TextView textView2
   ) {
      this.root = root;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.textView = textView;
      this.textView2 = textView2;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemVideoCommentBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress, so the failure message below names the view whose lookup
      // returned null.
      int id = 2131297248;
      ImageView imageView = (ImageView)rootView.findViewById(2131297248);
      if (imageView != null) {
         id = 2131297911;
         RecyclerView recyclerView = (RecyclerView)rootView.findViewById(2131297911);
         if (recyclerView != null) {
            id = 2131298370;
            TextView textView = (TextView)rootView.findViewById(2131298370);
            if (textView != null) {
               id = 2131298708;
               TextView textView2 = (TextView)rootView.findViewById(2131298708);
               if (textView2 != null) {
                  // Built only after all four lookups succeeded; rootView is cast to
                  // ConstraintLayout here.
                  return new ItemVideoCommentBinding((ConstraintLayout)rootView, imageView, recyclerView, textView, textView2);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing attachToParent as true needs a non-null parent, because addView is then called on
      // it.
      View root = inflater.inflate(2131493279, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
