/*
 * Gives typed access to a client question row. The LinearLayout root holds a ConstraintLayout and
 * several text views. inflate creates the row from a layout resource and passes it to bind. bind
 * checks ten children in a fixed order, and a missing one stops it with an exception that names
 * it. When every lookup succeeds, bind calls the eleven-argument constructor, which fills the
 * final fields; each field then holds one of the views bind found.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemClientAskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textStatus;

  /**
   * Assigns the arguments to the fields as given and does not check them. bind is the path that
   * guarantees each argument is non-null and taken from the same root.
   */
  public ItemClientAskBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout content,
      @NonNull TextView textTitle, @NonNull TextView textQuestion, @NonNull TextView textAnswer,
      @NonNull TextView textTime, @NonNull TextView textName, @NonNull TextView textCount,
      @NonNull TextView textTag, @NonNull TextView textStatus, @NonNull TextView textStatus2) {
    this.rootView = rootView;
    this.content = content;
    this.textTitle = textTitle;
    this.textQuestion = textQuestion;
    this.textAnswer = textAnswer;
    this.textTime = textTime;
    this.textName = textName;
    this.textCount = textCount;
    this.textTag = textTag;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it does not attach the row; parent only supplies layout
    // parameters. When attachToParent is true the root is added to parent here, before binding.
    View root = inflater.inflate(2131493184, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Ten lookups share one id variable: content, title, question, answer, time, name, count, tag
    // and two status views. A break leaves id at the failing lookup, so only the first missing
    // view is reported. For example, with the title and the last status view both gone, the error
    // names the title.
    missingId: {
      id = 2131296600;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = 2131298556;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131298557;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      id = 2131298558;
      TextView textAnswer = rootView.findViewById(id);
      if (textAnswer == null) {
        break missingId;
      }

      id = 2131298559;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = 2131298560;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = 2131298561;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = 2131298618;
      TextView textTag = rootView.findViewById(id);
      if (textTag == null) {
        break missingId;
      }

      id = 2131298619;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = 2131298620;
      TextView textStatus2 = rootView.findViewById(id);
      if (textStatus2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The constructor's TextView
      // arguments all share one type, so their order here decides which view lands in which field.
      return new ItemClientAskBinding((LinearLayout) rootView, content, textTitle, textQuestion,
          textAnswer, textTime, textName, textCount, textTag, textStatus, textStatus2);
    }
    // The numeric id is turned into its resource name here, so the exception text says which view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
