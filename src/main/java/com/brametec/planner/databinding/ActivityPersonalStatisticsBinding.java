/*
 * Binds the personal statistics screen: inflate turns the activity_personal_statistics layout into
 * a view tree, and bind looks up each required view by id, checks that it is present, and keeps
 * the toolbar, content layout, radio group and button, scroll view and twenty-two statistic
 * TextViews as final fields. The toolbar is not stored as a view but wrapped in its own
 * ToolbarNoLineBinding. Callers either use an inflate overload or call bind on a tree they already
 * inflated, then take getRoot. A missing view stops construction with a NullPointerException that
 * names it.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

/**
 * Every field is set once by the constructor and never reassigned, so the references stay the same
 * for the life of the binding object.
 */
public final class ActivityPersonalStatisticsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statText1;

  @NonNull
  public final TextView statText10;

  @NonNull
  public final TextView statText11;

  @NonNull
  public final TextView statText12;

  @NonNull
  public final TextView statText13;

  @NonNull
  public final TextView statText14;

  @NonNull
  public final TextView statText15;

  @NonNull
  public final TextView statText16;

  @NonNull
  public final TextView statText17;

  @NonNull
  public final TextView statText18;

  @NonNull
  public final TextView statText19;

  @NonNull
  public final TextView statText2;

  @NonNull
  public final TextView statText20;

  @NonNull
  public final TextView statText21;

  @NonNull
  public final TextView statText22;

  @NonNull
  public final TextView statText3;

  @NonNull
  public final TextView statText4;

  @NonNull
  public final TextView statText5;

  @NonNull
  public final TextView statText6;

  @NonNull
  public final TextView statText7;

  @NonNull
  public final TextView statText8;

  @NonNull
  public final TextView statText9;

  /**
   * Not a view but the nested binding for the included toolbar, built by ToolbarNoLineBinding.bind
   * on the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Parameters follow bind's lookup order rather than field order, and statLayout1 to statLayout3,
   * radioButton2 to radioButton4, relativeLayout and statLabelText are checked for presence in
   * bind but get no field here. Because most arguments are TextViews, swapping two positional
   * arguments would still compile.
   */
  public ActivityPersonalStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull LinearLayout statLayout1,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout statLayout2,
      @NonNull LinearLayout statLayout3, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout relativeLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView statText1, @NonNull TextView statText2, @NonNull TextView statText3,
      @NonNull TextView statText4, @NonNull TextView statText5, @NonNull TextView statText6,
      @NonNull TextView statText7, @NonNull TextView statText8, @NonNull TextView statText9,
      @NonNull TextView statText10, @NonNull TextView statLabelText, @NonNull TextView statText11,
      @NonNull TextView statText12, @NonNull TextView statText13, @NonNull TextView statText14,
      @NonNull TextView statText15, @NonNull TextView statText16, @NonNull TextView statText17,
      @NonNull TextView statText18, @NonNull TextView statText19, @NonNull TextView statText20,
      @NonNull TextView statText21, @NonNull TextView statText22) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.statText1 = statText1;
    this.statText10 = statText10;
    this.statText11 = statText11;
    this.statText12 = statText12;
    this.statText13 = statText13;
    this.statText14 = statText14;
    this.statText15 = statText15;
    this.statText16 = statText16;
    this.statText17 = statText17;
    this.statText18 = statText18;
    this.statText19 = statText19;
    this.statText2 = statText2;
    this.statText20 = statText20;
    this.statText21 = statText21;
    this.statText22 = statText22;
    this.statText3 = statText3;
    this.statText4 = statText4;
    this.statText5 = statText5;
    this.statText6 = statText6;
    this.statText7 = statText7;
    this.statText8 = statText8;
    this.statText9 = statText9;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top view as its concrete LinearLayout type, narrowing the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root itself, so bind receives the
   * layout root rather than the parent. Passing a parent still lets the inflater build layout
   * params for the root. An attachToParent of true requires a non-null parent.
   */
  @NonNull
  public static ActivityPersonalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_statistics, parent, false);
    // The root is added before bind runs, so if a view is missing the exception is thrown after
    // the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first one missing, so with statText2 and
   * statText5 both absent the exception names statText2. The passed view must be the layout root
   * itself, because the ids are searched under it and it is cast to LinearLayout.
   */
  @NonNull
  public static ActivityPersonalStatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Unlike the other views, the toolbar check is an enclosing if: when it is null, control skips
    // the whole block and reaches the throw with id still holding the toolbar id.
    missingId: {
      View toolbar;
      id = R.id.toolbar;
      toolbar = rootView.findViewById(id);
      if (toolbar != null) {
        // The toolbar's nested binding is built before any other view here is looked up.
        ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);
        // Required to exist, though no field keeps it.
        id = R.id.statLayout1;
        LinearLayout statLayout1 = rootView.findViewById(id);
        if (statLayout1 == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        LinearLayout contentLayout = rootView.findViewById(id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.statLayout2;
        LinearLayout statLayout2 = rootView.findViewById(id);
        if (statLayout2 == null) {
          break missingId;
        }

        id = R.id.statLayout3;
        LinearLayout statLayout3 = rootView.findViewById(id);
        if (statLayout3 == null) {
          break missingId;
        }

        id = R.id.radioButton;
        RadioButton radioButton = rootView.findViewById(id);
        if (radioButton == null) {
          break missingId;
        }

        id = R.id.radioButton2;
        RadioButton radioButton2 = rootView.findViewById(id);
        if (radioButton2 == null) {
          break missingId;
        }

        id = R.id.radioButton3;
        RadioButton radioButton3 = rootView.findViewById(id);
        if (radioButton3 == null) {
          break missingId;
        }

        id = R.id.radioButton4;
        RadioButton radioButton4 = rootView.findViewById(id);
        if (radioButton4 == null) {
          break missingId;
        }

        id = R.id.radioGroup;
        RadioGroup radioGroup = rootView.findViewById(id);
        if (radioGroup == null) {
          break missingId;
        }

        id = R.id.relativeLayout;
        RelativeLayout relativeLayout = rootView.findViewById(id);
        if (relativeLayout == null) {
          break missingId;
        }

        id = R.id.scrollView;
        NestedScrollView scrollView = rootView.findViewById(id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.statText1;
        TextView statText1 = rootView.findViewById(id);
        if (statText1 == null) {
          break missingId;
        }

        id = R.id.statText2;
        TextView statText2 = rootView.findViewById(id);
        if (statText2 == null) {
          break missingId;
        }

        id = R.id.statText3;
        TextView statText3 = rootView.findViewById(id);
        if (statText3 == null) {
          break missingId;
        }

        id = R.id.statText4;
        TextView statText4 = rootView.findViewById(id);
        if (statText4 == null) {
          break missingId;
        }

        id = R.id.statText5;
        TextView statText5 = rootView.findViewById(id);
        if (statText5 == null) {
          break missingId;
        }

        id = R.id.statText6;
        TextView statText6 = rootView.findViewById(id);
        if (statText6 == null) {
          break missingId;
        }

        id = R.id.statText7;
        TextView statText7 = rootView.findViewById(id);
        if (statText7 == null) {
          break missingId;
        }

        id = R.id.statText8;
        TextView statText8 = rootView.findViewById(id);
        if (statText8 == null) {
          break missingId;
        }

        id = R.id.statText9;
        TextView statText9 = rootView.findViewById(id);
        if (statText9 == null) {
          break missingId;
        }

        id = R.id.statText10;
        TextView statText10 = rootView.findViewById(id);
        if (statText10 == null) {
          break missingId;
        }

        // Sits between statText10 and statText11 in the lookup order, so a layout missing both
        // statLabelText and statText11 reports statLabelText.
        id = R.id.statLabelText;
        TextView statLabelText = rootView.findViewById(id);
        if (statLabelText == null) {
          break missingId;
        }

        id = R.id.statText11;
        TextView statText11 = rootView.findViewById(id);
        if (statText11 == null) {
          break missingId;
        }

        id = R.id.statText12;
        TextView statText12 = rootView.findViewById(id);
        if (statText12 == null) {
          break missingId;
        }

        id = R.id.statText13;
        TextView statText13 = rootView.findViewById(id);
        if (statText13 == null) {
          break missingId;
        }

        id = R.id.statText14;
        TextView statText14 = rootView.findViewById(id);
        if (statText14 == null) {
          break missingId;
        }

        id = R.id.statText15;
        TextView statText15 = rootView.findViewById(id);
        if (statText15 == null) {
          break missingId;
        }

        id = R.id.statText16;
        TextView statText16 = rootView.findViewById(id);
        if (statText16 == null) {
          break missingId;
        }

        id = R.id.statText17;
        TextView statText17 = rootView.findViewById(id);
        if (statText17 == null) {
          break missingId;
        }

        id = R.id.statText18;
        TextView statText18 = rootView.findViewById(id);
        if (statText18 == null) {
          break missingId;
        }

        id = R.id.statText19;
        TextView statText19 = rootView.findViewById(id);
        if (statText19 == null) {
          break missingId;
        }

        id = R.id.statText20;
        TextView statText20 = rootView.findViewById(id);
        if (statText20 == null) {
          break missingId;
        }

        id = R.id.statText21;
        TextView statText21 = rootView.findViewById(id);
        if (statText21 == null) {
          break missingId;
        }

        id = R.id.statText22;
        TextView statText22 = rootView.findViewById(id);
        if (statText22 == null) {
          break missingId;
        }

        // The cast assumes the root is a LinearLayout; a layout with another top element fails
        // here with ClassCastException rather than the missing-view exception.
        return new ActivityPersonalStatisticsBinding((LinearLayout) rootView, binding_toolbar,
            statLayout1, contentLayout, statLayout2, statLayout3, radioButton, radioButton2,
            radioButton3, radioButton4, radioGroup, relativeLayout, scrollView, statText1,
            statText2, statText3, statText4, statText5, statText6, statText7, statText8,
            statText9, statText10, statLabelText, statText11, statText12, statText13, statText14,
            statText15, statText16, statText17, statText18, statText19, statText20, statText21,
            statText22);
      }
    }
    // Reached only by a break or a null toolbar; getResourceName turns the integer left in id into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The check runs on every bind, so a layout that no longer matches this binding fails as soon
    // as the screen is bound rather than on first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
