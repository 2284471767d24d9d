/*
 * Binds activity_article_forward, a send button, a text field and a toolbar under a LinearLayout
 * root. inflate builds the tree and optionally attaches it, then bind looks up the three ids in
 * order and throws naming the first one that is absent.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityArticleForwardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText sendEditText;

  @NonNull
  public final ToolbarNoLineBinding layoutToolBar;

  /**
   * The parameters follow bind's lookup order, with the toolbar binding last.
   */
  public ActivityArticleForwardBinding(@NonNull LinearLayout rootView,
      @NonNull Button sendButton, @NonNull EditText sendEditText,
      @NonNull ToolbarNoLineBinding layoutToolBar) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.sendEditText = sendEditText;
    this.layoutToolBar = layoutToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_article_forward, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleForwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sendButton;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendEditText;
      EditText sendEditText = rootView.findViewById(id);
      if (sendEditText == null) {
        break missingId;
      }

      // The toolbar is checked last, so its absence is reported only when both send views exist.
      id = R.id.layoutToolBar;
      View layoutToolBar = rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar include's own ids and may throw for them.
      ToolbarNoLineBinding binding_layoutToolBar = ToolbarNoLineBinding.bind(layoutToolBar);

      // The layout root must be a LinearLayout for this cast.
      return new ActivityArticleForwardBinding((LinearLayout) rootView, sendButton, sendEditText,
          binding_layoutToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
