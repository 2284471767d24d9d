/*
 * Holds typed, final references to the views of the activity_poster layout so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order, wraps the include3 subtree
 * with ToolbarNoLineBinding.bind, and calls the constructor only if every checked lookup
 * succeeded. A missing view ends binding with a NullPointerException naming the first absent id.
 * The instance keeps no other state, and getRoot returns the root that bind received.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl3;

  /**
   * Holds the binding made by passing the view found under include3 to ToolbarNoLineBinding.bind,
   * not the raw included view.
   */
  @NonNull
  public final ToolbarNoLineBinding include3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout llScrollContainer;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Only assigns fields; it does no lookups or checks, so for instances made through bind the
   * non-null annotations hold because of bind's null checks.
   */
  public ActivityPosterBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout cl3, @NonNull ToolbarNoLineBinding include3,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull LinearLayout llScrollContainer,
      @NonNull NestedScrollView scrollView2, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.cl1 = cl1;
    this.cl3 = cl3;
    this.include3 = include3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.llScrollContainer = llScrollContainer;
    this.scrollView2 = scrollView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so LayoutInflater builds no layout params for the root,
    // and the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent is still used to
    // make layout params for the root, and inflate returns the layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; parent is dereferenced here, so attachToParent true
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still set to the view that was absent.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth below the root.
      id = 2131296431;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131296667;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = 2131296668;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = 2131296669;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only after include3 is found. Anything ToolbarNoLineBinding.bind throws propagates
      // out of this method directly, not through the missing-id path.
      ToolbarNoLineBinding binding_include3 = ToolbarNoLineBinding.bind(include3);

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.ll_scroll_container;
      LinearLayout llScrollContainer = rootView.findViewById(id);
      if (llScrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityPosterBinding((LinearLayout) rootView, button, button2, cl1, cl2, cl3,
          binding_include3, image1, image2, image3, image4, llScrollContainer, scrollView2,
          textView1, textView2);
    }
    // Example: if image3 is absent, id still holds R.id.image3 from its assignment, so
    // getResourceName gives that id's full resource name for the message, and image4 onward is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails at bind time with this exception, instead of appearing later
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
