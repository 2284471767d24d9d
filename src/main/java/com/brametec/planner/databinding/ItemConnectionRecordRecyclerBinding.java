/*
 * Binds the item_connection_record_recycler layout, a SwipeLayout row with three buttons, a
 * display area and text views, to typed public fields. inflate builds the row, optionally adds it
 * to parent, then hands the root to bind. bind looks up the children by id in a fixed order,
 * throwing on the first absent one. The root itself doubles as the zffaSlItem field rather than
 * being found by id.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.brametec.planner.R;

public final class ItemConnectionRecordRecyclerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as zffaSlItem, since bind passes the root for
   * both.
   */
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button edit;

  @NonNull
  public final Button email;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvConnectName;

  @NonNull
  public final TextView tvConnectPhone;

  @NonNull
  public final TextView tvConnectTime;

  @NonNull
  public final RelativeLayout viewDisplay;

  /**
   * Not a child view: bind fills this with the root cast to SwipeLayout, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final SwipeLayout zffaSlItem;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView zffaTvContents;

  /**
   * bind calls this only after all lookups succeeded, so each argument is a view under the root or
   * the root itself.
   */
  public ItemConnectionRecordRecyclerBinding(@NonNull SwipeLayout rootView, @NonNull Button delete,
      @NonNull Button edit, @NonNull Button email, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvConnectName, @NonNull TextView tvConnectPhone,
      @NonNull TextView tvConnectTime, @NonNull RelativeLayout viewDisplay,
      @NonNull SwipeLayout zffaSlItem, @NonNull TextView tvConnectStatus,
      @NonNull TextView zffaTvContents) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.email = email;
    this.layoutRoot = layoutRoot;
    this.tvConnectName = tvConnectName;
    this.tvConnectPhone = tvConnectPhone;
    this.tvConnectTime = tvConnectTime;
    this.viewDisplay = viewDisplay;
    this.zffaSlItem = zffaSlItem;
    this.tvConnectStatus = tvConnectStatus;
    this.zffaTvContents = zffaTvContents;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionRecordRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; adding to the parent happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_connection_record_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionRecordRecyclerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break from this block skips the constructor and goes to the throw, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      Button email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_connect_name;
      TextView tvConnectName = rootView.findViewById(id);
      if (tvConnectName == null) {
        break missingId;
      }

      id = R.id.tv_connect_phone;
      TextView tvConnectPhone = rootView.findViewById(id);
      if (tvConnectPhone == null) {
        break missingId;
      }

      id = R.id.tv_connect_time;
      TextView tvConnectTime = rootView.findViewById(id);
      if (tvConnectTime == null) {
        break missingId;
      }

      id = R.id.view_display;
      RelativeLayout viewDisplay = rootView.findViewById(id);
      if (viewDisplay == null) {
        break missingId;
      }

      // No id lookup or null check here, because the root itself is used; the cast runs before the
      // last two lookups, so a root that is not a SwipeLayout fails with ClassCastException even
      // if those later views are absent.
      SwipeLayout zffaSlItem = (SwipeLayout) rootView;

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = rootView.findViewById(id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.zffaTvContents;
      TextView zffaTvContents = rootView.findViewById(id);
      if (zffaTvContents == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field; it is the same object as zffaSlItem.
      return new ItemConnectionRecordRecyclerBinding((SwipeLayout) rootView, delete, edit, email,
          layoutRoot, tvConnectName, tvConnectPhone, tvConnectTime, viewDisplay, zffaSlItem,
          tvConnectStatus, zffaTvContents);
    }
    // Turns the failing numeric id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
