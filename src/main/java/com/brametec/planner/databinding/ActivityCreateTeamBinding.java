/*
 * Binds the activity_create_team layout, rooted in a ConstraintLayout, to typed fields for two
 * buttons, a content ConstraintLayout, nine EditTexts, the included toolbar, three ImageViews and
 * four TextViews. inflate creates the tree. bind resolves twenty-one ids beneath the root and also
 * requires scroll_view to be a NestedScrollView, then constructs the holder in one call. Numbered
 * ids map one to one onto numbered fields, so input_field_4 becomes inputField4 and text_view_2
 * becomes textView2. The two buttons are looked up under team_first_button and team_second_button.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from team_first_button, the first id bind checks.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The nine input fields come from input_field_1 through input_field_9, looked up in that order.
   */
  @NonNull
  public final EditText inputField1;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final EditText inputField3;

  @NonNull
  public final EditText inputField4;

  @NonNull
  public final EditText inputField5;

  @NonNull
  public final EditText inputField6;

  @NonNull
  public final EditText inputField7;

  @NonNull
  public final EditText inputField8;

  @NonNull
  public final EditText inputField9;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Resolved from image_view_1 through image_view_3, which are checked only after the toolbar has
   * bound.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Resolved from text_view_1 through text_view_4, the last ids bind checks.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Parameter order follows the lookup order in bind, and every argument is non-null because bind
   * calls this only after all lookups succeed.
   */
  public ActivityCreateTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText inputField1,
      @NonNull EditText inputField2, @NonNull EditText inputField3, @NonNull EditText inputField4,
      @NonNull EditText inputField5, @NonNull EditText inputField6, @NonNull EditText inputField7,
      @NonNull EditText inputField8, @NonNull EditText inputField9,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.inputField6 = inputField6;
    this.inputField7 = inputField7;
    this.inputField8 = inputField8;
    this.inputField9 = inputField9;
    this.toolbar = toolbar;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root view carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; the addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.team_first_button;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.team_second_button;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Input fields are checked in numeric order, so if fields 5 and 7 are both absent the
      // exception names input_field_5.
      id = R.id.input_field_1;
      EditText inputField1 = rootView.findViewById(id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.input_field_2;
      EditText inputField2 = rootView.findViewById(id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.input_field_3;
      EditText inputField3 = rootView.findViewById(id);
      if (inputField3 == null) {
        break missingId;
      }

      id = R.id.input_field_4;
      EditText inputField4 = rootView.findViewById(id);
      if (inputField4 == null) {
        break missingId;
      }

      id = R.id.input_field_5;
      EditText inputField5 = rootView.findViewById(id);
      if (inputField5 == null) {
        break missingId;
      }

      id = R.id.input_field_6;
      EditText inputField6 = rootView.findViewById(id);
      if (inputField6 == null) {
        break missingId;
      }

      id = R.id.input_field_7;
      EditText inputField7 = rootView.findViewById(id);
      if (inputField7 == null) {
        break missingId;
      }

      id = R.id.input_field_8;
      EditText inputField8 = rootView.findViewById(id);
      if (inputField8 == null) {
        break missingId;
      }

      id = R.id.input_field_9;
      EditText inputField9 = rootView.findViewById(id);
      if (inputField9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar layout binds its own children here, so a problem inside it is reported before
      // any image or text view is checked.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.image_view_1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view_2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view_3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // scroll_view must exist and be a NestedScrollView; a view of another type with this id
      // fails with ClassCastException on assignment instead of the missing-view message.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The twenty-two constructor arguments follow bind's lookup order, and the cast needs a
      // ConstraintLayout at the layout's top.
      return new ActivityCreateTeamBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, inputField1, inputField2, inputField3, inputField4, inputField5,
          inputField6, inputField7, inputField8, inputField9, binding_toolbar, imageView1,
          imageView2, imageView3, scrollView, textView1, textView2, textView3, textView4);
    }
    // If only text_view_4 is missing, id holds text_view_4 here and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
