/*
 * Binds an inflated view tree whose root is a ConstraintLayout to typed references for one
 * progress bar, twelve text views, one MarqueeTextView, a plain View and a nested
 * ConstraintLayout. inflate builds the tree from a fixed layout resource and hands it to bind.
 * bind looks up each required child by resource ID in a fixed order. It either returns a binding
 * that holds those views or throws a NullPointerException naming the first ID it could not find.
 * The binding keeps no other state: its fields are final and set once in the constructor, and
 * getRoot exposes the root so it can be placed in a window or list.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.MarqueeTextView;

/**
 * Each instance wraps exactly one view tree, and every reference it holds points into that tree.
 */
public final class ItemTaskBinding implements ViewBinding {
   /**
    * The top view of the tree. bind fills it by casting the view it was given, so it is the same
    * object that was passed to bind or produced by inflate.
    */
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final ProgressBar progressBar;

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
   public final TextView textView6;

   @NonNull
   public final TextView textView7;

   @NonNull
   public final TextView textView8;

   @NonNull
   public final TextView textView9;

   @NonNull
   public final TextView textView10;

   @NonNull
   public final TextView textView11;

   @NonNull
   public final TextView textView12;

   /**
    * Kept with its own class type, so bind's cast throws ClassCastException if the view at that ID
    * is of another class.
    */
   @NonNull
   public final MarqueeTextView marqueeTextView;

   /**
    * Held as a plain View, so bind accepts any view class at its ID without a cast.
    */
   @NonNull
   public final View view;

   /**
    * Takes every view bind found, in bind's lookup order. Callers other than bind must supply
    * non-null views themselves, since nothing here checks them.
    */
   public ItemTaskBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull ProgressBar progressBar,
      @NonNull TextView textView,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView7,
      @NonNull TextView textView8,
      @NonNull TextView textView9,
      @NonNull TextView textView10,
      @NonNull TextView textView11,
      @NonNull TextView textView12,
      @NonNull MarqueeTextView marqueeTextView,
      @NonNull View view
   ) {
      this.root = root;
      this.constraintLayout = constraintLayout;
      this.progressBar = progressBar;
      this.textView = textView;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.textView9 = textView9;
      this.textView10 = textView10;
      this.textView11 = textView11;
      this.textView12 = textView12;
      this.marqueeTextView = marqueeTextView;
      this.view = view;
   }

   /**
    * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers get
    * the root without casting.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   /**
    * Expects a tree that already contains all required children. The result reuses those views and
    * creates none.
    */
   @NonNull
   public static ItemTaskBinding bind(@NonNull View rootView) {
      // id always holds the ID of the lookup in progress. When a lookup returns null and the
      // nested checks fall through, the exception below therefore names exactly that view, which
      // is why id is set before each findViewById.
      int id = 2131296566;
      // findViewById searches rootView and all its descendants and returns a match or null. The
      // cast throws ClassCastException if a view with this ID exists but is not a
      // ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout)rootView.findViewById(2131296566);
      if (layout != null) {
         id = 2131296642;
         ConstraintLayout constraintLayout = (ConstraintLayout)rootView.findViewById(2131296642);
         if (constraintLayout != null) {
            id = 2131296670;
            ConstraintLayout layout2 = (ConstraintLayout)rootView.findViewById(2131296670);
            if (layout2 != null) {
               id = 2131296714;
               ConstraintLayout layout3 = (ConstraintLayout)rootView.findViewById(2131296714);
               if (layout3 != null) {
                  id = 2131296715;
                  ConstraintLayout layout4 = (ConstraintLayout)rootView.findViewById(2131296715);
                  if (layout4 != null) {
                     id = 2131297458;
                     LinearLayout linearLayout = (LinearLayout)rootView.findViewById(2131297458);
                     if (linearLayout != null) {
                        id = 2131297481;
                        LinearLayout linearLayout2 = (LinearLayout)rootView.findViewById(2131297481);
                        if (linearLayout2 != null) {
                           id = 2131297695;
                           ProgressBar progressBar = (ProgressBar)rootView.findViewById(2131297695);
                           if (progressBar != null) {
                              id = 2131298386;
                              TextView textView = (TextView)rootView.findViewById(2131298386);
                              if (textView != null) {
                                 id = 2131298387;
                                 TextView textView2 = (TextView)rootView.findViewById(2131298387);
                                 if (textView2 != null) {
                                    id = 2131298403;
                                    TextView textView3 = (TextView)rootView.findViewById(2131298403);
                                    if (textView3 != null) {
                                       id = 2131298693;
                                       TextView textView4 = (TextView)rootView.findViewById(2131298693);
                                       if (textView4 != null) {
                                          id = 2131298833;
                                          TextView textView5 = (TextView)rootView.findViewById(2131298833);
                                          if (textView5 != null) {
                                             id = 2131298839;
                                             TextView textView6 = (TextView)rootView.findViewById(2131298839);
                                             if (textView6 != null) {
                                                id = 2131298851;
                                                TextView textView7 = (TextView)rootView.findViewById(2131298851);
                                                if (textView7 != null) {
                                                   id = 2131298887;
                                                   TextView textView8 = (TextView)rootView.findViewById(2131298887);
                                                   if (textView8 != null) {
                                                      id = 2131298892;
                                                      TextView textView9 = (TextView)rootView.findViewById(2131298892);
                                                      if (textView9 != null) {
                                                         id = 2131298986;
                                                         TextView textView10 = (TextView)rootView.findViewById(2131298986);
                                                         if (textView10 != null) {
                                                            id = 2131298987;
                                                            TextView textView11 = (TextView)rootView.findViewById(2131298987);
                                                            if (textView11 != null) {
                                                               id = 2131298988;
                                                               TextView textView12 = (TextView)rootView.findViewById(2131298988);
                                                               if (textView12 != null) {
                                                                  id = 2131299035;
                                                                  MarqueeTextView marqueeTextView = (MarqueeTextView)rootView.findViewById(2131299035);
                                                                  if (marqueeTextView != null) {
                                                                     id = 2131299130;
                                                                     View view = rootView.findViewById(2131299130);
                                                                     if (view != null) {
                                                                        // Reached only when all twenty-two lookups
                                                                        // succeeded. rootView itself is cast to
                                                                        // ConstraintLayout here, so a root of another class
                                                                        // fails at this point rather than earlier.
                                                                        return new ItemTaskBinding(
                                                                           (ConstraintLayout)rootView,
                                                                           layout,
                                                                           constraintLayout,
                                                                           layout2,
                                                                           layout3,
                                                                           layout4,
                                                                           linearLayout,
                                                                           linearLayout2,
                                                                           progressBar,
                                                                           textView,
                                                                           textView2,
                                                                           textView3,
                                                                           textView4,
                                                                           textView5,
                                                                           textView6,
                                                                           textView7,
                                                                           textView8,
                                                                           textView9,
                                                                           textView10,
                                                                           textView11,
                                                                           textView12,
                                                                           marqueeTextView,
                                                                           view
                                                                        );
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup. For example, if the first seven lookups succeed and the
      // eighth, for the progress bar, returns null, id still holds the progress bar's ID, and
      // getResourceName turns it into the resource's full name for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Pass attachToParent as true only with a non-null parent, because the root is then added with
    * parent.addView.
    */
   @NonNull
   public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false still uses parent, when one is given, to build the root's
      // layout params, but leaves the adding to the next step. A null parent gives a root without
      // parent-derived params.
      View root = inflater.inflate(2131493273, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs on every inflate, so a layout lacking a required view fails here with bind's
      // exception.
      return bind(root);
   }
}
