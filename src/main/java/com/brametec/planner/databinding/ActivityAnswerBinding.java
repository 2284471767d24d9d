/*
 * Holds references into the activity_answer layout: a submit button, two answer text fields, four
 * radio options with their group, a toolbar, and text views for a title, an explanation and grade
 * details. inflate builds the tree and passes it to bind, which looks up seventeen ids one after
 * another and throws on the first that is absent. Each lookup is also a type check, because
 * findViewById's result is cast to the declared type when it is assigned. The toolbar include gets
 * its own nested binding, which is built before the remaining views are checked.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etAnswer1;

  @NonNull
  public final ToolbarHasLineBinding layoutToolBar;

  @NonNull
  public final RadioButton rbA;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RadioGroup rgOption;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGradeScore;

  @NonNull
  public final TextView tvGradeTime;

  @NonNull
  public final TextView tvGradeTitle;

  /**
   * The parameters follow bind's lookup order, so adding a view means changing bind, this
   * signature and the call at the end of bind together.
   */
  public ActivityAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etAnswer,
      @NonNull EditText etAnswer1, @NonNull ToolbarHasLineBinding layoutToolBar,
      @NonNull LinearLayout llOption, @NonNull RadioButton rbA, @NonNull RadioButton rbB,
      @NonNull RadioButton rbC, @NonNull RadioButton rbD, @NonNull RadioGroup rgOption,
      @NonNull TextView textView, @NonNull TextView tvAnswerTitle, @NonNull TextView tvExplain,
      @NonNull TextView tvGradeScore, @NonNull TextView tvGradeTime,
      @NonNull TextView tvGradeTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAnswer = etAnswer;
    this.etAnswer1 = etAnswer1;
    this.layoutToolBar = layoutToolBar;
    this.rbA = rbA;
    this.rbB = rbB;
    this.rbC = rbC;
    this.rbD = rbD;
    this.rgOption = rgOption;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvExplain = tvExplain;
    this.tvGradeScore = tvGradeScore;
    this.tvGradeTime = tvGradeTime;
    this.tvGradeTitle = tvGradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root; passing true would return parent, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    // attachToParent true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Casts on assignment: if the layout declares another widget type under btnSubmit, this
      // throws ClassCastException instead of the missing-view exception.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The view under this id must be a ConstraintLayout; it is checked between btnSubmit and
      // etAnswer, so its absence is reported only when btnSubmit exists.
      id = 2131296527;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = rootView.findViewById(id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.etAnswer1;
      EditText etAnswer1 = rootView.findViewById(id);
      if (etAnswer1 == null) {
        break missingId;
      }

      id = 2131297049;
      View layoutToolBar = rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // Uses ToolbarHasLineBinding, unlike the other layouts here, which bind
      // ToolbarNoLineBinding; the included layout must hold the ids that binding's bind looks for.
      ToolbarHasLineBinding binding_layoutToolBar = ToolbarHasLineBinding.bind(layoutToolBar);

      id = R.id.llOption;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      // The four options are checked one at a time, so if rbB and rbC are both absent the message
      // names rbB.
      id = R.id.rbA;
      RadioButton rbA = rootView.findViewById(id);
      if (rbA == null) {
        break missingId;
      }

      id = R.id.rbB;
      RadioButton rbB = rootView.findViewById(id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.rbC;
      RadioButton rbC = rootView.findViewById(id);
      if (rbC == null) {
        break missingId;
      }

      id = R.id.rbD;
      RadioButton rbD = rootView.findViewById(id);
      if (rbD == null) {
        break missingId;
      }

      id = R.id.rgOption;
      // findViewById searches the whole subtree, so this only checks that rgOption exists
      // somewhere under the root, not that it holds rbA to rbD.
      RadioGroup rgOption = rootView.findViewById(id);
      if (rgOption == null) {
        break missingId;
      }

      id = 2131298229;
      // The view under this id must be a TextView or a subclass; it is checked before
      // tvAnswerTitle.
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAnswerTitle;
      TextView tvAnswerTitle = rootView.findViewById(id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvGradeScore;
      TextView tvGradeScore = rootView.findViewById(id);
      if (tvGradeScore == null) {
        break missingId;
      }

      id = R.id.tvGradeTime;
      TextView tvGradeTime = rootView.findViewById(id);
      if (tvGradeTime == null) {
        break missingId;
      }

      // Last lookup, so its absence is reported only when every earlier view was found.
      id = R.id.tvGradeTitle;
      TextView tvGradeTitle = rootView.findViewById(id);
      if (tvGradeTitle == null) {
        break missingId;
      }

      // The root of activity_answer must be a ConstraintLayout, unlike the LinearLayout roots of
      // the other bindings here.
      return new ActivityAnswerBinding((ConstraintLayout) rootView, btnSubmit, constraintLayout,
          etAnswer, etAnswer1, binding_layoutToolBar, llOption, rbA, rbB, rbC, rbD, rgOption,
          textView, tvAnswerTitle, tvExplain, tvGradeScore, tvGradeTime, tvGradeTitle);
    }
    // getResourceName turns the failing id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
