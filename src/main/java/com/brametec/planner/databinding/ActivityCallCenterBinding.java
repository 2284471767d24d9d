/*
 * Binds a layout with a LinearLayout root that holds a call button, a MobileEditText, two image
 * views, three text views, two RecyclerViews and a nested toolbar binding. Both inflate methods
 * end in bind, which resolves each view under the root in turn. It throws a NullPointerException
 * naming the first one that is absent, and it builds the binding only when all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.MobileEditText;

public final class ActivityCallCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MobileEditText edtNum;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final RecyclerView view1;

  @NonNull
  public final RecyclerView viewpage1;

  /**
   * Parameter order differs from field declaration order, and bind must pass arguments in this
   * order. Because imgSave and imgShow, the three text views and the two RecyclerViews share
   * types, a swapped pair compiles but binds the wrong view.
   */
  public ActivityCallCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView imgSave,
      @NonNull MobileEditText edtNum, @NonNull RecyclerView view1,
      @NonNull RecyclerView viewpage1, @NonNull ImageView imgShow, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.constraintLayout = constraintLayout;
    this.edtNum = edtNum;
    this.imgSave = imgSave;
    this.imgShow = imgShow;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.view1 = view1;
    this.viewpage1 = viewpage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind
    // requires; attaching is done by hand below.
    View root = inflater.inflate(2131492912, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in ascending id order, so if several views are missing, the first in that order
    // is the one named.
    missingId: {
      id = 2131296421;
      Button btnCall = (Button) rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = 2131296532;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131296556;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and null-checked before ToolbarNoLineBinding.bind
      // wraps it, so its absence is reported under its own id.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297155;
      ImageView imgSave = (ImageView) rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = 2131297553;
      // The cast requires the view with this id to be a MobileEditText; any other view type there
      // fails with ClassCastException instead of the missing-view message.
      MobileEditText edtNum = (MobileEditText) rootView.findViewById(id);
      if (edtNum == null) {
        break missingId;
      }

      id = 2131297905;
      RecyclerView view1 = (RecyclerView) rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131297906;
      RecyclerView viewpage1 = (RecyclerView) rootView.findViewById(id);
      if (viewpage1 == null) {
        break missingId;
      }

      id = 2131298306;
      ImageView imgShow = (ImageView) rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = 2131298307;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131298308;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131298309;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the arguments
      // follow the constructor's parameter order, not the field order.
      return new ActivityCallCenterBinding((LinearLayout) rootView, btnCall, constraintLayout,
          constraintLayout2, binding_toolbar, imgSave, edtNum, view1, viewpage1, imgShow, tv1,
          tv2, tv3);
    }
    // For example, if only tv2 is missing, id was last set to its id before the break, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
