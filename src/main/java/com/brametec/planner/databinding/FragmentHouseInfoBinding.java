/*
 * Binds the fragment_house_info layout, rooted at a NestedScrollView, to single-letter fields: one
 * RecyclerView followed by eighteen TextViews. The inflate overloads create the view tree and hand
 * its root to bind. bind resolves all nineteen ids in the same order the constructor takes its
 * parameters and throws a NullPointerException naming the first id it cannot find. The instance
 * keeps final references into that one inflated tree.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for fragment_house_info: the root NestedScrollView and the views its callers use.
 */
public final class FragmentHouseInfoBinding implements ViewBinding {
  /**
   * The layout's root as a NestedScrollView; getRoot hands back this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Filled from license_recycler; it is the only non-TextView child field.
   */
  @NonNull
  public final RecyclerView b;

  /**
   * Filled from tip_text; c through t are eighteen TextView fields matched to their ids only by
   * position in bind.
   */
  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  /**
   * Eighteen consecutive TextView parameters mean a swapped argument here or in bind compiles
   * silently, so both lists must stay in step with the field order.
   */
  public FragmentHouseInfoBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView b,
      @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull TextView f,
      @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j,
      @NonNull TextView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView n,
      @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull TextView r,
      @NonNull TextView s, @NonNull TextView t) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Covariant return gives callers the NestedScrollView type directly.
    return rootView;
  }

  @NonNull
  public static FragmentHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root's layout_ attributes unresolved until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what gets returned; attaching, when asked, is done
    // by addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception after the block names the missing
    // view.
    int id;
    missingId: {
      // Lookups begin with the RecyclerView and then run through the TextViews in field order, so
      // with several ids absent the earliest one in this sequence is reported.
      id = R.id.license_recycler;
      RecyclerView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.parking_text;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.heating_text;
      TextView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g_text;
      TextView g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.hand_in_text;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i_text;
      TextView i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.developer_text;
      TextView j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.opening_text;
      TextView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.green_ratio_text;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.plot_ratio_text;
      TextView n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      id = R.id.water_power_text;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.property_fee_text;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.property_company_text;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.school_district_text;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.property_rights_text;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      // Last of the nineteen lookups; a break here means every earlier view was found.
      id = R.id.t_text;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all nineteen views resolved, so a
      // mismatched root type gives ClassCastException rather than the missing-view message.
      return new FragmentHouseInfoBinding((NestedScrollView) rootView, b, c, d, e, f, g, h, i, j, k,
          l, m, n, o, p, q, r, s, t);
    }
    // Reached only through a break; the full resource name of the failing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
