/*
 * Binds the fragment_house_resource hierarchy to typed fields, so callers reach the city, search,
 * filter and sort views without repeated lookups. inflate creates the views from the layout and
 * delegates to bind. bind searches the root for nineteen ids in a fixed order and wraps the status
 * bar and content includes in their own bindings. It builds the instance only when every lookup
 * succeeds. One missing view aborts the whole bind with a NullPointerException naming that view's
 * resource.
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

/**
 * View binding for fragment_house_resource: the root LinearLayout and the views its callers use.
 */
public final class FragmentHouseResourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutStatusBarBinding includeStatusBar;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final LinearLayout layoutMine;

  @NonNull
  public final ConstraintLayout filterBar;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final LayoutNewHouseContentBinding includeContent;

  /**
   * Stores the twenty references as given, with no lookup or null check. Callers using it directly
   * carry the non-null promise themselves; bind is the path that verifies every view exists.
   */
  public FragmentHouseResourceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatusBarBinding includeStatusBar, @NonNull LinearLayout layoutCity,
      @NonNull TextView tvCity, @NonNull LinearLayout layoutSearch, @NonNull TextView tvKeyword,
      @NonNull LinearLayout layoutMine, @NonNull ConstraintLayout filterBar,
      @NonNull LinearLayout layoutArea, @NonNull TextView tvArea, @NonNull LinearLayout layoutPrice,
      @NonNull TextView tvPrice, @NonNull LinearLayout layoutType, @NonNull TextView tvType,
      @NonNull LinearLayout layoutMore, @NonNull TextView tvMore, @NonNull LinearLayout layoutSort,
      @NonNull TextView tvSort, @NonNull ImageView ivSortArrow,
      @NonNull LayoutNewHouseContentBinding includeContent) {
    this.rootView = rootView;
    this.includeStatusBar = includeStatusBar;
    this.layoutCity = layoutCity;
    this.tvCity = tvCity;
    this.layoutSearch = layoutSearch;
    this.tvKeyword = tvKeyword;
    this.layoutMine = layoutMine;
    this.filterBar = filterBar;
    this.layoutArea = layoutArea;
    this.tvArea = tvArea;
    this.layoutPrice = layoutPrice;
    this.tvPrice = tvPrice;
    this.layoutType = layoutType;
    this.tvType = tvType;
    this.layoutMore = layoutMore;
    this.tvMore = tvMore;
    this.layoutSort = layoutSort;
    this.tvSort = tvSort;
    this.ivSortArrow = ivSortArrow;
    this.includeContent = includeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and addView below does
    // the attaching, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_house_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseResourceBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the throw below. Because id is assigned
    // before each search, it still names the view that failed, not the last one that succeeded.
    missingId: {
      id = R.id.include_status_bar;
      // findViewById searches rootView and all its descendants and returns the first view with
      // that id. Each id must be unique in the hierarchy for the intended view to be picked.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Any exception thrown while binding the include's own children propagates from here. It
      // happens before the eighteen remaining lookups run.
      LayoutStatusBarBinding binding_includeStatusBar = LayoutStatusBarBinding.bind(includeStatusBar);

      id = R.id.layout_city;
      LinearLayout layoutCity = rootView.findViewById(id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      LinearLayout layoutMine = rootView.findViewById(id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      ConstraintLayout filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.layout_area;
      LinearLayout layoutArea = rootView.findViewById(id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = rootView.findViewById(id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.iv_sort_arrow;
      ImageView ivSortArrow = rootView.findViewById(id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.include_content;
      View includeContent = rootView.findViewById(id);
      if (includeContent == null) {
        break missingId;
      }
      // Last lookup. Reaching the line below means all nineteen ids resolved, so every constructor
      // argument is non-null.
      LayoutNewHouseContentBinding binding_includeContent = LayoutNewHouseContentBinding.bind(includeContent);

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException, but only after all lookups have succeeded.
      return new FragmentHouseResourceBinding((LinearLayout) rootView, binding_includeStatusBar,
          layoutCity, tvCity, layoutSearch, tvKeyword, layoutMine, filterBar, layoutArea, tvArea,
          layoutPrice, tvPrice, layoutType, tvType, layoutMore, tvMore, layoutSort, tvSort,
          ivSortArrow, binding_includeContent);
    }
    // Reached only through a break. If tv_sort alone is absent, seventeen lookups pass and id
    // still holds R.id.tv_sort. getResourceName then turns that int into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
