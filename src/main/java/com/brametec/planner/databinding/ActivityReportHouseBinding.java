/*
 * Binds the activity_report_house layout to typed fields: a container layout, a text input, the
 * toolbar include, an image, a RecyclerView and a label. inflate creates the tree and routes its
 * root through bind. bind checks each id in turn and returns a fully populated binding, or throws
 * naming the first missing view. The root must be a LinearLayout for the final cast to succeed.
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

import com.brametec.planner.R;

public final class ActivityReportHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public ActivityReportHouseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText editText,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.editText = editText;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root tag are not applied until the root is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_report_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Exiting this block early leaves id set to the failed lookup. The normal path leaves only
    // through the return.
    missingId: {
      id = 2131296677;
      ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296935;
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping the include in ToolbarNoLineBinding lets callers reach the toolbar's inner views
      // through the toolbar field.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297263;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297962;
      // The list is only located here. Its adapter and layout manager are not set by this binding.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298869;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a wrong root type is detected only
      // once every child has been found.
      return new ActivityReportHouseBinding((LinearLayout) rootView, layout, editText,
          binding_toolbar, imageView, recyclerView, textView);
    }
    // getResourceName resolves the numeric id to a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
