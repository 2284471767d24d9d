/*
 * Maps a layout with a LinearLayout root to a button, three ConstraintLayouts, a nested content
 * binding, two images, five RelativeLayouts and seven text views. inflate builds the tree from one
 * layout resource and passes the root to bind. bind resolves twenty children in ascending ID
 * order, throwing on the first absent one, and then hands them all to the constructor. The
 * constructor keeps every child except one image, so each field the activity reads is guaranteed
 * non-null once bind returns.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewHouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final ConstraintLayout constraintThird;

  @NonNull
  public final LayoutNewHouseContentBinding contentLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final RelativeLayout relativeFifth;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeFourth;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final RelativeLayout relativeThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textThird;

  // image must exist in the layout but is not kept.
  public ActivityNewHouseBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintFirst, @NonNull ConstraintLayout constraintSecond,
      @NonNull ConstraintLayout constraintThird, @NonNull LayoutNewHouseContentBinding contentLayout,
      @NonNull ImageView image, @NonNull ImageView imageFirst, @NonNull RelativeLayout relativeFirst,
      @NonNull RelativeLayout relativeSecond, @NonNull RelativeLayout relativeThird,
      @NonNull RelativeLayout relativeFourth, @NonNull RelativeLayout relativeFifth,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TextView textFifth, @NonNull TextView textSixth,
      @NonNull TextView textSeventh) {
    this.rootView = rootView;
    this.button = button;
    this.constraintFirst = constraintFirst;
    this.constraintSecond = constraintSecond;
    this.constraintThird = constraintThird;
    this.contentLayout = contentLayout;
    this.imageFirst = imageFirst;
    this.relativeFirst = relativeFirst;
    this.relativeSecond = relativeSecond;
    this.relativeThird = relativeThird;
    this.relativeFourth = relativeFourth;
    this.relativeFifth = relativeFifth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated root is returned, never the parent. With attachToParent true, the parent
    // must be non-null because it receives the root through addView.
    View root = inflater.inflate(2131492980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHouseBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Each lookup first sets id, so a break lands at the throw knowing which child was missing.
    // The order of checks decides which missing child is reported when several are absent.
    missingId: {
      // The button is the first check. If it is absent, none of the other nineteen children are
      // looked up.
      id = 2131296469;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296630;
      ConstraintLayout constraintFirst = rootView.findViewById(id);
      if (constraintFirst == null) {
        break missingId;
      }

      id = 2131296631;
      ConstraintLayout constraintSecond = rootView.findViewById(id);
      if (constraintSecond == null) {
        break missingId;
      }

      id = 2131296634;
      ConstraintLayout constraintThird = rootView.findViewById(id);
      if (constraintThird == null) {
        break missingId;
      }

      // The content child is a plain View wrapped by LayoutNewHouseContentBinding.bind. Any
      // missing view inside that sub-layout is reported by the nested bind before this layout's
      // images are checked.
      id = 2131297054;
      View contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      LayoutNewHouseContentBinding binding_contentLayout = LayoutNewHouseContentBinding.bind(contentLayout);

      // This image is only checked for presence. The constructor receives it but stores only
      // imageFirst, which is found at the next ID, 2131297217.
      id = 2131297216;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131297217;
      ImageView imageFirst = rootView.findViewById(id);
      if (imageFirst == null) {
        break missingId;
      }

      // The five RelativeLayouts are found by IDs 2131297869 to 2131297875, skipping 2131297870
      // and 2131297874. Those two IDs are never looked up here, so their presence is not enforced.
      id = 2131297869;
      RelativeLayout relativeFirst = rootView.findViewById(id);
      if (relativeFirst == null) {
        break missingId;
      }

      id = 2131297871;
      RelativeLayout relativeSecond = rootView.findViewById(id);
      if (relativeSecond == null) {
        break missingId;
      }

      id = 2131297872;
      RelativeLayout relativeThird = rootView.findViewById(id);
      if (relativeThird == null) {
        break missingId;
      }

      id = 2131297873;
      RelativeLayout relativeFourth = rootView.findViewById(id);
      if (relativeFourth == null) {
        break missingId;
      }

      id = 2131297875;
      RelativeLayout relativeFifth = rootView.findViewById(id);
      if (relativeFifth == null) {
        break missingId;
      }

      // The seven text views follow the same pattern with IDs 2131298710 to 2131298717, skipping
      // 2131298714. Each is required and each is stored.
      id = 2131298710;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298711;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298712;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131298713;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131298715;
      TextView textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131298716;
      TextView textSixth = rootView.findViewById(id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131298717;
      TextView textSeventh = rootView.findViewById(id);
      if (textSeventh == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list position by position. With many
      // same-typed views in a row, swapping two would still compile but assign the wrong views to
      // fields.
      return new ActivityNewHouseBinding((LinearLayout) rootView, button, constraintFirst,
          constraintSecond, constraintThird, binding_contentLayout, image, imageFirst, relativeFirst,
          relativeSecond, relativeThird, relativeFourth, relativeFifth, textFirst, textSecond,
          textThird, textFourth, textFifth, textSixth, textSeventh);
    }
    // The resource name lookup gives a readable name for the message. The failure is raised as a
    // NullPointerException, not a layout-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
