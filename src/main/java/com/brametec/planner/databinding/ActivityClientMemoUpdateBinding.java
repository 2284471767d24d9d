/*
 * Wires the views of the activity_client_memo_update layout into typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds the text view, the memo
 * NoEmojiEditText and the included toolbar, wraps the toolbar in its own ToolbarHasLineBinding,
 * and then constructs the holder. Callers place the tree through getRoot and read the fields after
 * that.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.NoEmojiEditText;

public final class ActivityClientMemoUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final NoEmojiEditText memoEditText;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  public ActivityClientMemoUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull NoEmojiEditText memoEditText,
      @NonNull ToolbarHasLineBinding toolbar) {
    this.rootView = rootView;
    this.textView = textView;
    this.memoEditText = memoEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientMemoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientMemoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, so bind always
    // receives the layout's own top view; attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.activity_client_memo_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientMemoUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.memo_edit_text;
      NoEmojiEditText memoEditText = rootView.findViewById(id);
      if (memoEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id marks the root of an included layout; the nested binding looks up that
      // layout's own children and throws its own exception if one is absent.
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ActivityClientMemoUpdateBinding((ConstraintLayout) rootView, textView,
          memoEditText, binding_toolbar);
    }
    // id still holds the last id tried, so a missing memo_edit_text yields a message ending in its
    // full resource name, of the form package:id/memo_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
