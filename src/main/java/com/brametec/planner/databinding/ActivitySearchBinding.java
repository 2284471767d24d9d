/*
 * Binds one layout whose root is a RelativeLayout and which holds a text input, a FlowLayout, a
 * ListView, a RecyclerView, several containers and labels. inflate inflates the layout and passes
 * its root to bind. bind resolves each child by id in a fixed order and builds the instance from
 * them, or throws a NullPointerException naming the first absent child. The fields are final, so
 * once built the object is a fixed set of view references.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.widget.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csl1;

  @NonNull
  public final LinearLayout filterRoot;

  @NonNull
  public final ConstraintLayout historyView;

  @NonNull
  public final EditText lineCuzName;

  /**
   * Custom layout from the app's widget package; if the view at its id is of another class, the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout mFlowLayout;

  @NonNull
  public final ImageView section2;

  /**
   * Both a ListView and a RecyclerView are bound, each under its own id, so code must pick the one
   * that matches the adapter type it sets.
   */
  @NonNull
  public final ListView searchList;

  @NonNull
  public final RelativeLayout searchMoreLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Takes the views in bind's order. section1 and section2 are adjacent ImageViews and t through
   * t3 are adjacent TextViews, so swapping them compiles but binds the wrong views.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout csl1,
      @NonNull LinearLayout filterRoot, @NonNull ConstraintLayout historyView,
      @NonNull ConstraintLayout hotSearchView, @NonNull EditText lineCuzName,
      @NonNull FlowLayout mFlowLayout, @NonNull ImageView section1, @NonNull ImageView section2,
      @NonNull ListView searchList, @NonNull RelativeLayout searchMoreLayout,
      @NonNull RecyclerView searchRecycler, @NonNull TextView t,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3) {
    this.rootView = rootView;
    this.csl1 = csl1;
    this.filterRoot = filterRoot;
    this.historyView = historyView;
    this.lineCuzName = lineCuzName;
    this.mFlowLayout = mFlowLayout;
    this.section2 = section2;
    this.searchList = searchList;
    this.searchMoreLayout = searchMoreLayout;
    this.searchRecycler = searchRecycler;
    this.t = t;
    this.t1 = t1;
    this.t2 = t2;
  }

  /**
   * Returns the RelativeLayout given to bind, narrowed so callers skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the result is the layout root, then attaches it when
   * asked; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493017, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed before anything is built. The first null breaks out with id still
   * set, and rootView must be a RelativeLayout for the cast at construction.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296695;
      ConstraintLayout csl1 = rootView.findViewById(id);
      if (csl1 == null) {
        break missingId;
      }

      id = 2131296696;
      LinearLayout filterRoot = rootView.findViewById(id);
      if (filterRoot == null) {
        break missingId;
      }

      id = 2131296697;
      ConstraintLayout historyView = rootView.findViewById(id);
      if (historyView == null) {
        break missingId;
      }

      id = 2131296698;
      ConstraintLayout hotSearchView = rootView.findViewById(id);
      if (hotSearchView == null) {
        break missingId;
      }

      id = 2131296940;
      EditText lineCuzName = rootView.findViewById(id);
      if (lineCuzName == null) {
        break missingId;
      }

      id = 2131296981;
      FlowLayout mFlowLayout = rootView.findViewById(id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = 2131297268;
      ImageView section1 = rootView.findViewById(id);
      if (section1 == null) {
        break missingId;
      }

      id = 2131297269;
      ImageView section2 = rootView.findViewById(id);
      if (section2 == null) {
        break missingId;
      }

      id = 2131297498;
      ListView searchList = rootView.findViewById(id);
      if (searchList == null) {
        break missingId;
      }

      id = 2131297885;
      RelativeLayout searchMoreLayout = rootView.findViewById(id);
      if (searchMoreLayout == null) {
        break missingId;
      }

      id = 2131297965;
      RecyclerView searchRecycler = rootView.findViewById(id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = 2131298916;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = 2131298917;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = 2131298918;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = 2131298921;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the RelativeLayout cast here is the one
      // remaining failure point.
      return new ActivitySearchBinding((RelativeLayout) rootView, csl1, filterRoot, historyView,
          hotSearchView, lineCuzName, mFlowLayout, section1, section2, searchList,
          searchMoreLayout, searchRecycler, t, t1, t2, t3);
    }
    // If, say, only hotSearchView were absent, id would still hold its lookup id and the message
    // would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
