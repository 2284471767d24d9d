/*
 * Binds an inflated tree rooted at a ConstraintLayout to references for five text views and one
 * image view. inflate creates the tree from a fixed layout resource and passes it to bind. bind
 * finds eight views in a fixed order: a ConstraintLayout, five TextViews, an ImageView and a
 * LinearLayout. It returns a binding only when all eight are present and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTradingRecordBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;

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

   @NonNull
   public final ImageView imageView;

   /**
    * Accepts the root plus the eight views bind finds, in bind's order. The fields are final, so
    * the binding keeps pointing at these views for its whole lifetime.
    */
   public ItemTradingRecordBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout
   ) {
      this.root = root;
      this.textView = textView;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.imageView = imageView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemTradingRecordBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so that, after a failed check, it identifies the missing
      // view. For example, if textView3's lookup returns null, the message carries the resource
      // name for that ID.
      int id = 2131296611;
      ConstraintLayout layout = (ConstraintLayout)rootView.findViewById(2131296611);
      if (layout != null) {
         id = 2131297089;
         TextView textView = (TextView)rootView.findViewById(2131297089);
         if (textView != null) {
            id = 2131297090;
            TextView textView2 = (TextView)rootView.findViewById(2131297090);
            if (textView2 != null) {
               id = 2131297091;
               TextView textView3 = (TextView)rootView.findViewById(2131297091);
               if (textView3 != null) {
                  id = 2131297092;
                  TextView textView4 = (TextView)rootView.findViewById(2131297092);
                  if (textView4 != null) {
                     id = 2131297093;
                     TextView textView5 = (TextView)rootView.findViewById(2131297093);
                     if (textView5 != null) {
                        id = 2131297197;
                        ImageView imageView = (ImageView)rootView.findViewById(2131297197);
                        if (imageView != null) {
                           id = 2131297417;
                           LinearLayout linearLayout = (LinearLayout)rootView.findViewById(2131297417);
                           if (linearLayout != null) {
                              // The root is cast to ConstraintLayout only here, after all children
                              // were found, so a root of another class throws ClassCastException
                              // at this point.
                              return new ItemTradingRecordBinding((ConstraintLayout)rootView, layout, textView, textView2, textView3, textView4, textView5, imageView, linearLayout);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemTradingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached and then added by hand only when asked. Passing
      // attachToParent as true with a null parent throws at addView.
      View root = inflater.inflate(2131493276, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
