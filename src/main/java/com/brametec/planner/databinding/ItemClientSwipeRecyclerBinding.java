/*
 * Binds the item_client_swipe_recycler layout, whose root is a SwipeLayout, to typed fields for
 * its buttons, texts, check box, nested RecyclerView and center layout. inflate builds the tree
 * and passes the root to bind. bind looks up thirteen child IDs in order and stops at the first
 * one not found, throwing an exception with its name; otherwise it passes every view to the
 * constructor. The root is used twice, once as rootView and again, cast separately, as
 * innerSwipeLayout, so both fields refer to the same SwipeLayout.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.brametec.planner.R;

public final class ItemClientSwipeRecyclerBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final SwipeLayout innerSwipeLayout;

  @NonNull
  public final RelativeLayout layoutCenter;

  @NonNull
  public final Button buttonMenu;

  @NonNull
  public final TextView textHide;

  @NonNull
  public final Button buttonRight;

  @NonNull
  public final Button buttonMiddle;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final View viewOne;

  /**
   * The parameters follow bind's lookup order, with innerSwipeLayout placed just before viewOne.
   * Several neighboring parameters share a type, so a direct call with two of them swapped would
   * still compile.
   */
  public ItemClientSwipeRecyclerBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout layoutCenter,
      @NonNull Button buttonMenu, @NonNull TextView textOne, @NonNull TextView textHide,
      @NonNull Button buttonRight, @NonNull Button buttonMiddle, @NonNull CheckBox checkBox,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull Button buttonLeft,
      @NonNull RecyclerView recyclerViewType, @NonNull SwipeLayout innerSwipeLayout,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.innerSwipeLayout = innerSwipeLayout;
    this.layoutCenter = layoutCenter;
    this.buttonMenu = buttonMenu;
    this.textHide = textHide;
    this.buttonRight = buttonRight;
    this.buttonMiddle = buttonMiddle;
    this.checkBox = checkBox;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.buttonLeft = buttonLeft;
    this.recyclerViewType = recyclerViewType;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root afterwards only when asked; passing true for
   * attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static ItemClientSwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_client_swipe_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every ID looked up below, including swipeConstraintLayout and swipeTextOne, must be present
   * under the root, or the first one absent is reported.
   */
  @NonNull
  public static ItemClientSwipeRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view. For example, if
    // swipeCheckBox is absent, seven lookups succeed first, id holds R.id.swipeCheckBox, and the
    // message names that resource.
    missingId: {
      id = R.id.swipeConstraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.swipeLayoutCenter;
      RelativeLayout layoutCenter = rootView.findViewById(id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.swipeButtonMenu;
      Button buttonMenu = rootView.findViewById(id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.swipeTextOne;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.swipeTextHide;
      TextView textHide = rootView.findViewById(id);
      if (textHide == null) {
        break missingId;
      }

      id = R.id.swipeButtonRight;
      Button buttonRight = rootView.findViewById(id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.swipeButtonMiddle;
      Button buttonMiddle = rootView.findViewById(id);
      if (buttonMiddle == null) {
        break missingId;
      }

      id = R.id.swipeCheckBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.swipeTextTwo;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.swipeTextThree;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.swipeButtonLeft;
      Button buttonLeft = rootView.findViewById(id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.swipeRecyclerViewType;
      RecyclerView recyclerViewType = rootView.findViewById(id);
      if (recyclerViewType == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup. The cast throws ClassCastException if the item's
      // root is not a SwipeLayout, and this happens before viewOne is searched.
      SwipeLayout innerSwipeLayout = (SwipeLayout) rootView;

      id = R.id.swipeViewOne;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, so rootView and innerSwipeLayout are one
      // object.
      return new ItemClientSwipeRecyclerBinding((SwipeLayout) rootView, constraintLayout,
          layoutCenter, buttonMenu, textOne, textHide, buttonRight, buttonMiddle, checkBox,
          textTwo, textThree, buttonLeft, recyclerViewType, innerSwipeLayout, viewOne);
    }
    // Maps the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
