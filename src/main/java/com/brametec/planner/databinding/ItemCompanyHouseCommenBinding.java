/*
 * Binds the child views of the item_company_house_commen layout to typed public fields, so a card
 * can be filled without repeated id lookups. Callers either call inflate, which builds the view
 * tree and passes its root to bind, or call bind on a root they already hold. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, reporting it by
 * resource name. When every lookup succeeds, bind passes the views to the constructor. The root
 * must be a CardView, because bind casts it to that type.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.CustomRoundImageView;

public final class ItemCompanyHouseCommenBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; it is the same object bind
   * received, cast to CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final ImageView zffaBg;

  @NonNull
  public final ImageView zffaPic;

  @NonNull
  public final CustomRoundImageView zffaPic1;

  @NonNull
  public final TextView zffaTvCompName;

  @NonNull
  public final TextView zffaTvCompNumber;

  @NonNull
  public final TextView zffaTvCompStatus;

  @NonNull
  public final TextView zffaTvDate;

  @NonNull
  public final TextView zffaTvPrice;

  @NonNull
  public final TextView zffaTvPriceNhs;

  /**
   * bind calls this only after every lookup has succeeded, so each argument is a view found under
   * rootView; the constructor only stores references and does no checks of its own.
   */
  public ItemCompanyHouseCommenBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull ConstraintLayout layoutTop2,
      @NonNull ConstraintLayout layoutTop3, @NonNull ConstraintLayout root,
      @NonNull ImageView tvEdit, @NonNull View viewSpace, @NonNull ImageView zffaBg,
      @NonNull ImageView zffaPic, @NonNull CustomRoundImageView zffaPic1,
      @NonNull TextView zffaTvCompName, @NonNull TextView zffaTvCompNumber,
      @NonNull TextView zffaTvCompStatus, @NonNull TextView zffaTvDate,
      @NonNull TextView zffaTvPrice, @NonNull TextView zffaTvPriceNhs) {
    this.rootView = rootView;
    this.root = root;
    this.viewSpace = viewSpace;
    this.zffaBg = zffaBg;
    this.zffaPic = zffaPic;
    this.zffaPic1 = zffaPic1;
    this.zffaTvCompName = zffaTvCompName;
    this.zffaTvCompNumber = zffaTvCompNumber;
    this.zffaTvCompStatus = zffaTvCompStatus;
    this.zffaTvDate = zffaTvDate;
    this.zffaTvPrice = zffaTvPrice;
    this.zffaTvPriceNhs = zffaTvPriceNhs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyHouseCommenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use the parent's layout params,
    // but leaves adding the view to the step below, which runs only when asked.
    View root = inflater.inflate(R.layout.item_company_house_commen, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach and uses the same root, so getRoot on the result is the view
    // that was added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCompanyHouseCommenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block sends every failed lookup to one error path, with id still holding the id
    // that failed; a run where every lookup succeeds leaves through the return inside the block.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // reported.
      id = R.id.layoutTop;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTop2;
      ConstraintLayout layoutTop2 = rootView.findViewById(id);
      if (layoutTop2 == null) {
        break missingId;
      }

      id = R.id.layoutTop3;
      ConstraintLayout layoutTop3 = rootView.findViewById(id);
      if (layoutTop3 == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ImageView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.zffaBg;
      ImageView zffaBg = rootView.findViewById(id);
      if (zffaBg == null) {
        break missingId;
      }

      id = R.id.zffaPic;
      ImageView zffaPic = rootView.findViewById(id);
      if (zffaPic == null) {
        break missingId;
      }

      id = R.id.zffaPic1;
      CustomRoundImageView zffaPic1 = rootView.findViewById(id);
      if (zffaPic1 == null) {
        break missingId;
      }

      id = R.id.zffaTvCompName;
      TextView zffaTvCompName = rootView.findViewById(id);
      if (zffaTvCompName == null) {
        break missingId;
      }

      id = R.id.zffaTvCompNumber;
      TextView zffaTvCompNumber = rootView.findViewById(id);
      if (zffaTvCompNumber == null) {
        break missingId;
      }

      id = R.id.zffaTvCompStatus;
      TextView zffaTvCompStatus = rootView.findViewById(id);
      if (zffaTvCompStatus == null) {
        break missingId;
      }

      id = R.id.zffaTvDate;
      TextView zffaTvDate = rootView.findViewById(id);
      if (zffaTvDate == null) {
        break missingId;
      }

      id = R.id.zffaTvPrice;
      TextView zffaTvPrice = rootView.findViewById(id);
      if (zffaTvPrice == null) {
        break missingId;
      }

      id = R.id.zffaTvPriceNhs;
      TextView zffaTvPriceNhs = rootView.findViewById(id);
      if (zffaTvPriceNhs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CardView, even when every
      // child was found.
      return new ItemCompanyHouseCommenBinding((CardView) rootView, layoutTop, layoutTop2,
          layoutTop3, root, tvEdit, viewSpace, zffaBg, zffaPic, zffaPic1, zffaTvCompName,
          zffaTvCompNumber, zffaTvCompStatus, zffaTvDate, zffaTvPrice, zffaTvPriceNhs);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message identifies the view, e.g. the layoutTop entry when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
