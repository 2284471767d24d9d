/*
 * Keeps typed references to the views of the activity_house_detail2 layout, among them a map view,
 * a scroll view, a view pager, a flow layout and an included title section. Callers get an
 * instance from inflate, which builds the tree from that layout and optionally attaches it to a
 * parent, or from bind when the tree already exists. bind walks a fixed list of ids under the
 * root, stops at the first absent one and throws naming it; when all are present it passes them to
 * the constructor. The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.TextureMapView;
import com.brametec.planner.R;
import com.brametec.planner.widget.FlowLayout;

public final class ActivityHouseDetail2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final ConstraintLayout clScanBottom;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * Holds a binding object for the included title layout, not a view; reach the inner views of
   * that section through it.
   */
  @NonNull
  public final LayoutAroundTitleBinding includeAround;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llbuildings;

  @NonNull
  public final LinearLayout llservice;

  /**
   * Held as its concrete TextureMapView type so callers can use the map API directly. The view
   * under id mapview must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextureMapView mapview;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ScrollView sc;

  /**
   * Looked up as a plain View, so any view type in the layout under id shuxian satisfies bind.
   */
  @NonNull
  public final View shuxian;

  /**
   * Uses the app's own FlowLayout; the view under id tag_flow must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout tagFlow;

  @NonNull
  public final TextView textBuilding;

  @NonNull
  public final TextView textBuildingPrice;

  /**
   * Filled from the view with id tv_price, not from an id named after this field.
   */
  @NonNull
  public final TextView textBuildingRatio;

  @NonNull
  public final TextView textCommunityArea;

  @NonNull
  public final TextView textCommunitySuite;

  @NonNull
  public final TextView textCommunityTime;

  @NonNull
  public final TextView textCommunityTitle;

  /**
   * Filled from the view with id tv_sale_price_two.
   */
  @NonNull
  public final TextView textHouseOrientations;

  @NonNull
  public final TextView textHousePrice;

  @NonNull
  public final TextView textHouseRent;

  @NonNull
  public final TextView textHouseRentTit;

  /**
   * Filled from the view with id tv_total_price_lable.
   */
  @NonNull
  public final TextView textMap;

  /**
   * Filled from the view with id tv_total_price_one.
   */
  @NonNull
  public final TextView textRent;

  /**
   * Filled from the view with id tv_total_price_unit_one.
   */
  @NonNull
  public final TextView textRoadmap;

  /**
   * Filled from the view with id tv_total_price_unit_two.
   */
  @NonNull
  public final TextView textScanpanorama;

  @NonNull
  public final TextView textScanviedo;

  @NonNull
  public final TextView textTitle;

  /**
   * Looked up as a plain View under id view, so any view type there satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Filled from the view with id viewpager_houseone.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives every view bind found, in bind's lookup order. llscanpanorama, llscanviedo,
   * textCommunity, textHouse, textHousePriceTit and textHouseTit are not kept in fields, but bind
   * still requires them before it reaches this call.
   */
  public ActivityHouseDetail2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMap, @NonNull ConstraintLayout clScanBottom,
      @NonNull ConstraintLayout clVideo, @NonNull LayoutAroundTitleBinding includeAround,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llbuildings,
      @NonNull LinearLayout llscanpanorama, @NonNull LinearLayout llscanviedo,
      @NonNull LinearLayout llservice, @NonNull TextureMapView mapview,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull RecyclerView rv, @NonNull ScrollView sc,
      @NonNull View shuxian, @NonNull FlowLayout tagFlow, @NonNull TextView textBuilding,
      @NonNull TextView textBuildingPrice, @NonNull TextView textBuildingRatio,
      @NonNull TextView textCommunity, @NonNull TextView textCommunityArea,
      @NonNull TextView textCommunitySuite, @NonNull TextView textCommunityTime,
      @NonNull TextView textCommunityTitle, @NonNull TextView textHouse,
      @NonNull TextView textHouseOrientations, @NonNull TextView textHousePrice,
      @NonNull TextView textHousePriceTit, @NonNull TextView textHouseRent,
      @NonNull TextView textHouseRentTit, @NonNull TextView textHouseTit, @NonNull TextView textMap,
      @NonNull TextView textRent, @NonNull TextView textRoadmap, @NonNull TextView textScanpanorama,
      @NonNull TextView textScanviedo, @NonNull TextView textTitle, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clMap = clMap;
    this.clScanBottom = clScanBottom;
    this.clVideo = clVideo;
    this.includeAround = includeAround;
    this.ivVideo = ivVideo;
    this.llbuildings = llbuildings;
    this.llservice = llservice;
    this.mapview = mapview;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.rv = rv;
    this.sc = sc;
    this.shuxian = shuxian;
    this.tagFlow = tagFlow;
    this.textBuilding = textBuilding;
    this.textBuildingPrice = textBuildingPrice;
    this.textBuildingRatio = textBuildingRatio;
    this.textCommunityArea = textCommunityArea;
    this.textCommunitySuite = textCommunitySuite;
    this.textCommunityTime = textCommunityTime;
    this.textCommunityTitle = textCommunityTitle;
    this.textHouseOrientations = textHouseOrientations;
    this.textHousePrice = textHousePrice;
    this.textHouseRent = textHouseRent;
    this.textHouseRentTit = textHouseRentTit;
    this.textMap = textMap;
    this.textRent = textRent;
    this.textRoadmap = textRoadmap;
    this.textScanpanorama = textScanpanorama;
    this.textScanviedo = textScanviedo;
    this.textTitle = textTitle;
    this.view = view;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityHouseDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root gets layout params matching that container;
   * it is attached afterwards, and only on request. When attachToParent is true, parent must not
   * be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityHouseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is mandatory, and the order below decides which id is reported when several are
   * missing. Adding a view means adding a lookup here, a constructor parameter and, if callers
   * need it, a field.
   */
  @NonNull
  public static ActivityHouseDetail2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_map;
      ConstraintLayout clMap = rootView.findViewById(id);
      if (clMap == null) {
        break missingId;
      }

      id = R.id.cl_scan_bottom;
      ConstraintLayout clScanBottom = rootView.findViewById(id);
      if (clScanBottom == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      // The included section is found by its include id and passed to
      // LayoutAroundTitleBinding.bind; its result, not the raw view, is passed on.
      id = R.id.include_around;
      View includeAround = rootView.findViewById(id);
      if (includeAround == null) {
        break missingId;
      }
      LayoutAroundTitleBinding binding_includeAround = LayoutAroundTitleBinding.bind(includeAround);

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llbuildings;
      LinearLayout llbuildings = rootView.findViewById(id);
      if (llbuildings == null) {
        break missingId;
      }

      // No field keeps this view or the next one, yet either being absent still aborts binding.
      id = R.id.llscanpanorama;
      LinearLayout llscanpanorama = rootView.findViewById(id);
      if (llscanpanorama == null) {
        break missingId;
      }

      id = R.id.llscanviedo;
      LinearLayout llscanviedo = rootView.findViewById(id);
      if (llscanviedo == null) {
        break missingId;
      }

      id = R.id.llservice;
      LinearLayout llservice = rootView.findViewById(id);
      if (llservice == null) {
        break missingId;
      }

      id = R.id.mapview;
      TextureMapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.shuxian;
      View shuxian = rootView.findViewById(id);
      if (shuxian == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      FlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.text_building;
      TextView textBuilding = rootView.findViewById(id);
      if (textBuilding == null) {
        break missingId;
      }

      id = R.id.text_building_price;
      TextView textBuildingPrice = rootView.findViewById(id);
      if (textBuildingPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView textBuildingRatio = rootView.findViewById(id);
      if (textBuildingRatio == null) {
        break missingId;
      }

      id = R.id.text_community;
      TextView textCommunity = rootView.findViewById(id);
      if (textCommunity == null) {
        break missingId;
      }

      id = R.id.text_community_area;
      TextView textCommunityArea = rootView.findViewById(id);
      if (textCommunityArea == null) {
        break missingId;
      }

      id = R.id.text_community_suite;
      TextView textCommunitySuite = rootView.findViewById(id);
      if (textCommunitySuite == null) {
        break missingId;
      }

      id = R.id.text_community_time;
      TextView textCommunityTime = rootView.findViewById(id);
      if (textCommunityTime == null) {
        break missingId;
      }

      id = R.id.text_community_title;
      TextView textCommunityTitle = rootView.findViewById(id);
      if (textCommunityTitle == null) {
        break missingId;
      }

      id = R.id.text_house;
      TextView textHouse = rootView.findViewById(id);
      if (textHouse == null) {
        break missingId;
      }

      id = R.id.tv_sale_price_two;
      TextView textHouseOrientations = rootView.findViewById(id);
      if (textHouseOrientations == null) {
        break missingId;
      }

      id = R.id.text_house_price;
      TextView textHousePrice = rootView.findViewById(id);
      if (textHousePrice == null) {
        break missingId;
      }

      id = R.id.text_house_price_tit;
      TextView textHousePriceTit = rootView.findViewById(id);
      if (textHousePriceTit == null) {
        break missingId;
      }

      id = R.id.text_house_rent;
      TextView textHouseRent = rootView.findViewById(id);
      if (textHouseRent == null) {
        break missingId;
      }

      id = R.id.text_house_rent_tit;
      TextView textHouseRentTit = rootView.findViewById(id);
      if (textHouseRentTit == null) {
        break missingId;
      }

      id = R.id.text_house_tit;
      TextView textHouseTit = rootView.findViewById(id);
      if (textHouseTit == null) {
        break missingId;
      }

      // The four tv_total_price_* lookups from here on fill textMap, textRent, textRoadmap and
      // textScanpanorama, so renaming one of these ids in the layout means editing the matching
      // lookup.
      id = R.id.tv_total_price_lable;
      TextView textMap = rootView.findViewById(id);
      if (textMap == null) {
        break missingId;
      }

      id = R.id.tv_total_price_one;
      TextView textRent = rootView.findViewById(id);
      if (textRent == null) {
        break missingId;
      }

      id = R.id.tv_total_price_unit_one;
      TextView textRoadmap = rootView.findViewById(id);
      if (textRoadmap == null) {
        break missingId;
      }

      id = R.id.tv_total_price_unit_two;
      TextView textScanpanorama = rootView.findViewById(id);
      if (textScanpanorama == null) {
        break missingId;
      }

      id = R.id.text_scanviedo;
      TextView textScanviedo = rootView.findViewById(id);
      if (textScanviedo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager_houseone;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type such as TextView, so a swap would still compile and attach a field
      // to the wrong view.
      return new ActivityHouseDetail2Binding((ConstraintLayout) rootView, clMap, clScanBottom,
          clVideo, binding_includeAround, ivVideo, llbuildings, llscanpanorama, llscanviedo,
          llservice, mapview, relativeLayout1, relativeLayout2, relativeLayout3, rv, sc, shuxian,
          tagFlow, textBuilding, textBuildingPrice, textBuildingRatio, textCommunity,
          textCommunityArea, textCommunitySuite, textCommunityTime, textCommunityTitle, textHouse,
          textHouseOrientations, textHousePrice, textHousePriceTit, textHouseRent, textHouseRentTit,
          textHouseTit, textMap, textRent, textRoadmap, textScanpanorama, textScanviedo, textTitle,
          view, viewPager);
    }
    // If cl_map is missing, the first check breaks out with id still R.id.cl_map, and
    // getResourceName turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
