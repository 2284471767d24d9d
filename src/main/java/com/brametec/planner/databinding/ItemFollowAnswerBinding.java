/*
 * Binds the item_follow_answer layout, whose whole tree is a single TextView, so the binding holds
 * that one view twice: as root and as textView1.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

import java.util.Objects;

public final class ItemFollowAnswerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView1;

  public ItemFollowAnswerBinding(@NonNull TextView rootView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the TextView itself rather than parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.item_follow_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowAnswerBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is "rootView". A root that is not a
    // TextView fails instead at the cast below, with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    // The root view is itself the bound text view.
    TextView textView1 = (TextView) rootView;

    return new ItemFollowAnswerBinding(textView1, textView1);
  }
}
