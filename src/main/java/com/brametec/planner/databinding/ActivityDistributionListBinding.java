/*
 * Gathers an input field, two nested bindings (a refresh layout and a toolbar), ImageViews and a
 * TextView from one layout rooted in a LinearLayout. inflate creates the view tree and delegates
 * to bind. bind checks each child by id in turn and stops at the first missing one by throwing
 * with that resource's name. Both nested bindings are built from root views found here, so their
 * own binding happens inside this bind call.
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
import androidx.viewbinding.ViewBinding;

public final class ActivityDistributionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LayoutRefreshBinding idId;

  @NonNull
  public final ToolbarNoLineBinding idToolbar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvLink;

  /**
   * The constructor stores references as given and checks nothing itself. bind is the path that
   * guarantees each view was actually found.
   */
  public ActivityDistributionListBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LayoutRefreshBinding idId, @NonNull ToolbarNoLineBinding idToolbar,
      @NonNull ImageView ivScreening, @NonNull ImageView ivSearch, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.idId = idId;
    this.idToolbar = idToolbar;
    this.ivSearch = ivSearch;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind requires. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296940;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = 2131297060;
      // The local is named id_ because id is already the int variable that the error path reads.
      View id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }
      // LayoutRefreshBinding.bind receives the child found here as its root, so the nested binding
      // covers only that subtree.
      LayoutRefreshBinding binding_id = LayoutRefreshBinding.bind(id_);

      id = 2131297066;
      View idToolbar = rootView.findViewById(id);
      if (idToolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_idToolbar = ToolbarNoLineBinding.bind(idToolbar);

      id = 2131297268;
      ImageView ivScreening = rootView.findViewById(id);
      if (ivScreening == null) {
        break missingId;
      }

      // Each ImageView is checked separately, so a layout holding only one of them still takes the
      // error path.
      id = 2131297269;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = 2131298915;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      // Two ImageViews are passed next to each other with the same type, so a swapped argument
      // would compile without complaint. The order must follow the constructor.
      return new ActivityDistributionListBinding((LinearLayout) rootView, etInput, binding_id,
          binding_idToolbar, ivScreening, ivSearch, tvLink);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
