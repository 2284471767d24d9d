/*
 * Keeps typed references to the views of the activity_make_poster layout, so callers can skip
 * repeated lookups. Both inflate methods inflate the layout and pass its root to bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up each required
 * child by its literal id in a fixed order and builds the binding only after every lookup
 * succeeds. The first failed lookup ends bind with a NullPointerException naming that id's
 * resource, so a partly filled binding is never returned. The toolbar include is exposed as its
 * own nested binding rather than as a bare view.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityMakePosterBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException before this field is set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final EditText editText;

  /**
   * Nested binding built from the included toolbar's root, so the toolbar's child views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  public ActivityMakePosterBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutFour,
      @NonNull EditText editText, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull LinearLayout listLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutFour = layoutFour;
    this.editText = editText;
    this.toolbar = toolbar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.listLayout = listLayout;
    this.scrollView = scrollView;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  /**
   * Meets ViewBinding.getRoot with a narrowed LinearLayout return type, so callers get the same
   * root object bind received without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToParent is always false here, so the inflater can use parent
    // for layout params without adding the view; attaching happens below. If attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_make_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails the same way
    // whichever entry point was used.
    return bind(root);
  }

  @NonNull
  public static ActivityMakePosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the first missing view.
    int id;
    // The labeled block replaces nested ifs: any break skips the return and reaches the error path
    // with id still holding the failed lookup. For example, if layoutTwo is absent, id is
    // 2131296667 when the break runs, and the message names that resource.
    missingId: {
      id = 2131296422;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296622;
      ConstraintLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131296667;
      ConstraintLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131296668;
      ConstraintLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131296681;
      ConstraintLayout layoutFour = rootView.findViewById(id);
      if (layoutFour == null) {
        break missingId;
      }

      id = 2131296893;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297066;
      // The include is fetched as a plain View; only its root is null-checked here before
      // ToolbarNoLineBinding.bind wraps it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297249;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297252;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297253;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131297425;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131297624;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298404;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298669;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298824;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298829;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null views.
      return new ActivityMakePosterBinding((LinearLayout) rootView, actionButton, layoutOne,
          layoutTwo, layoutThree, layoutFour, editText, binding_toolbar, imageOne, imageTwo,
          imageThree, listLayout, scrollView, textOne, textTwo, textThree, textFour);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // these resources do not know would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
