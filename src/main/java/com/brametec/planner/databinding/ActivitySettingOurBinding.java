/*
 * Gives typed access to the activity_setting_our layout. inflate builds it and passes the root to
 * bind, which finds the included toolbar and then six more children by fixed numeric ID and hands
 * them to the constructor. The lookups are all-or-nothing: the first missing ID ends the search
 * and is reported in a NullPointerException. So a layout that drops one of these IDs fails at
 * inflation rather than at first use.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivitySettingOurBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarNoLineBinding toolbarBinding;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * fourthText is filled from the last argument. bind supplies that argument with the view found
   * under the last ID it checks.
   */
  public ActivitySettingOurBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarNoLineBinding toolbarBinding, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingOurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_our, parent, false);
    // Attaching is done here rather than by the inflater. parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingOurBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297066;
      View toolbarBinding = rootView.findViewById(id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The toolbar's own binding is built right after its root is found, before the remaining
      // text and image lookups run.
      ToolbarNoLineBinding binding_toolbarBinding = ToolbarNoLineBinding.bind(toolbarBinding);

      id = 2131297639;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297640;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297641;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297642;
      ImageView ourImg = rootView.findViewById(id);
      if (ourImg == null) {
        break missingId;
      }

      id = 2131297643;
      TextView ourNameText = rootView.findViewById(id);
      if (ourNameText == null) {
        break missingId;
      }

      id = 2131297644;
      TextView ourTipsText = rootView.findViewById(id);
      if (ourTipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws ClassCastException at this
      // cast, after all lookups have succeeded.
      return new ActivitySettingOurBinding((ConstraintLayout) rootView, binding_toolbarBinding,
          firstText, secondText, thirdText, ourImg, ourNameText, ourTipsText);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
