/*
 * Inflates the activity_industry_scan layout and holds typed references to its containers, list,
 * text views and a nested toolbar binding. The two inflate overloads feed the new root into bind,
 * which checks eleven ids in a fixed order and stops at the first one it cannot find. The toolbar
 * part is not a plain view: bind finds the included view and wraps it in its own
 * ToolbarNoLineBinding before it checks the remaining ids. The constructor only stores what bind
 * hands it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityIndustryScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ToolbarNoLineBinding include;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTwo;

  /**
   * Assigns the given references without checking them, so it relies on bind, or on a direct
   * caller, to pass non-null views.
   */
  public ActivityIndustryScanBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout containerTop,
      @NonNull ToolbarNoLineBinding include, @NonNull RecyclerView rvIndustry,
      @NonNull TextView tvFirst, @NonNull TextView tvFive, @NonNull TextView tvForth,
      @NonNull TextView tvSecond, @NonNull TextView tvSeven, @NonNull TextView tvThird,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.include = include;
    this.rvIndustry = rvIndustry;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvSecond = tvSecond;
    this.tvSeven = tvSeven;
    this.tvThird = tvThird;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndustryScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndustryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while a
    // non-null parent still sets its layout params.
    View root = inflater.inflate(R.layout.activity_industry_scan, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws before any binding
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndustryScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup jumps past the return to the throw, carrying the failed id in id.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // container_top has to exist for bind to succeed; if it is missing, include and every later
      // view are never looked up.
      id = R.id.container_top;
      ConstraintLayout containerTop = rootView.findViewById(id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.include;
      // The included view is fetched as a plain View because its concrete type comes from the
      // included layout.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The toolbar binding is built right after the include check, so it runs before rvIndustry
      // and the text views are looked up.
      ToolbarNoLineBinding binding_include = ToolbarNoLineBinding.bind(include);

      id = R.id.rvIndustry;
      RecyclerView rvIndustry = rootView.findViewById(id);
      if (rvIndustry == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvForth;
      TextView tvForth = rootView.findViewById(id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = rootView.findViewById(id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has passed, so a root of another
      // type fails with ClassCastException rather than the missing-id error.
      return new ActivityIndustryScanBinding((LinearLayout) rootView, clRoot, containerTop,
          binding_include, rvIndustry, tvFirst, tvFive, tvForth, tvSecond, tvSeven, tvThird, tvTwo);
    }
    // If tvFive were absent, id would still hold R.id.tvFive here and the message would end in
    // id/tvFive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
