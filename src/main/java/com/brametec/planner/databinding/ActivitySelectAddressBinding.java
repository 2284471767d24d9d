/*
 * Gives the address picker's layout typed access to its search field, image views, MapView and
 * list. inflate builds the tree unattached, adds it to the parent only on request, then calls
 * bind. bind finds each required child by id in a fixed order. The first id not found ends the
 * search and is reported by resource name in a NullPointerException. The toolbar child is wrapped
 * in a ToolbarNoLineBinding, and getRoot returns the LinearLayout root.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;

public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Parameter order matches the return statement in bind. textView1 is typed ImageView and is
   * required by bind like every other view.
   */
  public ActivitySelectAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView textView1,
      @NonNull ImageView imageView, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493019, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on leaving the block, id holds the first one missing.
    int id;
    missingId: {
      id = 2131296940;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // textView1 and imageView are both required ImageViews under adjacent ids. If both are
      // missing, the message names textView1's id, because it is checked first.
      id = 2131297268;
      ImageView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297269;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The MapView is only located here. This binding makes no map lifecycle calls.
      id = 2131297504;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131297899;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectAddressBinding((LinearLayout) rootView, editText, binding_toolbar,
          textView1, imageView, mapView, recyclerView);
    }
    // Builds the error from the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
