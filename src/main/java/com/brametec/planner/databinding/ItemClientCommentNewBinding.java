/*
 * Gives typed access to a comment row whose ConstraintLayout root holds a nested layout, an avatar
 * and four text views. inflate builds the tree from a layout resource, then bind resolves six
 * children by id in order. The first child not found ends binding with an exception that names it.
 * The constructor takes seven arguments and keeps the root, the avatar and the four text views in
 * final fields.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemClientCommentNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textLikes;

  /**
   * Copies the arguments into the final fields without checks; bind passes views that all come
   * from the same root and have already been confirmed non-null.
   */
  public ItemClientCommentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentLayout, @NonNull ImageView avatar, @NonNull TextView textName,
      @NonNull TextView textContent, @NonNull TextView textTime, @NonNull TextView textLikes) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textName = textName;
    this.textContent = textContent;
    this.textTime = textTime;
    this.textLikes = textLikes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, with parent used for layout parameters; it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(2131493185, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientCommentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order: nested layout, avatar, name, content, time, likes. Because id is set before
    // each search, an exit leaves it naming the view just tried; if only the likes view is absent,
    // five lookups pass and the error names the likes view.
    missingId: {
      id = 2131296601;
      ConstraintLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = 2131297187;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131298564;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = 2131298565;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = 2131298566;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = 2131298567;
      TextView textLikes = rootView.findViewById(id);
      if (textLikes == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException after all six children have been found.
      return new ItemClientCommentNewBinding((ConstraintLayout) rootView, commentLayout, avatar,
          textName, textContent, textTime, textLikes);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
