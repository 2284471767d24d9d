/*
 * Binds item_wallet_recharge to a container and two text views under a ConstraintLayout root. bind
 * looks up container, price_text and pay_text in that order and builds the binding only when all
 * three exist. Otherwise the first missing id is named in a NullPointerException.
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

import com.brametec.planner.R;

/**
 * View binding for item_wallet_recharge: the root ConstraintLayout and the views its callers use.
 */
public final class ItemWalletRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView payText;

  public ItemWalletRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView priceText, @NonNull TextView payText) {
    this.rootView = rootView;
    this.container = container;
    this.priceText = priceText;
    this.payText = payText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only gives the root its layout params.
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the right view. If only pay_text is
    // missing, two lookups succeed and the message names pay_text.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWalletRechargeBinding((ConstraintLayout) rootView, container, priceText,
          payText);
    }
    // Only a break reaches here; getResourceName maps the int id to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
