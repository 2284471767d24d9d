/*
 * Collects a button, a nested toolbar binding, an inner LinearLayout, a RecyclerView and two
 * TextViews from one layout rooted in a LinearLayout. inflate produces the root and hands it to
 * bind. bind resolves each child by id in the order the fields are declared, and it calls the
 * constructor only after every lookup has succeeded. Any missing child ends in a
 * NullPointerException that names the resource, so a caller never receives a binding with null
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDistributionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ToolbarNoLineBinding idToolbar;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  public ActivityDistributionBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ToolbarNoLineBinding idToolbar, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFirst, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.button = button;
    this.idToolbar = idToolbar;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a container, so the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with false so that it returns the inflated root rather than the
    // parent. Attaching is done separately by the addView below, which fails if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(2131492932, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296441;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The toolbar child is found as a plain View and passed to ToolbarNoLineBinding.bind, so
      // callers reach its contents through a nested binding object. This runs only after the
      // button lookup has succeeded.
      id = 2131297066;
      View idToolbar = rootView.findViewById(id);
      if (idToolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_idToolbar = ToolbarNoLineBinding.bind(idToolbar);

      id = 2131297469;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297917;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298272;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131298879;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The two TextViews share a
      // type, so swapping them would compile and quietly mix them up.
      return new ActivityDistributionBinding((LinearLayout) rootView, button, binding_idToolbar,
          linearLayout2, recyclerView, tvFirst, tvSecond);
    }
    // This point is reached only through a break, so id holds the first identifier whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
