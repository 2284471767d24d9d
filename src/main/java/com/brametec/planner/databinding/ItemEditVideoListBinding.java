/*
 * Binds the item_edit_video_list layout, whose root LinearLayout is stored in ItemEditVideoList,
 * to typed fields for five images, six texts and two inner layouts. inflate creates the tree
 * without attaching it and routes it through bind. bind resolves thirteen ids in order and passes
 * them, after the root, to the constructor. Any absent id stops bind with an exception naming it,
 * so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemEditVideoListBinding implements ViewBinding {
  /**
   * Holds the root view itself. getRoot returns this field, so it plays the role that rootView has
   * in the other bindings.
   */
  @NonNull
  public final LinearLayout ItemEditVideoList;

  /**
   * Named after its type. In expressions within this class, the name means this field or the
   * same-named local in bind, not the ImageView class.
   */
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * The first argument must be the root. bind supplies the cast root view there, followed by the
   * looked-up children in the same order as the parameters.
   */
  public ItemEditVideoListBinding(@NonNull LinearLayout ItemEditVideoList,
      @NonNull ImageView ImageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout2,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6) {
    this.ItemEditVideoList = ItemEditVideoList;
    this.ImageView = ImageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return ItemEditVideoList;
  }

  @NonNull
  public static ItemEditVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout's own top view rather than
    // parent. When attachToParent is true, parent is required and gets the view added.
    View root = inflater.inflate(R.layout.item_edit_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditVideoListBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Lookups follow parameter order. For example, with textView3 and textView5 both missing, the
    // block exits at textView3 and the message names that id.
    missingId: {
      id = R.id.ImageView;
      ImageView ImageView = rootView.findViewById(id);
      if (ImageView == null) {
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

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it is checked only after all thirteen
      // children were found.
      return new ItemEditVideoListBinding((LinearLayout) rootView,
          ImageView, imageView2, imageView3, imageView4, imageView5, linearLayout2, relativeLayout,
          textView, textView2, textView3, textView4, textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
