/*
 * Binds the planner info screen: inflate builds activity_planner_info, and bind finds an
 * AbilityView, a content ConstraintLayout, the toolbar (wrapped in ToolbarHasLineBinding), two
 * ImageViews and seven TextViews under a LinearLayout root. The constructor keeps the ability
 * view, both images, five of the text views and the toolbar binding; contentLayout, infoAbility
 * and infoInfo must be present but are not stored. Every lookup runs in a fixed order, and the
 * first missing one ends bind with a NullPointerException.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.AbilityView;

public final class ActivityPlannerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AbilityView abilityView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView infoAge;

  @NonNull
  public final TextView infoBirthday;

  @NonNull
  public final TextView infoJob;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoSex;

  /**
   * Nested binding over the included toolbar, built from the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarHasLineBinding toolbar;

  /**
   * Takes arguments in bind's lookup order, not field order; since many are TextViews, swapping
   * two positional arguments would compile and bind the wrong views without any error.
   */
  public ActivityPlannerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AbilityView abilityView, @NonNull ConstraintLayout contentLayout,
      @NonNull ToolbarHasLineBinding toolbar, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView infoAbility, @NonNull TextView infoAge,
      @NonNull TextView infoBirthday, @NonNull TextView infoInfo, @NonNull TextView infoJob,
      @NonNull TextView infoName, @NonNull TextView infoSex) {
    this.rootView = rootView;
    this.abilityView = abilityView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.infoAge = infoAge;
    this.infoBirthday = infoBirthday;
    this.infoJob = infoJob;
    this.infoName = infoName;
    this.infoSex = infoSex;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which needs a
    // non-null parent. The view is added before bind runs, so a failed bind leaves it in the
    // parent.
    View root = inflater.inflate(R.layout.activity_planner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlannerInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.abilityView;
      AbilityView abilityView = rootView.findViewById(id);
      if (abilityView == null) {
        break missingId;
      }

      // Searched under the id infoContentLayout, while the constructor parameter is named
      // contentLayout.
      id = R.id.infoContentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is third in lookup order, so an absent abilityView or content layout is
      // reported before a missing toolbar.
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      id = R.id.avatarImage;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.infoAbility;
      TextView infoAbility = rootView.findViewById(id);
      if (infoAbility == null) {
        break missingId;
      }

      id = R.id.infoAge;
      TextView infoAge = rootView.findViewById(id);
      if (infoAge == null) {
        break missingId;
      }

      id = R.id.infoBirthday;
      TextView infoBirthday = rootView.findViewById(id);
      if (infoBirthday == null) {
        break missingId;
      }

      id = R.id.infoInfo;
      TextView infoInfo = rootView.findViewById(id);
      if (infoInfo == null) {
        break missingId;
      }

      id = R.id.infoJob;
      TextView infoJob = rootView.findViewById(id);
      if (infoJob == null) {
        break missingId;
      }

      id = R.id.infoName;
      TextView infoName = rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.infoSex;
      TextView infoSex = rootView.findViewById(id);
      if (infoSex == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type, and it throws
      // ClassCastException for any other root.
      return new ActivityPlannerInfoBinding((LinearLayout) rootView, abilityView, contentLayout,
          binding_toolbar, avatarImage, badgeImage, infoAbility, infoAge, infoBirthday, infoInfo,
          infoJob, infoName, infoSex);
    }
    // Turns the failed integer id into its resource name; with infoAge and infoSex both absent, id
    // still holds infoAge's id because the break happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
