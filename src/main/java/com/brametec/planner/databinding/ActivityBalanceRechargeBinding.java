/*
 * Collects the views of the balance recharge layout into typed fields so callers skip repeated
 * lookups: a recharge button, an amount input, a nested toolbar, an image and several text views.
 * inflate builds the layout and passes its root to bind; a caller holding an existing view tree
 * calls bind directly. bind looks up each required id in a fixed order and only builds an instance
 * once every lookup has found a view. On the first id with no view it throws a
 * NullPointerException that carries that id's resource name.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityBalanceRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView rechargeImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  /**
   * Stores only the references it is given and checks nothing, so a direct call skips the lookups
   * and failure messages that bind provides.
   */
  public ActivityBalanceRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull Button rechargeButton, @NonNull EditText amountInput,
      @NonNull EditText message, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView rechargeImage, @NonNull TextView balanceText, @NonNull TextView amountLabel,
      @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.rechargeButton = rechargeButton;
    this.amountInput = amountInput;
    this.toolbar = toolbar;
    this.rechargeImage = rechargeImage;
    this.balanceText = balanceText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received; it is a LinearLayout because of the cast made when the
    // instance was built.
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params from a container and is attached to nothing;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root; passing true would return
    // the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_balance_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRechargeBinding bind(@NonNull View rootView) {
    // Each check leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and every descendant; a view found under this id but of a
      // class other than Button throws ClassCastException, not the missing-view error below.
      id = R.id.recharge_button;
      Button rechargeButton = (Button) rootView.findViewById(id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.amount_input;
      EditText amountInput = (EditText) rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = (EditText) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id names an included layout; its root view goes to the nested binding, which
      // reaches the toolbar's own children, so this class holds no direct references to them.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.recharge_image;
      ImageView rechargeImage = (ImageView) rootView.findViewById(id);
      if (rechargeImage == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = (TextView) rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.amount_label;
      TextView amountLabel = (TextView) rootView.findViewById(id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.value_text;
      // Several views here are TextView, so only their ids tell them apart; a layout that swaps
      // two of these ids swaps the fields without any error.
      TextView valueText = (TextView) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = (TextView) rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException even though all the children were found.
      return new ActivityBalanceRechargeBinding((LinearLayout) rootView, rechargeButton,
          amountInput, message, binding_toolbar, rechargeImage, balanceText, amountLabel, valueText,
          hintText, noteText);
    }
    // id still holds the last value assigned before the break, so getResourceName names the failed
    // lookup in the form package:id/entry, for example ending in id/note_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
