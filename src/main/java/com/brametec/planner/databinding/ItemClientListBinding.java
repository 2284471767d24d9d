/*
 * Binds the views of the item_client_list layout to typed final fields: a ConstraintLayout, an
 * ImageView, a FlowLayout, two LinearLayouts, fourteen TextViews and a plain View, all under a
 * LinearLayout root. inflate creates the tree and passes the root to bind. bind looks up the
 * twenty IDs one after another and either returns a binding that holds all of them or throws an
 * exception naming the first ID not found. getRoot returns the root given to bind, so the binding
 * and the view it wraps share one tree.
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

import com.brametec.planner.R;
import com.brametec.planner.widget.FlowLayout;

public final class ItemClientListBinding implements ViewBinding {
  /**
   * The root of the item; bind requires the view it receives to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * The project's FlowLayout, found by ID like the others; if the view with that ID is a different
   * class, the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final FlowLayout layoutFlow;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textTwelve;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final View viewOne;

  /**
   * Assigns twenty-one views in the same order bind uses. Nothing here ties the arguments to a
   * single tree; bind is what ensures that.
   */
  public ItemClientListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull FlowLayout layoutFlow, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
      @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
      @NonNull TextView textTwelve, @NonNull TextView textThirteen,
      @NonNull TextView textFourteen, @NonNull View viewOne) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.layoutFlow = layoutFlow;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached and attaches afterwards, so with attachToParent false a non-null
   * parent serves LayoutInflater only for layout parameters. With attachToParent true, a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_client_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: at the first missing ID the remaining lookups are skipped and nothing is
   * constructed.
   */
  @NonNull
  public static ItemClientListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each null check jump straight to the error path while id still holds
    // the ID just tried. For example, if clientListTextNine is missing, the five layout and image
    // views and eight TextViews have been found, id equals R.id.clientListTextNine, and the thrown
    // message names it.
    missingId: {
      id = R.id.clientListConstraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.clientListImageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.clientListLayoutFlow;
      FlowLayout layoutFlow = rootView.findViewById(id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.clientListLayoutOne;
      LinearLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.clientListLayoutTwo;
      LinearLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.clientListTextOne;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.clientListTextTwo;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.clientListTextThree;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.clientListTextFour;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.clientListTextFive;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.clientListTextSix;
      TextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.clientListTextSeven;
      TextView textSeven = rootView.findViewById(id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.clientListTextEight;
      TextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.clientListTextNine;
      TextView textNine = rootView.findViewById(id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.clientListTextTen;
      TextView textTen = rootView.findViewById(id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.clientListTextEleven;
      TextView textEleven = rootView.findViewById(id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.clientListTextTwelve;
      TextView textTwelve = rootView.findViewById(id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.clientListTextThirteen;
      TextView textThirteen = rootView.findViewById(id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.clientListTextFourteen;
      TextView textFourteen = rootView.findViewById(id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.clientListViewOne;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; casting the root throws ClassCastException
      // if it is not a LinearLayout, even when every child was found.
      return new ItemClientListBinding((LinearLayout) rootView, constraintLayout, imageView,
          layoutFlow, layoutOne, layoutTwo, textOne, textTwo, textThree, textFour, textFive,
          textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen,
          textFourteen, viewOne);
    }
    // Resolves the failing ID to its resource name, so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
