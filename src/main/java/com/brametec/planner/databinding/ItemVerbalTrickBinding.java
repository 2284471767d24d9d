/*
 * Binds an inflated tree whose root is a SwipeLayout from the com.daimajia.swipe library to
 * references for a button, a ConstraintLayout, three text views and a plain View. bind looks up
 * eight children by ID in a fixed order and casts the root to SwipeLayout partway through. It
 * returns a binding when every lookup succeeds and otherwise throws a NullPointerException naming
 * the first missing ID. inflate creates the tree from a fixed layout resource and passes it to
 * bind.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

public final class ItemVerbalTrickBinding implements ViewBinding {
   /**
    * The SwipeLayout that bind received. The same object is also passed as the constructor's
    * separate swipeLayout argument.
    */
   @NonNull
   public final SwipeLayout root;

   @NonNull
   public final Button button;

   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final TextView textView;

   @NonNull
   public final TextView textView2;

   @NonNull
   public final TextView textView3;

   @NonNull
   public final View view;

   public ItemVerbalTrickBinding(
      @NonNull SwipeLayout root,
      @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull SwipeLayout swipeLayout,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull View view
   ) {
      this.root = root;
      this.button = button;
      this.constraintLayout = constraintLayout;
      this.textView = textView;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.view = view;
   }

   @Override
   @NonNull
   public SwipeLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemVerbalTrickBinding bind(@NonNull View rootView) {
      int id = 2131296414;
      Button button = (Button)rootView.findViewById(2131296414);
      if (button != null) {
         id = 2131296612;
         ConstraintLayout constraintLayout = (ConstraintLayout)rootView.findViewById(2131296612);
         if (constraintLayout != null) {
            id = 2131297484;
            LinearLayout linearLayout = (LinearLayout)rootView.findViewById(2131297484);
            if (linearLayout != null) {
               // The root is cast after the LinearLayout lookup and before the text view lookups.
               // A root that is not a SwipeLayout therefore throws ClassCastException here, before
               // any later child is checked.
               SwipeLayout swipeLayout = (SwipeLayout)rootView;
               id = 2131298373;
               TextView textView = (TextView)rootView.findViewById(2131298373);
               if (textView != null) {
                  id = 2131298708;
                  TextView textView2 = (TextView)rootView.findViewById(2131298708);
                  if (textView2 != null) {
                     id = 2131298966;
                     TextView textView3 = (TextView)rootView.findViewById(2131298966);
                     if (textView3 != null) {
                        id = 2131299013;
                        TextView textView4 = (TextView)rootView.findViewById(2131299013);
                        if (textView4 != null) {
                           id = 2131299120;
                           View view = rootView.findViewById(2131299120);
                           if (view != null) {
                              // swipeLayout is passed twice because the constructor takes the root
                              // both as root and as its own argument.
                              return new ItemVerbalTrickBinding(swipeLayout, button, constraintLayout, linearLayout, swipeLayout, textView, textView2, textView3, textView4, view);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the ID whose lookup returned null. getResourceName resolves it to the full
      // resource name used in the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemVerbalTrickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so that the addView call below is the only place the root joins
      // parent, and only when attachToParent is true.
      View root = inflater.inflate(2131493277, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
