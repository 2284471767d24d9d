/*
 * Binds the views of a swipeable mail list row whose root is a SwipeLayout from the
 * com.daimajia.swipe library. inflate creates R.layout.item_mail_list without attaching it, adds
 * it to a parent if asked, and passes the root to bind. bind finds three action buttons, three
 * layouts, the avatar image and five text views by id, throwing on the first id it cannot find. It
 * does not look up swipeLayout; it reuses the root itself, so rootView and swipeLayout are the
 * same object.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.brametec.planner.R;

public final class ItemMailListBinding implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final Button replyButton;

  @NonNull
  public final Button forwardButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView countText;

  /**
   * swipeLayout is taken as its own parameter, but bind passes the same SwipeLayout here as it
   * does for rootView.
   */
  public ItemMailListBinding(@NonNull SwipeLayout rootView, @NonNull Button replyButton,
      @NonNull Button forwardButton, @NonNull Button deleteButton,
      @NonNull ConstraintLayout extraContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView avatarImage, @NonNull RelativeLayout actionLayout,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView senderText,
      @NonNull TextView subjectText, @NonNull TextView timeText, @NonNull TextView previewText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.replyButton = replyButton;
    this.forwardButton = forwardButton;
    this.deleteButton = deleteButton;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.actionLayout = actionLayout;
    this.swipeLayout = swipeLayout;
    this.senderText = senderText;
    this.subjectText = subjectText;
    this.timeText = timeText;
    this.previewText = previewText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, so bind gets the row itself even when a parent supplies the
    // layout params.
    View root = inflater.inflate(R.layout.item_mail_list, parent, false);
    // The row is added by hand only when asked, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block routes every failed lookup to the throw below, with id naming the view
    // that failed. Finishing all twelve lookups returns from inside the block.
    missingId: {
      id = R.id.replyButton;
      Button replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      Button forwardButton = rootView.findViewById(id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.extraContainer;
      ConstraintLayout extraContainer = rootView.findViewById(id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      RelativeLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      // There is no id lookup here, because the root itself is the swipe layout. This cast runs
      // before the text lookups, so a root that is not a SwipeLayout throws ClassCastException
      // rather than the missing-view exception.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.senderText;
      TextView senderText = rootView.findViewById(id);
      if (senderText == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = rootView.findViewById(id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.previewText;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      // countText is read from mailCountText, so the id differs from the field name.
      id = R.id.mailCountText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail once that one has succeeded.
      return new ItemMailListBinding((SwipeLayout) rootView, replyButton, forwardButton,
          deleteButton, extraContainer, contentLayout, avatarImage, actionLayout, swipeLayout,
          senderText, subjectText, timeText, previewText, countText);
    }
    // The resource name of the first missing id goes into the message, so a layout mismatch shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
