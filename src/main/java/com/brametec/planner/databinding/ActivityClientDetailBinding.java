/*
 * Binds the client-detail screen, whose root is a LinearLayout, to typed fields. These cover its
 * buttons, state icons and texts, an indicator, a pager, a tag flow layout, a nested toolbar
 * binding and a divider view. bind looks up eighteen ids in a fixed order, counting the toolbar.
 * It calls the constructor only when every id is found, and otherwise throws a
 * NullPointerException naming the first absent one. The inflate methods create the layout and pass
 * its root to bind.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brametec.planner.R;
import com.brametec.planner.widget.FlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityClientDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button button4;

  @NonNull
  public final ImageView clientStateIcon;

  @NonNull
  public final TextView clientStateTxt;

  @NonNull
  public final TextView expirationTxt;

  /**
   * Typed as MagicIndicator, so the view under expire_circle must be that class or a subclass of
   * it.
   */
  @NonNull
  public final MagicIndicator expireCircle;

  @NonNull
  public final TextView fileShareTxt;

  @NonNull
  public final ImageView fileStateInDicator;

  @NonNull
  public final TextView fileStateTxt;

  @NonNull
  public final Button groupShare;

  @NonNull
  public final TextView keyShareTxt;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FlowLayout tagsLayer;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  /**
   * Kept as a plain View, so any view type placed under vertical_line is accepted.
   */
  @NonNull
  public final View verticalLine;

  // editClient and expirationTime are checked by bind() but not kept.
  public ActivityClientDetailBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button button4,
      @NonNull ImageView clientStateIcon, @NonNull TextView clientStateTxt,
      @NonNull LinearLayout editClient, @NonNull RelativeLayout expirationTime,
      @NonNull TextView expirationTxt, @NonNull MagicIndicator expireCircle,
      @NonNull TextView fileShareTxt, @NonNull ImageView fileStateInDicator,
      @NonNull TextView fileStateTxt, @NonNull Button groupShare, @NonNull TextView keyShareTxt,
      @NonNull ViewPager pager, @NonNull FlowLayout tagsLayer, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull View verticalLine) {
    // All fields are final and set only here, so a binding always points at the views it was built
    // with.
    this.rootView = rootView;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.button4 = button4;
    this.clientStateIcon = clientStateIcon;
    this.clientStateTxt = clientStateTxt;
    this.expirationTxt = expirationTxt;
    this.expireCircle = expireCircle;
    this.fileShareTxt = fileShareTxt;
    this.fileStateInDicator = fileStateInDicator;
    this.fileStateTxt = fileStateTxt;
    this.groupShare = groupShare;
    this.keyShareTxt = keyShareTxt;
    this.pager = pager;
    this.tagsLayer = tagsLayer;
    this.toolbar = toolbar;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, which requires a non-null parent whenever
    // it is true.
    View root = inflater.inflate(R.layout.activity_client_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and the first failure ends the block with id set to that
    // view's id.
    missingId: {
      // The button field is found under client_detail_button, while button4 has an id of its own.
      id = R.id.client_detail_button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.client_state_icon;
      ImageView clientStateIcon = rootView.findViewById(id);
      if (clientStateIcon == null) {
        break missingId;
      }

      id = R.id.client_state_txt;
      TextView clientStateTxt = rootView.findViewById(id);
      if (clientStateTxt == null) {
        break missingId;
      }

      // Although this view is not kept, it is still required, and its absence makes bind fail with
      // this id.
      id = R.id.edit_client;
      LinearLayout editClient = rootView.findViewById(id);
      if (editClient == null) {
        break missingId;
      }

      id = R.id.expiration_time;
      RelativeLayout expirationTime = rootView.findViewById(id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.expiration_txt;
      TextView expirationTxt = rootView.findViewById(id);
      if (expirationTxt == null) {
        break missingId;
      }

      id = R.id.expire_circle;
      // findViewById's result is cast when it is assigned, so a view of another class under this
      // id throws a ClassCastException rather than reaching the null check.
      MagicIndicator expireCircle = rootView.findViewById(id);
      if (expireCircle == null) {
        break missingId;
      }

      id = R.id.file_share_txt;
      TextView fileShareTxt = rootView.findViewById(id);
      if (fileShareTxt == null) {
        break missingId;
      }

      // The id file_state_in_dicator and the field fileStateInDicator share this spelling, so a
      // rename must change both.
      id = R.id.file_state_in_dicator;
      ImageView fileStateInDicator = rootView.findViewById(id);
      if (fileStateInDicator == null) {
        break missingId;
      }

      id = R.id.file_state_txt;
      TextView fileStateTxt = rootView.findViewById(id);
      if (fileStateTxt == null) {
        break missingId;
      }

      id = R.id.group_share;
      Button groupShare = rootView.findViewById(id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.key_share_txt;
      TextView keyShareTxt = rootView.findViewById(id);
      if (keyShareTxt == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tags_layer;
      FlowLayout tagsLayer = rootView.findViewById(id);
      if (tagsLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked for null before the nested ToolbarNoLineBinding.bind call, so a
      // missing toolbar is reported under its own id.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type throws a
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityClientDetailBinding((LinearLayout) rootView, button, constraintLayout,
          button4, clientStateIcon, clientStateTxt, editClient, expirationTime, expirationTxt,
          expireCircle, fileShareTxt, fileStateInDicator, fileStateTxt, groupShare, keyShareTxt,
          pager, tagsLayer, binding_toolbar, verticalLine);
    }
    // Converts the failed numeric id to its resource name. For example, a missing pager yields a
    // message ending in the name for pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
