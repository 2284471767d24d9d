/*
 * Binds the fragment_house_feature layout, whose root is a NestedScrollView, to 23 single-letter
 * fields. Either inflate overload inflates the layout and passes the root to bind, which resolves
 * each view by id in the same order the constructor takes them. That order is ten LinearLayouts,
 * two RecyclerViews, then eleven TextViews. The first id not found stops bind with a
 * NullPointerException naming it. No toolbar or nested binding is involved, and each field is
 * final and set once.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for fragment_house_feature: the root NestedScrollView and the views its callers use.
 */
public final class FragmentHouseFeatureBinding implements ViewBinding {
  /**
   * The layout's root, narrowed to NestedScrollView; getRoot returns this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Filled from the dynamic_layout lookup; b through k are the ten LinearLayout fields, matched to
   * ids purely by position in bind.
   */
  @NonNull
  public final LinearLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final LinearLayout k;

  /**
   * Filled from dynamic_recycler, and m from award_recycler; these two are the only RecyclerView
   * fields.
   */
  @NonNull
  public final RecyclerView l;

  @NonNull
  public final RecyclerView m;

  /**
   * Filled from dynamic_more_text; n through x are the eleven TextView fields, each matched to its
   * id by position in bind.
   */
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

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  /**
   * Parameters are positional and long runs of them share a type, ten LinearLayouts then eleven
   * TextViews. Reordering arguments here or in bind still compiles but binds the wrong view to a
   * field, so the two lists must change together.
   */
  public FragmentHouseFeatureBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout b,
      @NonNull LinearLayout c, @NonNull LinearLayout d, @NonNull LinearLayout e,
      @NonNull LinearLayout f, @NonNull LinearLayout g, @NonNull LinearLayout h,
      @NonNull LinearLayout i, @NonNull LinearLayout j, @NonNull LinearLayout k,
      @NonNull RecyclerView l, @NonNull RecyclerView m, @NonNull TextView n, @NonNull TextView o,
      @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s,
      @NonNull TextView t, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w,
      @NonNull TextView x) {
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
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The covariant return type lets callers use the NestedScrollView without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentHouseFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes apply only once a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; any attaching is the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_house_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseFeatureBinding bind(@NonNull View rootView) {
    // Tracks the last id tried; with 23 lookups in sequence, this is what lets the error name the
    // exact missing view.
    int id;
    missingId: {
      // Lookups start with the ten containers; if dynamic_layout and commission_text are both
      // absent, bind stops here and reports dynamic_layout.
      id = R.id.dynamic_layout;
      LinearLayout b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.peripheral_layout;
      LinearLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.medical_layout;
      LinearLayout d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.recreation_layout;
      LinearLayout e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.environment_layout;
      LinearLayout f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.school_layout;
      LinearLayout g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.shopping_layout;
      LinearLayout h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.traffic_layout;
      LinearLayout i = rootView.findViewById(id);
      if (i == null) {
        break missingId;
      }

      id = R.id.limit_layout;
      LinearLayout j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.commission_layout;
      LinearLayout k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up after all containers and before any text view,
      // matching the constructor's parameter order.
      id = R.id.dynamic_recycler;
      RecyclerView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.award_recycler;
      RecyclerView m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      // The eleven TextView lookups follow; if only commission_text were absent, 22 lookups would
      // succeed before the break.
      id = R.id.dynamic_more_text;
      TextView n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      id = R.id.dynamic_empty_text;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.peripheral_text;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.medical_text;
      TextView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.recreation_text;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.environment_text;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.school_text;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.shopping_text;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.traffic_text;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.limit_text;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.commission_text;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all 23 lookups succeed, so a different
      // root type gives ClassCastException rather than the missing-view message.
      return new FragmentHouseFeatureBinding((NestedScrollView) rootView, b, c, d, e, f, g, h, i, j,
          k, l, m, n, o, p, q, r, s, t, u, v, w, x);
    }
    // Reached only by a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
