/*
 * Binds fragment_task_set, rooted in a ConstraintLayout, to a button, a TabLayout, a ViewPager2
 * and three text views. inflate builds the tree, and bind looks up nine ids in order, throwing a
 * NullPointerException that names the first missing one. When all nine are found, bind passes them
 * to the constructor, which keeps six of them in fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brametec.planner.R;

/**
 * Field names differ from ids: textView1 holds the view with id textView, textView2 the one with
 * id textView4, and textView3 the one with id textView2.
 */
public final class FragmentTaskSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The toolbar, linearLayout1 and linearLayout3 arguments are required by bind but not stored.
   * The three TextView parameters share a type, so their order must match bind's call exactly; a
   * swap compiles and rebinds the fields to other views.
   */
  public FragmentTaskSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout toolbar, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout3, @NonNull TabLayout tabLayout, @NonNull TextView textView,
      @NonNull TextView textView4, @NonNull TextView textView2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.tabLayout = tabLayout;
    this.textView1 = textView;
    this.textView2 = textView4;
    this.textView3 = textView2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_task_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw, with id set to the lookup that failed.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with id toolbar must be a ConstraintLayout; another type throws
      // ClassCastException at this assignment.
      ConstraintLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(R.id.linearLayout1);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // textView4 is checked before textView2, so if both are missing the message names textView4.
      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root of fragment_task_set to be a ConstraintLayout, matching
      // getRoot.
      return new FragmentTaskSetBinding((ConstraintLayout) rootView, button, toolbar, linearLayout1,
          linearLayout3, tabLayout, textView, textView4, textView2, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
