/*
 * Binds the item_high_sea_data layout to four TextView fields under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which looks up the texts by id in order and hands
 * them to the constructor. The first missing id ends the lookups with an exception naming it.
 * Field names do not follow the ids one to one, so check bind for which id feeds each field.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemHighSeaDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  public ItemHighSeaDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView20, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView20 = textView20;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighSeaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its root. When attachToParent is true,
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_high_sea_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighSeaDataBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.text_view16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.text_view17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.text_view24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the tree. Any other type throws
      // ClassCastException, even after all four children were found.
      return new ItemHighSeaDataBinding((ConstraintLayout) rootView, textView16, textView17,
          textView20, textView24);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
