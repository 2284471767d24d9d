/*
 * Keeps typed references to the views of the activity_house_detail layout: an app bar, an included
 * toolbar, a tab indicator, two view pagers and a group of price text views. inflate builds the
 * tree from the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * looks up each id under the root in a fixed order and passes the results to the constructor, or
 * throws naming the first id not found. The root is cast to LinearLayout, so the layout's top
 * element must be one.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.brametec.planner.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHouseDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as AppBarLayout; the view under id app_bar must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the view with id cl_address, not from an id named after this field.
   */
  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clFocusView;

  @NonNull
  public final View dividerView;

  /**
   * Holds a binding object for the included toolbar, not a view; the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final ToolbarNoLineBinding includeToolbar;

  /**
   * Tab indicator from the imported MagicIndicator library. It is looked up by that concrete type,
   * so the layout must use this class at id magic_indicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as ImageView; the view under tv_activity must be an ImageView or a subclass, and the
   * same holds for tvGoFocus under tv_go_focus.
   */
  @NonNull
  public final ImageView tvActivity;

  @NonNull
  public final ImageView tvGoFocus;

  /**
   * A LinearLayout filled from the view with id llservice.
   */
  @NonNull
  public final LinearLayout tvLookAll;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSalePriceOne;

  @NonNull
  public final TextView tvSalePriceTwo;

  @NonNull
  public final TextView tvSalePriceUnit;

  @NonNull
  public final TextView tvTotalPriceLable;

  @NonNull
  public final TextView tvTotalPriceOne;

  @NonNull
  public final TextView tvTotalPriceTwo;

  @NonNull
  public final TextView tvTotalPriceUnit;

  @NonNull
  public final TextView tvTotalPriceUnitLabel;

  @NonNull
  public final TextView tvTotalPriceUnitOne;

  @NonNull
  public final TextView tvTotalPriceUnitTwo;

  @NonNull
  public final ViewPager viewpagerHouseone;

  @NonNull
  public final ViewPager viewpagerHousetwo;

  /**
   * Receives every view bind found, in bind's lookup order. clTitleView and llscanphoto are not
   * stored in fields, but bind still requires both before it gets here.
   */
  public ActivityHouseDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clFocusView,
      @NonNull ConstraintLayout clTitleView, @NonNull ToolbarNoLineBinding includeToolbar,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView tvActivity,
      @NonNull ImageView tvGoFocus, @NonNull LinearLayout llscanphoto,
      @NonNull LinearLayout tvLookAll, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvSalePriceOne,
      @NonNull TextView tvSalePriceTwo, @NonNull TextView tvSalePriceUnit,
      @NonNull TextView tvTotalPriceLable, @NonNull TextView tvTotalPriceOne,
      @NonNull TextView tvTotalPriceTwo, @NonNull TextView tvTotalPriceUnit,
      @NonNull TextView tvTotalPriceUnitLabel, @NonNull TextView tvTotalPriceUnitOne,
      @NonNull TextView tvTotalPriceUnitTwo, @NonNull View dividerView,
      @NonNull ViewPager viewpagerHouseone, @NonNull ViewPager viewpagerHousetwo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clBottomView = clBottomView;
    this.clFocusView = clFocusView;
    this.includeToolbar = includeToolbar;
    this.magicIndicator = magicIndicator;
    this.tvActivity = tvActivity;
    this.tvGoFocus = tvGoFocus;
    this.tvLookAll = tvLookAll;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSalePriceOne = tvSalePriceOne;
    this.tvSalePriceTwo = tvSalePriceTwo;
    this.tvSalePriceUnit = tvSalePriceUnit;
    this.tvTotalPriceLable = tvTotalPriceLable;
    this.tvTotalPriceOne = tvTotalPriceOne;
    this.tvTotalPriceTwo = tvTotalPriceTwo;
    this.tvTotalPriceUnit = tvTotalPriceUnit;
    this.tvTotalPriceUnitLabel = tvTotalPriceUnitLabel;
    this.tvTotalPriceUnitOne = tvTotalPriceUnitOne;
    this.tvTotalPriceUnitTwo = tvTotalPriceUnitTwo;
    this.dividerView = dividerView;
    this.viewpagerHouseone = viewpagerHouseone;
    this.viewpagerHousetwo = viewpagerHousetwo;
  }

  /**
   * Returns the root that bind cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; attaching happens afterwards and only
   * when asked. With attachToParent true, parent must not be null, since addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is mandatory, and the order below decides which id is reported when several are
   * missing. Adding a view means adding a lookup, a constructor parameter and, if callers need it,
   * a field.
   */
  @NonNull
  public static ActivityHouseDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clBottomView = rootView.findViewById(id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_focus_view;
      ConstraintLayout clFocusView = rootView.findViewById(id);
      if (clFocusView == null) {
        break missingId;
      }

      id = R.id.cl_title_view;
      ConstraintLayout clTitleView = rootView.findViewById(id);
      if (clTitleView == null) {
        break missingId;
      }

      // The toolbar is an included layout: its root is found by the include id and passed to
      // ToolbarNoLineBinding.bind, which supplies the object passed on.
      id = R.id.include_toolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_includeToolbar = ToolbarNoLineBinding.bind(includeToolbar);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      ImageView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_go_focus;
      ImageView tvGoFocus = rootView.findViewById(id);
      if (tvGoFocus == null) {
        break missingId;
      }

      id = R.id.llscanphoto;
      LinearLayout llscanphoto = rootView.findViewById(id);
      if (llscanphoto == null) {
        break missingId;
      }

      // The LinearLayout here comes from id llservice and fills tvLookAll.
      id = R.id.llservice;
      LinearLayout tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_one;
      TextView tvSalePriceOne = rootView.findViewById(id);
      if (tvSalePriceOne == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_two;
      TextView tvSalePriceTwo = rootView.findViewById(id);
      if (tvSalePriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_unit;
      TextView tvSalePriceUnit = rootView.findViewById(id);
      if (tvSalePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_price_lable;
      TextView tvTotalPriceLable = rootView.findViewById(id);
      if (tvTotalPriceLable == null) {
        break missingId;
      }

      id = R.id.tv_total_price_one;
      TextView tvTotalPriceOne = rootView.findViewById(id);
      if (tvTotalPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_total_price_two;
      TextView tvTotalPriceTwo = rootView.findViewById(id);
      if (tvTotalPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_total_price_unit;
      TextView tvTotalPriceUnit = rootView.findViewById(id);
      if (tvTotalPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_price_unit_label;
      TextView tvTotalPriceUnitLabel = rootView.findViewById(id);
      if (tvTotalPriceUnitLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price_unit_one;
      TextView tvTotalPriceUnitOne = rootView.findViewById(id);
      if (tvTotalPriceUnitOne == null) {
        break missingId;
      }

      id = R.id.tv_total_price_unit_two;
      TextView tvTotalPriceUnitTwo = rootView.findViewById(id);
      if (tvTotalPriceUnitTwo == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.viewpager_houseone;
      ViewPager viewpagerHouseone = rootView.findViewById(id);
      if (viewpagerHouseone == null) {
        break missingId;
      }

      id = R.id.viewpager_housetwo;
      ViewPager viewpagerHousetwo = rootView.findViewById(id);
      if (viewpagerHousetwo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Runs of same-typed
      // TextView parameters mean a swap would still compile and attach a field to the wrong view.
      return new ActivityHouseDetailBinding((LinearLayout) rootView, appBar, clBottomView,
          clFocusView, clTitleView, binding_includeToolbar, magicIndicator, tvActivity,
          tvGoFocus, llscanphoto, tvLookAll, tvPrice, tvPriceLabel, tvSalePriceOne,
          tvSalePriceTwo, tvSalePriceUnit, tvTotalPriceLable, tvTotalPriceOne, tvTotalPriceTwo,
          tvTotalPriceUnit, tvTotalPriceUnitLabel, tvTotalPriceUnitOne, tvTotalPriceUnitTwo,
          dividerView, viewpagerHouseone, viewpagerHousetwo);
    }
    // The message carries the full resource name, e.g. "com.brametec.planner:id/app_bar" when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
