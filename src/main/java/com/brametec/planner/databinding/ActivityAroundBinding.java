/*
 * Binds the activity_around layout: a map view, an included title layout, a toolbar, and three
 * text views for an address name, an address tip and a distance, next to a ConstraintLayout.
 * inflate creates the tree and optionally attaches it, then bind resolves the ids in order and
 * throws naming the first absent one. The two includes are wrapped in nested bindings that check
 * their own children. This class only stores the map view and makes no calls on it.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.brametec.planner.R;

public final class ActivityAroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Binding of the included map title layout, reached through the include_map_layout id, not
   * through a name matching this field.
   */
  @NonNull
  public final LayoutAroundTitleBinding includeMapLayout;

  @NonNull
  public final ToolbarNoLineBinding layoutToolBar;

  /**
   * MapView from the imported com.baidu.mapapi package; the binding makes no calls on it, so any
   * lifecycle calls on the map are left to the caller.
   */
  @NonNull
  public final MapView mvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressTip;

  @NonNull
  public final TextView tvDistance;

  public ActivityAroundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutAroundTitleBinding includeMapLayout,
      @NonNull ToolbarNoLineBinding layoutToolBar, @NonNull MapView mvAddress,
      @NonNull TextView tvAddressName, @NonNull TextView tvAddressTip,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.includeMapLayout = includeMapLayout;
    this.layoutToolBar = layoutToolBar;
    this.mvAddress = mvAddress;
    this.tvAddressName = tvAddressName;
    this.tvAddressTip = tvAddressTip;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root, which is what bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_around, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The include tag must carry the id include_map_layout; the field name alone does not tie it
      // to the layout.
      id = R.id.include_map_layout;
      View includeMapLayout = rootView.findViewById(id);
      if (includeMapLayout == null) {
        break missingId;
      }
      // Runs the included layout's own checks, which can throw before the toolbar and map are
      // looked up.
      LayoutAroundTitleBinding binding_includeMapLayout = LayoutAroundTitleBinding.bind(includeMapLayout);

      id = R.id.layoutToolBar;
      View layoutToolBar = rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_layoutToolBar = ToolbarNoLineBinding.bind(layoutToolBar);

      id = R.id.mv_address;
      // Casts on assignment: the view under mv_address must be this MapView class or a subclass,
      // or ClassCastException is thrown.
      MapView mvAddress = rootView.findViewById(id);
      if (mvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvAddressTip;
      TextView tvAddressTip = rootView.findViewById(id);
      if (tvAddressTip == null) {
        break missingId;
      }

      // Checked last, so a missing tvDistance is reported only when every other view exists.
      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new ActivityAroundBinding((LinearLayout) rootView, constraintLayout,
          binding_includeMapLayout, binding_layoutToolBar, mvAddress, tvAddressName, tvAddressTip,
          tvDistance);
    }
    // The message names the first absent id as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
