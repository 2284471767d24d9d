/*
 * Binds the activity_setting_payment_code layout. inflate builds the tree and passes it to bind.
 * bind finds two ConstraintLayout children and the included toolbar by fixed numeric ID and stores
 * them, with the root, in final fields. Any missing view makes bind throw a NullPointerException
 * naming the first absent ID.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivitySettingPaymentCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ToolbarHasLineBinding toolbarBinding;

  public ActivitySettingPaymentCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ToolbarHasLineBinding toolbarBinding) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_payment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPaymentCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out with id still holding that ID, so only
    // the first missing view is reported.
    missingId: {
      id = 2131296730;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296734;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // This is the same numeric ID as the toolbar lookup in the other screen bindings. The view
      // found is the root of an included toolbar layout, and its own binding wraps it.
      id = 2131297066;
      View toolbarBinding = rootView.findViewById(id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarHasLineBinding binding_toolbarBinding = ToolbarHasLineBinding.bind(toolbarBinding);

      return new ActivitySettingPaymentCodeBinding((LinearLayout) rootView, firstLayout,
          secondLayout, binding_toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
