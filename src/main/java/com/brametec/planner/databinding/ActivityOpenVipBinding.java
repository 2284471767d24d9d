/*
 * Typed view references for the activity_open_vip layout: a toolbar wrapped in
 * ToolbarNoLineBinding, a content ConstraintLayout, two images, eleven numbered text views, an
 * inner LinearLayout, two lists, a seek bar, a check box and a button. inflate passes the new root
 * to bind, which looks every view up in field order and throws a NullPointerException naming the
 * first id it cannot find. Adding or removing a view in the layout means changing the field, the
 * constructor argument, the lookup and the final constructor call together.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * View binding for activity_open_vip: the root LinearLayout and the views its callers use.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * The layout root; bind casts to LinearLayout, so a different root element causes a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included toolbar, wrapped so that its inner views are reached through it.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Found by id like the other views, so a view inside contentLayout is still reached straight
   * from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The image views are named One and Two while the text views are numbered 1 to 11; each follows
   * its id's spelling.
   */
  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  /**
   * textView1 to textView11 map to ids text_view1 to text_view11 in order; only their ids tell
   * them apart.
   */
  @NonNull
  public final TextView textView1;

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

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * An inner LinearLayout with id linear_layout, separate from rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * recyclerViewOne and recyclerViewTwo come from ids recycler_view_one and recycler_view_two;
   * adapters and layout managers are set elsewhere, not here.
   */
  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  /**
   * The SeekBar under id seek_bar.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The CheckBox under id check_box.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * The view with id button must be a Button or a subclass.
   */
  @NonNull
  public final Button button;

  /**
   * Arguments come in the same order as the fields and the lookups; bind passes them positionally,
   * so a reordering has to match in both places.
   */
  public ActivityOpenVipBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageViewOne, @NonNull ImageView imageViewTwo, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewTwo,
      @NonNull SeekBar seekBar, @NonNull CheckBox checkBox, @NonNull Button button) {
    // Stores the references unchecked; only bind guarantees that they are non-null.
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.linearLayout = linearLayout;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.seekBar = seekBar;
    this.checkBox = checkBox;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than the parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out with id holding its id, so only the first missing
    // view in field order is reported.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are checked by ToolbarNoLineBinding.bind, which throws its own
      // error before the lookups below run.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.content_layout;
      // findViewById returns the first match in the tree below the root; a view of another class
      // under this id fails with a ClassCastException.
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_view_one;
      ImageView imageViewOne = rootView.findViewById(id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.image_view_two;
      ImageView imageViewTwo = rootView.findViewById(id);
      if (imageViewTwo == null) {
        break missingId;
      }

      // The eleven text views are checked in number order, so a layout without text_view1 reports
      // that id even if later ones are also missing.
      id = R.id.text_view1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.text_view10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.text_view11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      // This lookup does not find rootView itself unless the root carries this id, and bind does
      // not check for that.
      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_one;
      RecyclerView recyclerViewOne = rootView.findViewById(id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recycler_view_two;
      RecyclerView recyclerViewTwo = rootView.findViewById(id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      // A missing seek bar stops binding here, after the lists have been found.
      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // The last lookup; when it succeeds, every required view is known to exist.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root is cast to LinearLayout here.
      return new ActivityOpenVipBinding((LinearLayout) rootView, binding_toolbar, contentLayout,
          imageViewOne, imageViewTwo, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, textView9, textView10, textView11, linearLayout,
          recyclerViewOne, recyclerViewTwo, seekBar, checkBox, button);
    }
    // Turns the failing id into its package:id/name form so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
