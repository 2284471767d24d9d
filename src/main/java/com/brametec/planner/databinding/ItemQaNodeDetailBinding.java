/*
 * Holds direct references to the child views of the item_qa_node_detail layout, so they are found
 * once instead of on every use. inflate creates the layout from R.layout.item_qa_node_detail and
 * passes the resulting root to bind. bind looks up each required child by id in a fixed order, and
 * either builds the holder or throws on the first absent view. The constructor only stores what it
 * is given, and getRoot returns the same LinearLayout that bind received. All fields are final, so
 * the references never change after bind returns.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemQaNodeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnQuestion1;

  @NonNull
  public final Button btnQuestion2;

  @NonNull
  public final Button btnQuestion3;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivQuestionTemplateOne;

  @NonNull
  public final ImageView ivQuestionTemplateThree;

  @NonNull
  public final ImageView ivQuestionTemplateTwo;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvPotentialNodeChoose;

  public ItemQaNodeDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuestion1,
      @NonNull Button btnQuestion2, @NonNull Button btnQuestion3, @NonNull EditText etInput,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivQuestionTemplateOne,
      @NonNull ImageView ivQuestionTemplateThree, @NonNull ImageView ivQuestionTemplateTwo,
      @NonNull TextView tvNodeName, @NonNull TextView tvNodeNameSelected,
      @NonNull TextView tvPotentialManage, @NonNull TextView tvPotentialNodeChoose) {
    this.rootView = rootView;
    this.btnQuestion1 = btnQuestion1;
    this.btnQuestion2 = btnQuestion2;
    this.btnQuestion3 = btnQuestion3;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.ivQuestionTemplateOne = ivQuestionTemplateOne;
    this.ivQuestionTemplateThree = ivQuestionTemplateThree;
    this.ivQuestionTemplateTwo = ivQuestionTemplateTwo;
    this.tvNodeName = tvNodeName;
    this.tvPotentialNodeChoose = tvPotentialNodeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaNodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself. With true it would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_qa_node_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout. The cast at the end runs only after all
   * twelve lookups succeed, so any other root type fails there with ClassCastException.
   */
  @NonNull
  public static ItemQaNodeDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block gives every failed lookup one exit, and break leaves id holding the id
    // just tried. A complete pass returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = 2131296438;
      Button btnQuestion1 = rootView.findViewById(id);
      if (btnQuestion1 == null) {
        break missingId;
      }

      id = 2131296448;
      Button btnQuestion2 = rootView.findViewById(id);
      if (btnQuestion2 == null) {
        break missingId;
      }

      id = 2131296458;
      Button btnQuestion3 = rootView.findViewById(id);
      if (btnQuestion3 == null) {
        break missingId;
      }

      id = 2131296919;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = 2131297237;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131297238;
      ImageView ivQuestionTemplateOne = rootView.findViewById(id);
      if (ivQuestionTemplateOne == null) {
        break missingId;
      }

      id = 2131297240;
      ImageView ivQuestionTemplateThree = rootView.findViewById(id);
      if (ivQuestionTemplateThree == null) {
        break missingId;
      }

      id = 2131297241;
      ImageView ivQuestionTemplateTwo = rootView.findViewById(id);
      if (ivQuestionTemplateTwo == null) {
        break missingId;
      }

      id = 2131298416;
      TextView tvNodeName = rootView.findViewById(id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = 2131298630;
      TextView tvNodeNameSelected = rootView.findViewById(id);
      if (tvNodeNameSelected == null) {
        break missingId;
      }

      id = 2131298631;
      TextView tvPotentialManage = rootView.findViewById(id);
      if (tvPotentialManage == null) {
        break missingId;
      }

      id = 2131298730;
      TextView tvPotentialNodeChoose = rootView.findViewById(id);
      if (tvPotentialNodeChoose == null) {
        break missingId;
      }

      return new ItemQaNodeDetailBinding((LinearLayout) rootView, btnQuestion1, btnQuestion2,
          btnQuestion3, etInput, ivAvatar, ivQuestionTemplateOne, ivQuestionTemplateThree,
          ivQuestionTemplateTwo, tvNodeName, tvNodeNameSelected, tvPotentialManage,
          tvPotentialNodeChoose);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If,
    // say, the third lookup fails, id still holds the third id and that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
