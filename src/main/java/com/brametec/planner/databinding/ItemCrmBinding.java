/*
 * Binds the item_crm layout to typed public fields. The layout is a SwipeLayout row with edit and
 * delete buttons, top and bottom sections, a nested list, a progress seek bar and several text
 * views. inflate builds the row, optionally adds it to parent, and hands the root to bind. bind
 * looks up each child by id in a fixed order and throws with the resource name of the first one
 * that is absent. Otherwise it passes the found views, plus the root cast to SwipeLayout, to the
 * constructor. The root fills both rootView and swipeLayout, so the two fields refer to one
 * object.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.brametec.planner.R;
import com.brametec.planner.widget.RecyclerViewAtRecycleView;

public final class ItemCrmBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same SwipeLayout object here and to swipeLayout.
   */
  @NonNull
  public final SwipeLayout rootView;

  /**
   * Found by the id btn_delete, not an id named delete.
   */
  @NonNull
  public final Button delete;

  @NonNull
  public final Button edit;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A list view nested inside this row; its type comes from the app's own widget package.
   */
  @NonNull
  public final RecyclerViewAtRecycleView recyclerviewCrm;

  @NonNull
  public final SeekBar seekbarProgress;

  /**
   * Same object as rootView, since bind supplies the cast root for both arguments.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCrmTime;

  @NonNull
  public final TextView tvCrmType;

  @NonNull
  public final TextView tvCustomerTotal;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final View viewLine;

  /**
   * The argument order puts edit before delete, unlike the field order; bind passes them in this
   * order, so a caller building a binding directly must follow the parameter list.
   */
  public ItemCrmBinding(@NonNull SwipeLayout rootView, @NonNull Button edit,
      @NonNull Button delete, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull ImageView ivProgressBg,
      @NonNull ImageView ivStatus, @NonNull RecyclerViewAtRecycleView recyclerviewCrm,
      @NonNull SeekBar seekbarProgress, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContactName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvCrmTime,
      @NonNull TextView tvCrmType, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvCustomerTotal,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.ivProgressBg = ivProgressBg;
    this.ivStatus = ivStatus;
    this.recyclerviewCrm = recyclerviewCrm;
    this.seekbarProgress = seekbarProgress;
    this.swipeLayout = swipeLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCrmTime = tvCrmTime;
    this.tvCrmType = tvCrmType;
    this.tvProgress = tvProgress;
    this.tvProgressPercent = tvProgressPercent;
    this.tvCustomerTotal = tvCustomerTotal;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_crm, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root after any attach, so getRoot on the result is the view that may
    // now sit in parent.
    return bind(root);
  }

  @NonNull
  public static ItemCrmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that returned null; the only normal exit is the return inside.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // reported, e.g. a missing edit button hides a missing seek bar.
      id = R.id.edit;
      Button edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // The field delete is bound from the id btn_delete.
      id = R.id.btn_delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = rootView.findViewById(id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.recyclerview_crm;
      RecyclerViewAtRecycleView recyclerviewCrm = rootView.findViewById(id);
      if (recyclerviewCrm == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = rootView.findViewById(id);
      if (seekbarProgress == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check; this cast throws
      // ClassCastException if the root is not a SwipeLayout, before the text view lookups that
      // follow are tried.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_crm_time;
      TextView tvCrmTime = rootView.findViewById(id);
      if (tvCrmTime == null) {
        break missingId;
      }

      id = R.id.tv_crm_type;
      TextView tvCrmType = rootView.findViewById(id);
      if (tvCrmType == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = rootView.findViewById(id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tv_customer_total;
      TextView tvCustomerTotal = rootView.findViewById(id);
      if (tvCustomerTotal == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // swipeLayout fills both the rootView and swipeLayout parameters, so both fields refer to
      // the root.
      return new ItemCrmBinding(swipeLayout, edit, delete, layoutBottom, layoutTop,
          ivProgressBg, ivStatus, recyclerviewCrm, seekbarProgress, swipeLayout, tvCompanyName,
          tvContactName, tvContactPhone, tvCrmTime, tvCrmType, tvProgress, tvProgressPercent,
          tvCustomerTotal, viewLine);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
