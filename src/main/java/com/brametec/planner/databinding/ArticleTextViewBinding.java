/*
 * Binds the article_text_view layout, exposing three text views, an EditText, four image views and
 * an inner LinearLayout under a LinearLayout root. inflate inflates and optionally attaches the
 * layout. bind then resolves the nine required ids in a fixed order, building the binding only if
 * all are present and otherwise throwing with the first missing id's name.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ArticleTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview5;

  /**
   * The only editable view in this binding; bind fails if R.id.editText is absent, like any other
   * child.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout layout0;

  /**
   * Parameter order must match bind's constructor call exactly, since several arguments share a
   * type and a swap would still compile.
   */
  public ArticleTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull TextView textview5, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull LinearLayout layout0) {
    this.rootView = rootView;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview5 = textview5;
    this.editText = editText;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.layout0 = layout0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then invoked on it without a
   * check.
   */
  @NonNull
  public static ArticleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params but defers attachment to the
    // branch below.
    View root = inflater.inflate(R.layout.article_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTextViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A null lookup breaks to the throw with id still set; for instance, if editText is missing,
    // the three text views are found first and the message names editText.
    missingId: {
      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = rootView.findViewById(id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout0;
      LinearLayout layout0 = rootView.findViewById(id);
      if (layout0 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type raises
      // ClassCastException.
      return new ArticleTextViewBinding((LinearLayout) rootView, textview1, textview2, textview5,
          editText, imageView, imageView2, imageView3, imageView4, layout0);
    }
    // getResourceName yields the package:type/entry form of the id, which is concatenated into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
