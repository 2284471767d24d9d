/*
 * Binds the activity_sale_business_detail layout: a toolbar, a RadioGroup with four RadioButtons,
 * and a RecyclerView, all under a LinearLayout root. The inflate overloads create the view tree
 * and pass its root to bind, which resolves each view by id in a fixed order and stops with a
 * NullPointerException at the first missing one. The toolbar view becomes a nested binding before
 * the other lookups run. Once built, the object's final fields stay tied to that one view tree.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for activity_sale_business_detail: the root LinearLayout and the views its callers use.
 */
public final class ActivitySaleBusinessDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the toolbar view; the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * The group and each of its buttons are stored separately, so callers can read the group's
   * selection or address one button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * All four RadioButton parameters share a type, so swapping their order here or in bind would
   * compile yet bind the wrong buttons to the fields.
   */
  public ActivitySaleBusinessDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.radioGroup = radioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes stay unresolved until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; attaching happens below
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sale_business_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleBusinessDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here to the throw, with id naming the view that was missing.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // Buttons are looked up from the root rather than from radioGroup; findViewById searches the
      // whole subtree, so this works wherever they sit beneath the root.
      id = R.id.radio_button1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_button4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all seven views resolved, so a
      // different root type raises ClassCastException, not the missing-view error.
      return new ActivitySaleBusinessDetailBinding((LinearLayout) rootView, binding_toolbar,
          radioGroup, radioButton1, radioButton2, radioButton3, radioButton4, recyclerView);
    }
    // Only a break reaches here; the full resource name of the failing id is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
