/*
 * Wraps the activity_high_seas_data layout, whose root must be a LinearLayout, exposing an edit
 * text, six text views and bindings for two included layouts, a refresh layout and the toolbar.
 * Each inflate overload hands the layout root to bind, which checks one constraint layout, the
 * edit text, both includes and seven text views in order, then calls the constructor. The first
 * null lookup throws an exception naming that view's resource.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityHighSeasDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Binding of the included refresh layout, created by LayoutRefreshBinding.bind from the view
   * found under the refresh id.
   */
  @NonNull
  public final LayoutRefreshBinding refresh;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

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

  /**
   * Arguments must arrive in the order bind passes them; the seven TextView parameters share a
   * type, so reordering them would still compile but bind the wrong views.
   */
  public ActivityHighSeasDataBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText,
      @NonNull LayoutRefreshBinding refresh, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.editText = editText;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighSeasDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighSeasDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind requires, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_high_seas_data, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighSeasDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each step records its id before the lookup, and a null result breaks out with that id; for
    // example, a missing editText leaves id at its value and the message names that resource.
    missingId: {
      id = 2131296643;
      ConstraintLayout constraintLayout7 = rootView.findViewById(2131296643);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = 2131296907;
      EditText editText = rootView.findViewById(2131296907);
      if (editText == null) {
        break missingId;
      }

      id = 2131297060;
      View refresh = rootView.findViewById(2131297060);
      if (refresh == null) {
        break missingId;
      }
      // The refresh include is wrapped before the toolbar is even looked up, so its binding is
      // built first; a missing toolbar still aborts the whole bind afterwards.
      LayoutRefreshBinding binding_refresh = LayoutRefreshBinding.bind(refresh);

      id = 2131297066;
      View toolbar = rootView.findViewById(2131297066);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131298375;
      TextView textView1 = rootView.findViewById(2131298375);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298441;
      TextView textView2 = rootView.findViewById(2131298441);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298626;
      TextView textView3 = rootView.findViewById(2131298626);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298627;
      TextView textView4 = rootView.findViewById(2131298627);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131298642;
      TextView textView5 = rootView.findViewById(2131298642);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298756;
      TextView textView6 = rootView.findViewById(2131298756);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298757;
      TextView textView7 = rootView.findViewById(2131298757);
      if (textView7 == null) {
        break missingId;
      }

      // Returns only after all eleven lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new ActivityHighSeasDataBinding((LinearLayout) rootView, constraintLayout7, editText,
          binding_refresh, binding_toolbar, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7);
    }
    // Reached only through a break; the resource name replaces the bare numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
