/*
 * Binds the user settings screen, whose ConstraintLayout root holds a toolbar, nine LinearLayout
 * rows and five TextViews. inflate builds the tree and delegates to bind. bind looks up fifteen
 * children by id in a fixed order and throws a NullPointerException naming the first one that is
 * missing. The rows, the toolbar binding, logoutText and positionText are kept as fields.
 * cacheText, phoneText and versionText must exist but have no field.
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

/**
 * Instances never change after construction; each call to bind or inflate gives a new object tied
 * to one view tree.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  /**
   * Holds a nested ToolbarNoLineBinding built from the view under the toolbar id.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout cacheLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView positionText;

  /**
   * Parameters follow bind's lookup order. cacheText, phoneText and versionText are accepted but
   * not assigned, so only the twelve fields below are set besides rootView.
   */
  public ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout cacheLayout,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout logoutLayout,
      @NonNull LinearLayout notifyLayout, @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout phoneLayout, @NonNull LinearLayout profileLayout,
      @NonNull TextView cacheText, @NonNull TextView logoutText, @NonNull TextView positionText,
      @NonNull TextView phoneText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.toolbar = toolbar;
    this.accountLayout = accountLayout;
    this.cacheLayout = cacheLayout;
    this.emailLayout = emailLayout;
    this.logoutLayout = logoutLayout;
    this.notifyLayout = notifyLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.profileLayout = profileLayout;
    this.logoutText = logoutText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root. Attaching happens only through
    // addView when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(2131493037, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing from the layout
    int id;
    // Only the first missing view is reported. For example, if aboutLayout is present but the
    // toolbar is absent, id is left at the toolbar's id and none of the later rows are checked.
    missingId: {
      id = 2131296658;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to ToolbarNoLineBinding.bind, and only that nested binding is
      // kept.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297423;
      LinearLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = 2131297475;
      LinearLayout cacheLayout = rootView.findViewById(id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = 2131297476;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131297477;
      LinearLayout logoutLayout = rootView.findViewById(id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = 2131297487;
      LinearLayout notifyLayout = rootView.findViewById(id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = 2131297488;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131297489;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = 2131297490;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      // cacheText, phoneText and versionText are checked for presence only: bind fails without
      // them, but no field exposes them afterward.
      id = 2131298791;
      TextView cacheText = rootView.findViewById(id);
      if (cacheText == null) {
        break missingId;
      }

      id = 2131298792;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = 2131298936;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = 2131298937;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131298938;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, aboutLayout,
          binding_toolbar, accountLayout, cacheLayout, emailLayout, logoutLayout, notifyLayout,
          passwordLayout, phoneLayout, profileLayout, cacheText, logoutText, positionText,
          phoneText, versionText);
    }
    // id still holds the id of the lookup that returned null, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reaches the caller of bind or inflate, so a layout missing any
    // required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
