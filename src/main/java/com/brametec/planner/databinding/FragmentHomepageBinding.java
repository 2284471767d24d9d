/*
 * Binds the fragment_homepage layout to typed final fields, giving callers direct references to
 * its banners, tab containers, text views, scroll and refresh containers, list, marquee view and
 * two nested bindings. inflate reads the layout, optionally attaches it to a parent, and hands the
 * root to bind; bind can also wrap a tree that is already inflated. bind looks up each required id
 * in a fixed order inside one labeled block, stops at the first one that is absent, and throws
 * with that id's resource name. The constructor only stores what bind found, so every instance
 * reflects a tree in which all looked-up ids were present.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;
import com.brametec.planner.widget.UpMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sum.slike.SuperLikeLayout;
import com.youth.banner.Banner;

/**
 * Instances are built only through the constructor, normally from bind. Each field refers to a
 * view inside the tree whose root is rootView.
 */
public final class FragmentHomepageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner1;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Nested binding created in bind from the view with id layout_planner_card, so that part of the
   * screen is reached through its own typed fields.
   */
  @NonNull
  public final LayoutPlannerCardBinding layoutPlannerCard;

  /**
   * Nested binding created in bind from the view with id layout_share_mini.
   */
  @NonNull
  public final LayoutShareWxMiniBinding layoutShareMini;

  /**
   * The tab fields are not all one type: tabLayout12, 13, 15 and 17 are RelativeLayout and the
   * rest are LinearLayout. The XML element for each id must keep the matching type, or the cast in
   * bind fails.
   */
  @NonNull
  public final LinearLayout tabLayout1;

  @NonNull
  public final LinearLayout tabLayout2;

  @NonNull
  public final LinearLayout tabLayout3;

  @NonNull
  public final LinearLayout tabLayout4;

  @NonNull
  public final LinearLayout tabLayout5;

  @NonNull
  public final LinearLayout tabLayout6;

  @NonNull
  public final LinearLayout tabLayout7;

  @NonNull
  public final LinearLayout tabLayout8;

  @NonNull
  public final LinearLayout tabLayout9;

  @NonNull
  public final LinearLayout tabLayout10;

  @NonNull
  public final LinearLayout tabLayout11;

  @NonNull
  public final RelativeLayout tabLayout12;

  @NonNull
  public final RelativeLayout tabLayout13;

  @NonNull
  public final LinearLayout tabLayout14;

  @NonNull
  public final RelativeLayout tabLayout15;

  @NonNull
  public final LinearLayout tabLayout16;

  @NonNull
  public final RelativeLayout tabLayout17;

  /**
   * Field for the view with id nestedScrollView, cast to NestedScrollView in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * SmartRefreshLayout from the library imported above; bind casts the view with id refreshLayout
   * to it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout switchLayout2;

  /**
   * List view looked up by id taskList1; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView taskList1;

  @NonNull
  public final SuperLikeLayout superLikeLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text22;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text9;

  /**
   * Custom view from the project's widget package, looked up by id upMarqueeView.
   */
  @NonNull
  public final UpMarqueeView upMarqueeView;

  /**
   * Parameters follow bind's lookup order exactly and are matched by position. Many neighbours
   * share a type, such as the TextView run text1 to text22 and the LinearLayout tab run. Swapping
   * two of them still compiles but wires the wrong views, so any reordering must be mirrored in
   * the call at the end of bind.
   */
  public FragmentHomepageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner1,
      @NonNull Banner banner2, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout headLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull LayoutPlannerCardBinding layoutPlannerCard,
      @NonNull LayoutShareWxMiniBinding layoutShareMini, @NonNull ImageView messageImg,
      @NonNull ImageView minePage, @NonNull ImageView postImg, @NonNull ImageView shoppingImg,
      @NonNull LinearLayout tabLayout1, @NonNull LinearLayout tabLayout2,
      @NonNull LinearLayout tabLayout3, @NonNull LinearLayout tabLayout4,
      @NonNull LinearLayout tabLayout5, @NonNull LinearLayout tabLayout6,
      @NonNull LinearLayout tabLayout7, @NonNull LinearLayout tabLayout8,
      @NonNull LinearLayout tabLayout9, @NonNull LinearLayout tabLayout10,
      @NonNull LinearLayout tabLayout11, @NonNull RelativeLayout tabLayout12,
      @NonNull RelativeLayout tabLayout13, @NonNull LinearLayout tabLayout14,
      @NonNull RelativeLayout tabLayout15, @NonNull LinearLayout tabLayout16,
      @NonNull RelativeLayout tabLayout17, @NonNull LinearLayout tabLayout18,
      @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadioGroup switchLayout, @NonNull RelativeLayout switchLayout1,
      @NonNull RelativeLayout switchLayout2, @NonNull RecyclerView taskList1,
      @NonNull SuperLikeLayout superLikeLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull TextView text9, @NonNull TextView text10, @NonNull TextView text11,
      @NonNull TextView text12, @NonNull TextView text13, @NonNull TextView text14,
      @NonNull TextView text15, @NonNull TextView text16, @NonNull TextView text17,
      @NonNull TextView text18, @NonNull TextView text19, @NonNull TextView text20,
      @NonNull TextView text21, @NonNull TextView text22, @NonNull UpMarqueeView upMarqueeView,
      @NonNull ViewPager viewPager1) {
    // Assignments go by name, so their order here does not matter; only the parameter order ties
    // this constructor to bind.
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.constraintLayout = constraintLayout;
    this.headLayout = headLayout;
    this.infoLayout = infoLayout;
    this.layoutPlannerCard = layoutPlannerCard;
    this.layoutShareMini = layoutShareMini;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.tabLayout3 = tabLayout3;
    this.tabLayout4 = tabLayout4;
    this.tabLayout5 = tabLayout5;
    this.tabLayout6 = tabLayout6;
    this.tabLayout7 = tabLayout7;
    this.tabLayout8 = tabLayout8;
    this.tabLayout9 = tabLayout9;
    this.tabLayout10 = tabLayout10;
    this.tabLayout11 = tabLayout11;
    this.tabLayout12 = tabLayout12;
    this.tabLayout13 = tabLayout13;
    this.tabLayout14 = tabLayout14;
    this.tabLayout15 = tabLayout15;
    this.tabLayout16 = tabLayout16;
    this.tabLayout17 = tabLayout17;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.switchLayout2 = switchLayout2;
    this.taskList1 = taskList1;
    this.superLikeLayout = superLikeLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text6 = text6;
    this.text7 = text7;
    this.text9 = text9;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.upMarqueeView = upMarqueeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which is the inflated layout root when the instance came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and does not attach it, leaving that to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root as the layout
    // itself, which bind requires, while still letting a non-null parent supply layout parameters.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's exceptions pass through unchanged. On failure the root may already sit in parent,
    // because attaching happens before binding.
    return bind(root);
  }

  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each lookup sets id, fetches the view and breaks to the error code if it is null, so the
    // first missing id in this order is the only one reported. Views after it are not checked.
    missingId: {
      // Resource names here use the XML spelling, such as banner_1, while the fields use camel
      // case. The error message shows the XML spelling.
      id = R.id.banner_1;
      Banner banner1 = (Banner) rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner_2;
      Banner banner2 = (Banner) rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = (ConstraintLayout) rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // Both nested bindings follow the same two steps: first confirm the view exists here, then
      // hand it to that binding's own bind. A failure inside that bind propagates directly rather
      // than through the missing-id message.
      id = R.id.layout_planner_card;
      View layoutPlannerCard = rootView.findViewById(id);
      if (layoutPlannerCard == null) {
        break missingId;
      }
      LayoutPlannerCardBinding binding_layoutPlannerCard = LayoutPlannerCardBinding.bind(layoutPlannerCard);

      id = R.id.layout_share_mini;
      View layoutShareMini = rootView.findViewById(id);
      if (layoutShareMini == null) {
        break missingId;
      }
      LayoutShareWxMiniBinding binding_layoutShareMini = LayoutShareWxMiniBinding.bind(layoutShareMini);

      // The four image views from message_img to shopping_img are required like every other id; a
      // missing one stops binding here.
      id = R.id.message_img;
      ImageView messageImg = (ImageView) rootView.findViewById(id);
      if (messageImg == null) {
        break missingId;
      }

      id = R.id.minePage;
      ImageView minePage = (ImageView) rootView.findViewById(id);
      if (minePage == null) {
        break missingId;
      }

      id = R.id.post_img;
      ImageView postImg = (ImageView) rootView.findViewById(id);
      if (postImg == null) {
        break missingId;
      }

      id = R.id.shopping_img;
      ImageView shoppingImg = (ImageView) rootView.findViewById(id);
      if (shoppingImg == null) {
        break missingId;
      }

      // Tab containers are looked up in numeric order one to eighteen, each cast to the type its
      // field or parameter expects.
      id = R.id.tabLayout1;
      LinearLayout tabLayout1 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      LinearLayout tabLayout2 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tabLayout3;
      LinearLayout tabLayout3 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout3 == null) {
        break missingId;
      }

      id = R.id.tabLayout4;
      LinearLayout tabLayout4 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout4 == null) {
        break missingId;
      }

      id = R.id.tabLayout5;
      LinearLayout tabLayout5 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout5 == null) {
        break missingId;
      }

      id = R.id.tabLayout6;
      LinearLayout tabLayout6 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout6 == null) {
        break missingId;
      }

      id = R.id.tabLayout7;
      LinearLayout tabLayout7 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout7 == null) {
        break missingId;
      }

      id = R.id.tabLayout8;
      LinearLayout tabLayout8 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout8 == null) {
        break missingId;
      }

      id = R.id.tabLayout9;
      LinearLayout tabLayout9 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout9 == null) {
        break missingId;
      }

      id = R.id.tabLayout10;
      LinearLayout tabLayout10 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout10 == null) {
        break missingId;
      }

      id = R.id.tabLayout11;
      LinearLayout tabLayout11 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout11 == null) {
        break missingId;
      }

      // tabLayout12 is cast to RelativeLayout; if the XML declares a LinearLayout for this id,
      // ClassCastException is thrown instead of the missing-view message.
      id = R.id.tabLayout12;
      RelativeLayout tabLayout12 = (RelativeLayout) rootView.findViewById(id);
      if (tabLayout12 == null) {
        break missingId;
      }

      id = R.id.tabLayout13;
      RelativeLayout tabLayout13 = (RelativeLayout) rootView.findViewById(id);
      if (tabLayout13 == null) {
        break missingId;
      }

      id = R.id.tabLayout14;
      LinearLayout tabLayout14 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout14 == null) {
        break missingId;
      }

      id = R.id.tabLayout15;
      RelativeLayout tabLayout15 = (RelativeLayout) rootView.findViewById(id);
      if (tabLayout15 == null) {
        break missingId;
      }

      id = R.id.tabLayout16;
      LinearLayout tabLayout16 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout16 == null) {
        break missingId;
      }

      id = R.id.tabLayout17;
      RelativeLayout tabLayout17 = (RelativeLayout) rootView.findViewById(id);
      if (tabLayout17 == null) {
        break missingId;
      }

      // tabLayout18 is the last tab container checked, and binding fails here if it is absent.
      id = R.id.tabLayout18;
      LinearLayout tabLayout18 = (LinearLayout) rootView.findViewById(id);
      if (tabLayout18 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // radio1, radio2 and the RadioGroup with id switchLayout are each looked up directly from
      // rootView. Nothing here checks whether the buttons sit inside that group.
      id = R.id.radio1;
      RadioButton radio1 = (RadioButton) rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = (RadioButton) rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      RadioGroup switchLayout = (RadioGroup) rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      // switchLayout1 and switchLayout2 are separate RelativeLayout containers, distinct from the
      // RadioGroup looked up just before under switchLayout.
      id = R.id.switchLayout1;
      RelativeLayout switchLayout1 = (RelativeLayout) rootView.findViewById(id);
      if (switchLayout1 == null) {
        break missingId;
      }

      id = R.id.switchLayout2;
      RelativeLayout switchLayout2 = (RelativeLayout) rootView.findViewById(id);
      if (switchLayout2 == null) {
        break missingId;
      }

      id = R.id.taskList1;
      RecyclerView taskList1 = (RecyclerView) rootView.findViewById(id);
      if (taskList1 == null) {
        break missingId;
      }

      // SuperLikeLayout comes from the imported library and is cast like the others, so a view of
      // another type under this id throws ClassCastException.
      id = R.id.superLikeLayout;
      SuperLikeLayout superLikeLayout = (SuperLikeLayout) rootView.findViewById(id);
      if (superLikeLayout == null) {
        break missingId;
      }

      // Text views are checked in numeric order from text1 to text22, and every one must be
      // present for bind to succeed.
      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = (TextView) rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = (TextView) rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = (TextView) rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = (TextView) rootView.findViewById(id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = (TextView) rootView.findViewById(id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = (TextView) rootView.findViewById(id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = (TextView) rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = (TextView) rootView.findViewById(id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = (TextView) rootView.findViewById(id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = (TextView) rootView.findViewById(id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text15;
      TextView text15 = (TextView) rootView.findViewById(id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.text16;
      TextView text16 = (TextView) rootView.findViewById(id);
      if (text16 == null) {
        break missingId;
      }

      // text17 to text19 are required here; a missing one stops binding like any other id.
      id = R.id.text17;
      TextView text17 = (TextView) rootView.findViewById(id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.text18;
      TextView text18 = (TextView) rootView.findViewById(id);
      if (text18 == null) {
        break missingId;
      }

      id = R.id.text19;
      TextView text19 = (TextView) rootView.findViewById(id);
      if (text19 == null) {
        break missingId;
      }

      id = R.id.text20;
      TextView text20 = (TextView) rootView.findViewById(id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.text21;
      TextView text21 = (TextView) rootView.findViewById(id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = (TextView) rootView.findViewById(id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.upMarqueeView;
      UpMarqueeView upMarqueeView = (UpMarqueeView) rootView.findViewById(id);
      if (upMarqueeView == null) {
        break missingId;
      }

      // viewPager1 is checked last, so if it alone is missing, every earlier lookup has already
      // run and the message names viewPager1.
      id = R.id.viewPager1;
      ViewPager viewPager1 = (ViewPager) rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The cast demands that rootView itself be a ConstraintLayout, so wrapping a tree rooted at
      // another type fails here even after all lookups passed.
      return new FragmentHomepageBinding((ConstraintLayout) rootView, banner1, banner2,
          constraintLayout, headLayout, infoLayout, binding_layoutPlannerCard, binding_layoutShareMini,
          messageImg, minePage, postImg, shoppingImg, tabLayout1, tabLayout2, tabLayout3, tabLayout4,
          tabLayout5, tabLayout6, tabLayout7, tabLayout8, tabLayout9, tabLayout10, tabLayout11,
          tabLayout12, tabLayout13, tabLayout14, tabLayout15, tabLayout16, tabLayout17, tabLayout18,
          nestedScrollView, radio1, radio2, refreshLayout, switchLayout, switchLayout1, switchLayout2,
          taskList1, superLikeLayout, text1, text2, text3, text4, text5, text6, text7, text8, text9,
          text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20,
          text21, text22, upMarqueeView, viewPager1);
    }
    // id holds the id whose lookup returned null. For example, if only text5 is absent, text1 to
    // text4 pass, id is set to R.id.text5, the check breaks out, and the message names that
    // resource. getResourceName throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
