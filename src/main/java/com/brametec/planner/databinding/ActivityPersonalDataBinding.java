/*
 * Binds the activity_personal_data layout: a ConstraintLayout root with nine layouts, six images,
 * thirteen text views and a toolbar held as a ToolbarNoLineBinding. inflate builds the tree and
 * passes it to bind. bind resolves all 29 views in a fixed order and throws with the resource name
 * of the first missing id. The constructor runs only after every lookup succeeds, and it keeps 25
 * of those 29 views, plus the root, as public final fields.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * Fields follow the constructor's assignment order, not their numbers; for example, ninthLayout
 * comes after the images.
 */
public final class ActivityPersonalDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * secondLayout and seventhLayout are ConstraintLayouts, while the other numbered layouts are
   * LinearLayouts. The layout file must match, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final LinearLayout eighthLayout;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * fifthImage is bound to iv_person_photo and sixthImage to iv_personal_signature, not to
   * fifth_image or sixth_image, so a missing-view message for either names those ids.
   */
  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final LinearLayout ninthLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textEleventh;

  @NonNull
  public final TextView textThirteenth;

  // Some required views (third and fourth image, ninth and twelfth text) are not kept as fields.
  public ActivityPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull LinearLayout fifthLayout, @NonNull LinearLayout sixthLayout,
      @NonNull ConstraintLayout seventhLayout, @NonNull LinearLayout eighthLayout,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull LinearLayout ninthLayout, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth,
      @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull TextView textEighth,
      @NonNull TextView textNinth, @NonNull TextView textTenth, @NonNull TextView textEleventh,
      @NonNull TextView textTwelfth, @NonNull TextView textThirteenth) {
    // Parameters are matched by position and many share a type, so a caller that passes views in
    // the wrong order gets fields pointing at the wrong views, with no error.
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.toolbar = toolbar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.ninthLayout = ninthLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textThirteenth = textThirteenth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams. Attaching, if asked, is done below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With 29 required ids, renaming or removing any one of them in the layout makes this throw
    // for every inflate call.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookup order decides which id is reported when several are missing. With third_image and
    // text_first both absent, third_image is named because images are checked before texts.
    missingId: {
      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.fifth_layout;
      LinearLayout fifthLayout = rootView.findViewById(id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.sixth_layout;
      LinearLayout sixthLayout = rootView.findViewById(id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.seventh_layout;
      ConstraintLayout seventhLayout = rootView.findViewById(id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = R.id.eighth_layout;
      LinearLayout eighthLayout = rootView.findViewById(id);
      if (eighthLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its nested binding as soon as it is found, before the image
      // lookups run.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      // third_image and fourth_image are required here even though the binding keeps neither, so
      // removing them from the layout still breaks bind.
      id = R.id.third_image;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = rootView.findViewById(id);
      if (fourthImage == null) {
        break missingId;
      }

      // The photo and signature images use ids outside the numbered scheme. Renaming fifthImage or
      // sixthImage does not change which ids are looked up.
      id = R.id.iv_person_photo;
      ImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.iv_personal_signature;
      ImageView sixthImage = rootView.findViewById(id);
      if (sixthImage == null) {
        break missingId;
      }

      // ninth_layout is looked up only after all six images, even though its field is grouped with
      // the layouts by name.
      id = R.id.ninth_layout;
      LinearLayout ninthLayout = rootView.findViewById(id);
      if (ninthLayout == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      TextView textSixth = rootView.findViewById(id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      TextView textSeventh = rootView.findViewById(id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      TextView textEighth = rootView.findViewById(id);
      if (textEighth == null) {
        break missingId;
      }

      // text_ninth is checked like the other texts but is not kept, so it has to stay in the
      // layout.
      id = R.id.text_ninth;
      TextView textNinth = rootView.findViewById(id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.text_tenth;
      TextView textTenth = rootView.findViewById(id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.text_eleventh;
      TextView textEleventh = rootView.findViewById(id);
      if (textEleventh == null) {
        break missingId;
      }

      // text_twelfth is required in the same way as text_ninth, even though the binding drops it.
      id = R.id.text_twelfth;
      TextView textTwelfth = rootView.findViewById(id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.text_thirteenth;
      TextView textThirteenth = rootView.findViewById(id);
      if (textThirteenth == null) {
        break missingId;
      }

      // Passes the root and all 29 found views in constructor order. The root cast throws
      // ClassCastException if the layout's outer view is not a ConstraintLayout.
      return new ActivityPersonalDataBinding((ConstraintLayout) rootView, firstLayout,
          secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout, seventhLayout,
          eighthLayout, binding_toolbar, firstImage, secondImage, thirdImage, fourthImage,
          fifthImage, sixthImage, ninthLayout, textFirst, textSecond, textThird, textFourth,
          textFifth, textSixth, textSeventh, textEighth, textNinth, textTenth, textEleventh,
          textTwelfth, textThirteenth);
    }
    // id holds the last id assigned before the break, which is the missing view's id. Its
    // package:type/entry name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws NullPointerException instead of returning, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
