/*
 * Gives typed access to the activity_houses_info layout: a toolbar, a NestedScrollView, a photo
 * list and twenty-four TextViews under a LinearLayout root. inflate creates the tree from the
 * layout resource and passes it to bind. bind resolves each id in a fixed order, wraps the toolbar
 * include in ToolbarHasLineBinding, and builds the binding only when every lookup succeeds. The
 * first id not found aborts bind with a NullPointerException naming that id. The fields are final,
 * so a binding always refers to one tree, and a new inflate or bind is needed for another.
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

public final class ActivityHousesInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rentText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView orientationText;

  @NonNull
  public final TextView decorText;

  @NonNull
  public final TextView propertyText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView ownershipText;

  @NonNull
  public final TextView parkingText;

  @NonNull
  public final TextView elevatorText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView extraText;

  /**
   * Parameters come in the same order as the lookups in bind. Adding a view to the layout means
   * adding a field, a parameter here, a lookup in bind and an argument in the constructor call,
   * all in matching positions. Because the twenty-four TextView parameters share one type, two
   * swapped arguments would still compile but bind the wrong views.
   */
  public ActivityHousesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarHasLineBinding toolbar, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView nameText, @NonNull TextView codeText,
      @NonNull TextView typeText, @NonNull TextView areaText, @NonNull TextView floorText,
      @NonNull TextView priceText, @NonNull TextView rentText, @NonNull TextView statusText,
      @NonNull TextView ownerText, @NonNull TextView phoneText, @NonNull TextView addressText,
      @NonNull TextView dateText, @NonNull TextView remarkText, @NonNull TextView countText,
      @NonNull TextView levelText, @NonNull TextView orientationText, @NonNull TextView decorText,
      @NonNull TextView propertyText, @NonNull TextView yearText, @NonNull TextView ownershipText,
      @NonNull TextView parkingText, @NonNull TextView elevatorText, @NonNull TextView noteText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.codeText = codeText;
    this.typeText = typeText;
    this.areaText = areaText;
    this.floorText = floorText;
    this.priceText = priceText;
    this.rentText = rentText;
    this.statusText = statusText;
    this.ownerText = ownerText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.dateText = dateText;
    this.remarkText = remarkText;
    this.countText = countText;
    this.levelText = levelText;
    this.orientationText = orientationText;
    this.decorText = decorText;
    this.propertyText = propertyText;
    this.yearText = yearText;
    this.ownershipText = ownershipText;
    this.parkingText = parkingText;
    this.elevatorText = elevatorText;
    this.noteText = noteText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHousesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHousesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params. Attaching is done
    // next, and only when asked.
    View root = inflater.inflate(R.layout.activity_houses_info, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHousesInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves the failing id in place for the
    // message after the block. With several views missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is found as a plain View and wrapped by its own
      // binding. That binding is created before the remaining lookups run.
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      // The NestedScrollView is looked up by scroll_view and exposed as scrollView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The recyclerView field comes from the photo_recycler_view id, not from an id with the
      // field's name, so renaming either side means updating this line.
      id = R.id.photo_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // From here to the end of the block each TextView id matches its field name. For example, if
      // noteText is missing, the twenty earlier text checks pass, the loop of checks breaks there,
      // and the message names noteText even when extraText is missing as well.
      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.areaText;
      TextView areaText = rootView.findViewById(id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.floorText;
      TextView floorText = rootView.findViewById(id);
      if (floorText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rentText;
      TextView rentText = rootView.findViewById(id);
      if (rentText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.ownerText;
      TextView ownerText = rootView.findViewById(id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.orientationText;
      TextView orientationText = rootView.findViewById(id);
      if (orientationText == null) {
        break missingId;
      }

      id = R.id.decorText;
      TextView decorText = rootView.findViewById(id);
      if (decorText == null) {
        break missingId;
      }

      id = R.id.propertyText;
      TextView propertyText = rootView.findViewById(id);
      if (propertyText == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.ownershipText;
      TextView ownershipText = rootView.findViewById(id);
      if (ownershipText == null) {
        break missingId;
      }

      id = R.id.parkingText;
      TextView parkingText = rootView.findViewById(id);
      if (parkingText == null) {
        break missingId;
      }

      id = R.id.elevatorText;
      TextView elevatorText = rootView.findViewById(id);
      if (elevatorText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A layout whose root element
      // is another type throws ClassCastException here, not the missing-id error.
      return new ActivityHousesInfoBinding((LinearLayout) rootView, binding_toolbar, scrollView,
          recyclerView, nameText, codeText, typeText, areaText, floorText, priceText, rentText,
          statusText, ownerText, phoneText, addressText, dateText, remarkText, countText, levelText,
          orientationText, decorText, propertyText, yearText, ownershipText, parkingText,
          elevatorText, noteText, extraText);
    }
    // getResourceName expands the int id into its package:type/name form, so the message shows the
    // entry name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
