/*
 * Binds the client-info-update screen to typed fields under a LinearLayout root. The fields are a
 * button, two text inputs, a nested toolbar binding, four radio buttons, seven recycler views, two
 * radio groups and two text views. inflate builds the layout and passes the root to bind, which
 * fetches nineteen ids in order. bind builds the object only when none is missing, and otherwise
 * throws a NullPointerException carrying the missing id's resource name.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityClientInfoUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * The radio button fields come in the order one, three, three2, two rather than numeric order.
   * The constructor and bind both keep this order.
   */
  @NonNull
  public final RadioButton one;

  @NonNull
  public final RadioButton three;

  @NonNull
  public final RadioButton three2;

  @NonNull
  public final RadioButton two;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RecyclerView recycler3;

  @NonNull
  public final RecyclerView recycler4;

  @NonNull
  public final RecyclerView recycler5;

  @NonNull
  public final RecyclerView recycler6;

  @NonNull
  public final RecyclerView recycler7;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final TextView txtForm1;

  @NonNull
  public final TextView txtForm2;

  /**
   * Stores its arguments without checks, so only instances made by bind carry the guarantee that
   * no view is null.
   */
  public ActivityClientInfoUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText firstEdit, @NonNull EditText secondEdit,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull RadioButton one, @NonNull RadioButton three,
      @NonNull RadioButton three2, @NonNull RadioButton two, @NonNull RecyclerView recycler1,
      @NonNull RecyclerView recycler2, @NonNull RecyclerView recycler3,
      @NonNull RecyclerView recycler4, @NonNull RecyclerView recycler5,
      @NonNull RecyclerView recycler6, @NonNull RecyclerView recycler7, @NonNull RadioGroup rg1,
      @NonNull RadioGroup rg2, @NonNull TextView txtForm1, @NonNull TextView txtForm2) {
    this.rootView = rootView;
    this.button = button;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.toolbar = toolbar;
    this.one = one;
    this.three = three;
    this.three2 = three2;
    this.two = two;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.recycler3 = recycler3;
    this.recycler4 = recycler4;
    this.recycler5 = recycler5;
    this.recycler6 = recycler6;
    this.recycler7 = recycler7;
    this.rg1 = rg1;
    this.rg2 = rg2;
    this.txtForm1 = txtForm1;
    this.txtForm2 = txtForm2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientInfoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientInfoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client_info_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientInfoUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break from any step leaves the failing id behind for
    // the message.
    missingId: {
      // The button field is found under client_info_update_button.
      id = R.id.client_info_update_button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstEdit;
      EditText firstEdit = rootView.findViewById(id);
      if (firstEdit == null) {
        break missingId;
      }

      id = R.id.secondEdit;
      EditText secondEdit = rootView.findViewById(id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be present before ToolbarNoLineBinding.bind wraps it, so its absence is
      // reported under its own id.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // These four lookups run in the same order as the fields, with one, three, three2 and then
      // two.
      id = R.id.one;
      RadioButton one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      RadioButton three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three2;
      RadioButton three2 = rootView.findViewById(id);
      if (three2 == null) {
        break missingId;
      }

      id = R.id.two;
      RadioButton two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Each of the seven recycler views has its own null check. A layout lacking recycler5
      // therefore fails there even if recycler6 and recycler7 exist.
      id = R.id.recycler1;
      RecyclerView recycler1 = rootView.findViewById(id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = rootView.findViewById(id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.recycler3;
      RecyclerView recycler3 = rootView.findViewById(id);
      if (recycler3 == null) {
        break missingId;
      }

      id = R.id.recycler4;
      RecyclerView recycler4 = rootView.findViewById(id);
      if (recycler4 == null) {
        break missingId;
      }

      id = R.id.recycler5;
      RecyclerView recycler5 = rootView.findViewById(id);
      if (recycler5 == null) {
        break missingId;
      }

      id = R.id.recycler6;
      RecyclerView recycler6 = rootView.findViewById(id);
      if (recycler6 == null) {
        break missingId;
      }

      id = R.id.recycler7;
      RecyclerView recycler7 = rootView.findViewById(id);
      if (recycler7 == null) {
        break missingId;
      }

      // The radio groups are looked up separately from the radio buttons, and bind does not check
      // which group holds which button.
      id = R.id.rg1;
      RadioGroup rg1 = rootView.findViewById(id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rg2;
      RadioGroup rg2 = rootView.findViewById(id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.txtForm1;
      TextView txtForm1 = rootView.findViewById(id);
      if (txtForm1 == null) {
        break missingId;
      }

      id = R.id.txtForm2;
      TextView txtForm2 = rootView.findViewById(id);
      if (txtForm2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments must match the constructor order,
      // where several neighbours share a type.
      return new ActivityClientInfoUpdateBinding((LinearLayout) rootView, button, firstEdit,
          secondEdit, binding_toolbar, one, three, three2, two, recycler1, recycler2, recycler3,
          recycler4, recycler5, recycler6, recycler7, rg1, rg2, txtForm1, txtForm2);
    }
    // A missing txtForm2, the last lookup, produces a message ending in the name for txtForm2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
