/*
 * Inflates the activity_intention_update layout and holds references to its amend button,
 * suggestion field, eight lists, three text views and a nested toolbar binding. The inflate
 * overloads create the root and pass it to bind. bind checks fourteen ids one after another,
 * builds the toolbar binding as soon as its view is found, and then calls the constructor. A
 * layout missing any of these ids gets no holder, only an exception naming the first id that was
 * not found.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityIntentionUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAmend;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final ToolbarNoLineBinding include;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvOder;

  @NonNull
  public final RecyclerView rvSystem;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTips;

  /**
   * Copies each argument into its field without checks, so a direct caller must supply non-null
   * views itself.
   */
  public ActivityIntentionUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnAmend,
      @NonNull EditText etSuggestion, @NonNull ToolbarNoLineBinding include,
      @NonNull RecyclerView rvCar, @NonNull RecyclerView rvCity, @NonNull RecyclerView rvHouse,
      @NonNull RecyclerView rvIndustry, @NonNull RecyclerView rvMain, @NonNull RecyclerView rvOder,
      @NonNull RecyclerView rvSystem, @NonNull RecyclerView rvTime, @NonNull TextView tvCar,
      @NonNull TextView tvCity, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAmend = btnAmend;
    this.etSuggestion = etSuggestion;
    this.include = include;
    this.rvCar = rvCar;
    this.rvCity = rvCity;
    this.rvHouse = rvHouse;
    this.rvIndustry = rvIndustry;
    this.rvMain = rvMain;
    this.rvOder = rvOder;
    this.rvSystem = rvSystem;
    this.rvTime = rvTime;
    this.tvCar = tvCar;
    this.tvCity = tvCity;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntentionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntentionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_intention_update, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the view is added only after inflation,
      // before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntentionUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each missing view breaks to the throw below with id still set to the id just tried, so later
    // ids are never checked.
    missingId: {
      id = R.id.btnAmend;
      Button btnAmend = rootView.findViewById(id);
      if (btnAmend == null) {
        break missingId;
      }

      // Field names differ from some ids, as here and at tv_tips, so renaming an id in the layout
      // also means changing the constant used here.
      id = R.id.et_suggestion;
      EditText etSuggestion = rootView.findViewById(id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View because its concrete type is decided by the included layout.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The toolbar binding is created before the eight lists are checked.
      ToolbarNoLineBinding binding_include = ToolbarNoLineBinding.bind(include);

      id = R.id.rvCar;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvHouse;
      RecyclerView rvHouse = rootView.findViewById(id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.rvIndustry;
      RecyclerView rvIndustry = rootView.findViewById(id);
      if (rvIndustry == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      // For example, if rvMain is found but rvOder is missing, bind stops here, and rvSystem,
      // rvTime and the text views are never looked up.
      id = R.id.rvOder;
      RecyclerView rvOder = rootView.findViewById(id);
      if (rvOder == null) {
        break missingId;
      }

      id = R.id.rvSystem;
      RecyclerView rvSystem = rootView.findViewById(id);
      if (rvSystem == null) {
        break missingId;
      }

      id = R.id.rvTime;
      RecyclerView rvTime = rootView.findViewById(id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tvCar;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityIntentionUpdateBinding((LinearLayout) rootView, btnAmend, etSuggestion,
          binding_include, rvCar, rvCity, rvHouse, rvIndustry, rvMain, rvOder, rvSystem, rvTime,
          tvCar, tvCity, tvTips);
    }
    // getResourceName converts the int id into its readable name, so a missing rvOder gives a
    // message ending in id/rvOder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
