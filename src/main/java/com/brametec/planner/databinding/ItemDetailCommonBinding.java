/*
 * Binds the item_detail_common layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree and calls bind, which resolves eight child ids in order and passes them to the
 * constructor, throwing on the first absent one. Several fields are named apart from their ids:
 * recyclerView, textViewOne, textViewTwo and view come from ids prefixed detail_, and textViewFour
 * comes from textView4.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemDetailCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field shares its name with its type, and Java resolves an ambiguous simple name to the
   * variable before the type. Static members of the ImageView class therefore need the fully
   * qualified name wherever this field or a same-named local is in scope.
   */
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final View view;

  public ItemDetailCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImageView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewOne, @NonNull TextView textViewTwo, @NonNull TextView textViewThree,
      @NonNull TextView textViewFour, @NonNull View view) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attachment happens below when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCommonBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Order matters for reporting: if both detail_text_one and textView4 are absent, the message
    // names detail_text_one, because the block is left at the first null.
    missingId: {
      id = R.id.ImageView;
      ImageView ImageView = rootView.findViewById(id);
      if (ImageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detail_text_one;
      TextView textViewOne = rootView.findViewById(id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.detail_text_two;
      TextView textViewTwo = rootView.findViewById(id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.text_view_three;
      TextView textViewThree = rootView.findViewById(id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textViewFour = rootView.findViewById(id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.detail_view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only trees whose root is that type. The
      // return inside the block is the only way to skip the throw.
      return new ItemDetailCommonBinding((RelativeLayout) rootView, ImageView, linearLayout,
          recyclerView, textViewOne, textViewTwo, textViewThree, textViewFour, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
