/*
 * Binds the item_system_news layout: a SwipeLayout root, an action button, an image, a
 * RelativeLayout content area and four text views, all in final fields. inflate creates the tree
 * and passes it to bind. bind resolves the children in order and throws, naming the first one
 * absent. When bind builds the binding, the root is stored twice, as rootView and as swipeLayout,
 * because bind passes the same cast object for both.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.brametec.planner.R;

public final class ItemSystemNewsBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * This is the same object as rootView when built by bind, because bind gets it by casting the
   * bound view rather than by a descendant lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  public ItemSystemNewsBinding(@NonNull SwipeLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView imageView, @NonNull RelativeLayout contentLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
      @NonNull TextView tvThird, @NonNull TextView tvFourth) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.swipeLayout = swipeLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only takes layout params from parent; the addView below
    // attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_system_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNewsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Seven findViewById lookups run in order: btn_action, image_view, rl_content, then the four
    // tv_news views. A missing image_view ends the search before rl_content or any text view is
    // checked.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup or null check is needed because the swipe layout is the bound view itself; the
      // cast throws ClassCastException if the root has any other type.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_news_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_news_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_news_third;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_news_fourth;
      TextView tvFourth = rootView.findViewById(id);
      if (tvFourth == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed; the cast here and swipeLayout refer
      // to one and the same root object.
      return new ItemSystemNewsBinding((SwipeLayout) rootView, btnAction, imageView, contentLayout,
          swipeLayout, tvFirst, tvSecond, tvThird, tvFourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
