/*
 * Binds the activity_my_bank_card_manage layout, whose root is a ConstraintLayout, to typed
 * fields: an included bank card item, an included toolbar and one text view. Every inflate call
 * ends in bind, which looks up the three ids in order, wraps each included layout in its own
 * binding class, and throws a NullPointerException naming the first id with no view.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityMyBankCardManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemBankCardBinding bankCardItem;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView textView;

  public ActivityMyBankCardManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBankCardBinding bankCardItem, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bankCardItem = bankCardItem;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBankCardManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBankCardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is this layout's root; adding it to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_my_bank_card_manage, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBankCardManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bankCardItem;
      View bankCardItem = rootView.findViewById(id);
      if (bankCardItem == null) {
        break missingId;
      }
      // The bank card item is an included layout, so it becomes a nested ItemBankCardBinding
      // rather than a plain View, giving callers typed access to its children.
      ItemBankCardBinding binding_bankCardItem = ItemBankCardBinding.bind(bankCardItem);

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.manageTextView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityMyBankCardManageBinding((ConstraintLayout) rootView, binding_bankCardItem,
          binding_toolbar, textView);
    }
    // id is the id whose lookup returned null, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
