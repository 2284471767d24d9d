/*
 * Gives typed access to a story row. The LinearLayout root holds three images, two nested layouts,
 * a RecyclerView and seven text views. inflate creates the tree from one layout resource and
 * passes it to bind. bind checks all fourteen children in a fixed order before building anything.
 * The first absent child ends binding with an exception that carries its resource name, so a
 * binding, once built, has every reference in place.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemBuyStoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout panel;

  /**
   * Only the RecyclerView instance is held here; the binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLikes;

  @NonNull
  public final TextView textComments;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textStatus;

  /**
   * Stores each argument as given, without checks. The static bind below is the path that ensures
   * all fourteen views are non-null and come from the same root.
   */
  public ItemBuyStoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView image, @NonNull ImageView cover, @NonNull LinearLayout container,
      @NonNull RelativeLayout panel, @NonNull RecyclerView list, @NonNull TextView textName,
      @NonNull TextView textDate, @NonNull TextView textContent, @NonNull TextView textLikes,
      @NonNull TextView textComments, @NonNull TextView textShare, @NonNull TextView textTag,
      @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.cover = cover;
    this.container = container;
    this.panel = panel;
    this.list = list;
    this.textName = textName;
    this.textDate = textDate;
    this.textContent = textContent;
    this.textLikes = textLikes;
    this.textComments = textComments;
    this.textShare = textShare;
    this.textTag = textTag;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the row while still letting parent shape its layout
    // parameters; when attachToParent is true the root is added to parent and then bound like any
    // other.
    View root = inflater.inflate(2131493178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The fourteen lookups run top to bottom: the images, the two layouts, the list, then the
    // seven text views. Each one overwrites id before searching, so the value left at a break
    // always belongs to the lookup that failed. For example, if the date and status views are both
    // missing, the date view is reported because it comes first.
    missingId: {
      id = 2131297198;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297292;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131297294;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131297416;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131297887;
      RelativeLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = 2131297932;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131298540;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = 2131298541;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = 2131298542;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = 2131298543;
      TextView textLikes = rootView.findViewById(id);
      if (textLikes == null) {
        break missingId;
      }

      id = 2131298544;
      TextView textComments = rootView.findViewById(id);
      if (textComments == null) {
        break missingId;
      }

      id = 2131298604;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = 2131298605;
      TextView textTag = rootView.findViewById(id);
      if (textTag == null) {
        break missingId;
      }

      id = 2131298606;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Several share a type, such
      // as three ImageViews and seven TextViews, so swapping two of them would still compile but
      // would wire the wrong view to a field.
      return new ItemBuyStoryBinding((LinearLayout) rootView, avatar, image, cover, container,
          panel, list, textName, textDate, textContent, textLikes, textComments, textShare, textTag,
          textStatus);
    }
    // Reaching this point means the labelled block was left early, so id holds the first missing
    // child; getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
