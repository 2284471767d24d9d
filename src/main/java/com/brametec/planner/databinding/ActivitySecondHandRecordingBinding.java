/*
 * Binds the second-hand recording screen's layout to typed fields, so callers reach its views
 * without their own lookups. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind finds each required child by id in a fixed order and builds the binding only
 * when every lookup succeeds. The toolbar child is wrapped in its own ToolbarNoLineBinding through
 * that class's bind. If a lookup returns null, bind stops there and throws, naming the resource of
 * the first missing id, so bind never returns a binding with a null field.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySecondHandRecordingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView7;

  /**
   * Holds a nested binding rather than a plain view, so the toolbar's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Argument order follows the call in bind, with the toolbar binding placed after the four edit
   * texts. The constructor only stores references and performs no lookup or check.
   */
  public ActivitySecondHandRecordingBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.button = button;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.linearLayout = linearLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView1 = textView1;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondHandRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is left unattached
    // for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondHandRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout root itself. Passing
    // parent still lets the inflater create layout params that suit that parent.
    View root = inflater.inflate(2131493018, parent, false);
    // Attaching is done by hand after inflation, and this path needs a non-null parent because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups, and the check that they exist, happen in bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySecondHandRecordingBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on leaving the block, id holds the first one missing.
    int id;
    // A break skips the return and falls through to the throw below. Completing every lookup
    // returns from inside the block instead.
    missingId: {
      // The order of lookups only decides which absence is reported. If both the button and
      // editText1 are absent, the message names the button's id.
      id = 2131296439;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296897;
      EditText editText1 = rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131296898;
      EditText editText2 = rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296899;
      EditText editText3 = rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131296905;
      EditText editText4 = rootView.findViewById(id);
      if (editText4 == null) {
        break missingId;
      }

      id = 2131297066;
      // The toolbar is found as a plain View, and only its presence is checked before it is handed
      // to the nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding before the remaining lookups continue.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297469;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297929;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131297971;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131298239;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // These five text views are required like the rest: if any one is absent, bind fails with
      // its id.
      id = 2131298630;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298631;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298632;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131298633;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298634;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298832;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new ActivitySecondHandRecordingBinding((RelativeLayout) rootView, button, editText1,
          editText2, editText3, editText4, binding_toolbar, linearLayout, recyclerView1,
          recyclerView2, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus the resource name tells which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
