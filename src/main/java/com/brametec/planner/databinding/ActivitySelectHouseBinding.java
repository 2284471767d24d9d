/*
 * Binds the house-selection layout. Its LinearLayout root holds a ConstraintLayout, a search
 * EditText, an ImageView, an inner LinearLayout, a SmartRefreshLayout, a RecyclerView and two
 * TextViews. Unlike its neighbours, it has no toolbar binding. inflate builds the view tree
 * unattached, attaches it when asked, and passes the root to bind. bind checks eight ids in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * that returned null.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySelectHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Required child container, found by id in bind before any other view.
   */
  @NonNull
  public final ConstraintLayout constraintLay;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Refresh container type from the SmartRefresh library. This binding only holds the reference.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Every argument is stored, in the same order bind passes them.
   */
  public ActivitySelectHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLay, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.constraintLay = constraintLay;
    this.editText = editText;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself is returned. The parent, if given,
    // still shapes the generated layout params.
    View root = inflater.inflate(2131493022, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHouseBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on leaving the block, id holds the first one missing.
    int id;
    missingId: {
      // With no toolbar here, the ConstraintLayout is the first required view. If it is absent,
      // that is the id reported, whatever else is missing.
      id = 2131296695;
      ConstraintLayout constraintLay = rootView.findViewById(id);
      if (constraintLay == null) {
        break missingId;
      }

      id = 2131296940;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297269;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297473;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297818;
      // The assignment casts the generic findViewById result to SmartRefreshLayout. A different
      // view class under this id throws ClassCastException.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = 2131297965;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // textView1 and textView2 use adjacent ids and are checked in that order.
      id = 2131298916;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298917;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root is cast to LinearLayout.
      return new ActivitySelectHouseBinding((LinearLayout) rootView, constraintLay, editText,
          imageView, linearLayout, smartRefreshLayout, recyclerView, textView1, textView2);
    }
    // Turns the id held when the block was left into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
