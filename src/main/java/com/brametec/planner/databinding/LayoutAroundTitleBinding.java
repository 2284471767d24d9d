/*
 * Binds layout_around_title, a LinearLayout root holding five tabs for subway, hospital, school,
 * shop and life. Each tab is a container, a text and an icon. inflate builds the views and calls
 * bind, which looks up fifteen ids tab by tab and passes them with the root to the constructor.
 * The first id not found stops binding with a NullPointerException that names it. The fields are
 * final, so a binding keeps pointing at the views of the hierarchy it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for layout_around_title: the root LinearLayout and the views its callers use.
 */
public final class LayoutAroundTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each tab group is three fields: the container, its label and its icon. The other four groups
   * follow the same pattern.
   */
  @NonNull
  public final LinearLayout subwayTab;

  @NonNull
  public final TextView subwayText;

  @NonNull
  public final ImageView subwayIcon;

  @NonNull
  public final LinearLayout hospitalTab;

  @NonNull
  public final TextView hospitalText;

  @NonNull
  public final ImageView hospitalIcon;

  @NonNull
  public final LinearLayout schoolTab;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final ImageView schoolIcon;

  @NonNull
  public final LinearLayout shopTab;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final LinearLayout lifeTab;

  @NonNull
  public final TextView lifeText;

  @NonNull
  public final ImageView lifeIcon;

  /**
   * Sixteen positional parameters: the root, then each tab's container, text and icon. Swapping
   * two of the same type still compiles but binds the wrong view, and nothing here checks for
   * null.
   */
  public LayoutAroundTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout subwayTab,
      @NonNull TextView subwayText, @NonNull ImageView subwayIcon,
      @NonNull LinearLayout hospitalTab, @NonNull TextView hospitalText,
      @NonNull ImageView hospitalIcon, @NonNull LinearLayout schoolTab,
      @NonNull TextView schoolText, @NonNull ImageView schoolIcon, @NonNull LinearLayout shopTab,
      @NonNull TextView shopText, @NonNull ImageView shopIcon, @NonNull LinearLayout lifeTab,
      @NonNull TextView lifeText, @NonNull ImageView lifeIcon) {
    this.rootView = rootView;
    this.subwayTab = subwayTab;
    this.subwayText = subwayText;
    this.subwayIcon = subwayIcon;
    this.hospitalTab = hospitalTab;
    this.hospitalText = hospitalText;
    this.hospitalIcon = hospitalIcon;
    this.schoolTab = schoolTab;
    this.schoolText = schoolText;
    this.schoolIcon = schoolIcon;
    this.shopTab = shopTab;
    this.shopText = shopText;
    this.shopIcon = shopIcon;
    this.lifeTab = lifeTab;
    this.lifeText = lifeText;
    this.lifeIcon = lifeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAroundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAroundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_around_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAroundTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tab by tab, and a break leaves id on the failing one. If hospital_icon is
    // absent, five lookups succeed, the message names hospital_icon, and the last nine ids are not
    // checked at all.
    missingId: {
      id = R.id.subway_tab;
      LinearLayout subwayTab = rootView.findViewById(id);
      if (subwayTab == null) {
        break missingId;
      }

      id = R.id.subway_text;
      TextView subwayText = rootView.findViewById(id);
      if (subwayText == null) {
        break missingId;
      }

      id = R.id.subway_icon;
      ImageView subwayIcon = rootView.findViewById(id);
      if (subwayIcon == null) {
        break missingId;
      }

      id = R.id.hospital_tab;
      LinearLayout hospitalTab = rootView.findViewById(id);
      if (hospitalTab == null) {
        break missingId;
      }

      id = R.id.hospital_text;
      TextView hospitalText = rootView.findViewById(id);
      if (hospitalText == null) {
        break missingId;
      }

      id = R.id.hospital_icon;
      ImageView hospitalIcon = rootView.findViewById(id);
      if (hospitalIcon == null) {
        break missingId;
      }

      id = R.id.school_tab;
      LinearLayout schoolTab = rootView.findViewById(id);
      if (schoolTab == null) {
        break missingId;
      }

      id = R.id.school_text;
      TextView schoolText = rootView.findViewById(id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.school_icon;
      ImageView schoolIcon = rootView.findViewById(id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.shop_tab;
      LinearLayout shopTab = rootView.findViewById(id);
      if (shopTab == null) {
        break missingId;
      }

      id = R.id.shop_text;
      TextView shopText = rootView.findViewById(id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIcon = rootView.findViewById(id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.life_tab;
      LinearLayout lifeTab = rootView.findViewById(id);
      if (lifeTab == null) {
        break missingId;
      }

      id = R.id.life_text;
      TextView lifeText = rootView.findViewById(id);
      if (lifeText == null) {
        break missingId;
      }

      id = R.id.life_icon;
      ImageView lifeIcon = rootView.findViewById(id);
      if (lifeIcon == null) {
        break missingId;
      }

      // All fifteen views were found. The cast throws ClassCastException if the layout root is not
      // a LinearLayout.
      return new LayoutAroundTitleBinding((LinearLayout) rootView, subwayTab, subwayText,
          subwayIcon, hospitalTab, hospitalText, hospitalIcon, schoolTab, schoolText, schoolIcon,
          shopTab, shopText, shopIcon, lifeTab, lifeText, lifeIcon);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
