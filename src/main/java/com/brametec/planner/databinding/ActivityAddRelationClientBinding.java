/*
 * Wraps the views of a LinearLayout-rooted form: a save button, a MobileEditText, a name input, an
 * included toolbar, a RelativeLayout with a RecyclerView, and two text labels. Inflation goes
 * through bind. bind checks each view by id in order and wraps the toolbar in its own binding. An
 * absent view makes bind throw a NullPointerException that names the first missing resource.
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

import com.brametec.planner.widget.MobileEditText;

public final class ActivityAddRelationClientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MobileEditText mobileInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final RelativeLayout relationLayout;

  @NonNull
  public final RecyclerView relationList;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView remarkText;

  /**
   * Stores the nine references as given; bind is the caller that guarantees none of them is null.
   */
  public ActivityAddRelationClientBinding(@NonNull LinearLayout rootView,
      @NonNull Button saveButton, @NonNull MobileEditText mobileInput,
      @NonNull EditText nameInput, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull RelativeLayout relationLayout, @NonNull RecyclerView relationList,
      @NonNull TextView typeText, @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.mobileInput = mobileInput;
    this.nameInput = nameInput;
    this.toolbar = toolbar;
    this.relationLayout = relationLayout;
    this.relationList = relationList;
    this.typeText = typeText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRelationClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRelationClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done only by the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(2131492898, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRelationClientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor call and drops to the error path after the block.
    missingId: {
      id = 2131296440;
      Button saveButton = (Button) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131296883;
      // The cast requires the view with this id to be a MobileEditText or a subclass of it. A
      // plain EditText there would throw ClassCastException.
      MobileEditText mobileInput = (MobileEditText) rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = 2131296884;
      EditText nameInput = (EditText) rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created only after the null check, so ToolbarNoLineBinding.bind
      // always receives a view that was found.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297843;
      RelativeLayout relationLayout = (RelativeLayout) rootView.findViewById(id);
      if (relationLayout == null) {
        break missingId;
      }

      id = 2131297961;
      RecyclerView relationList = (RecyclerView) rootView.findViewById(id);
      if (relationList == null) {
        break missingId;
      }

      id = 2131298207;
      TextView typeText = (TextView) rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131298860;
      TextView remarkText = (TextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityAddRelationClientBinding((LinearLayout) rootView, saveButton, mobileInput,
          nameInput, binding_toolbar, relationLayout, relationList, typeText, remarkText);
    }
    // id holds the lookup that failed. For example, a missing remarkText leaves id at the last
    // value set, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
