/*
 * Holds typed references to the views of the activity_resources_swap layout so callers skip
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds each required view by id in a fixed order, wraps the toolbar in its own binding, and
 * builds the instance, throwing as soon as one id is absent. Every field is final and set only by
 * the constructor, so one instance stays tied to one inflated view tree.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for activity_resources_swap: the root LinearLayout and the views its callers use.
 */
public final class ActivityResourcesSwapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the toolbar view rather than the view itself, so the
   * toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the references as given without checking them; bind is the path that proves each one
   * exists, so calling this directly skips those checks.
   */
  public ActivityResourcesSwapBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, so the
    // root carries no XML layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below is the single attachment; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_resources_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesSwapBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so a break out of the labelled block leaves it
    // naming the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method unchanged.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.text_view1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; it runs only after every lookup succeeded,
      // so a wrong root type shows up as ClassCastException, not as the missing-view error.
      return new ActivityResourcesSwapBinding((LinearLayout) rootView, binding_toolbar, textView1,
          textView2, textView3, textView4, textView5, refreshLayout, recyclerView);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing text_view3 gives a message ending in id/text_view3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
