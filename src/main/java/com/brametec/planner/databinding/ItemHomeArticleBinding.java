/*
 * Binds the article list-item layout to typed view references. inflate builds the view tree from
 * the layout resource, optionally adds it to the parent, then passes it to bind. bind looks up
 * seven child views by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it returns an object holding only the root and those seven views.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemHomeArticleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView summaryText;

  public ItemHomeArticleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView sourceText, @NonNull TextView dateText,
      @NonNull TextView countText, @NonNull TextView tagText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.dateText = dateText;
    this.countText = countText;
    this.tagText = tagText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it without attaching
    // the root, so attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    // A true attachToParent dereferences parent, so a null parent only works with false; the view
    // is added before bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // id of the first view that was not found.
    int id;
    missingId: {
      id = 2131297120;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131298248;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298256;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      id = 2131298257;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298258;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298520;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298940;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ItemHomeArticleBinding((RelativeLayout) rootView, image, titleText, sourceText,
          dateText, countText, tagText, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
