/*
 * Gives typed access to the views of the article writing layout: three text views, a content
 * input, a nested toolbar, a scroll view and a recycler view. inflate builds the layout and passes
 * its root to bind; callers holding an existing view tree call bind directly. bind looks up the
 * views in a fixed order and returns an instance only once all of them are found, otherwise it
 * throws with the name of the first missing id. The constructor just stores what it is given.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ActivityArticleWriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Performs no checks of its own, so building an instance directly skips the lookups and null
   * checks that bind makes.
   */
  public ActivityArticleWriteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull EditText contentInput, @NonNull ToolbarNoLineBinding toolbar, @NonNull LinearLayout ll,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.contentInput = contentInput;
    this.toolbar = toolbar;
    this.ll = ll;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout when the instance was built.
    return rootView;
  }

  @NonNull
  public static ActivityArticleWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent; when
    // attachToParent is true the root is added by hand on the next lines, after the parent has
    // supplied its layout params.
    View root = inflater.inflate(R.layout.activity_article_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleWriteBinding bind(@NonNull View rootView) {
    // Each check leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_text;
      // The first three lookups use separate ids for the same class, so swapping those ids in the
      // layout swaps the fields without any error.
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = (TextView) rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = (EditText) rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id names an included layout; its root is handed to the nested binding, which
      // reaches the toolbar's own children.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The cast needs the androidx NestedScrollView or a subclass of it; a platform ScrollView
      // under this id throws ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayout; a different root
      // type throws ClassCastException even though every child was found.
      return new ActivityArticleWriteBinding((LinearLayout) rootView, firstText, secondText,
          thirdText, contentInput, binding_toolbar, ll, scrollView, recyclerView);
    }
    // The id still holds the last value assigned before the break, so the message names exactly
    // the lookup that failed, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
