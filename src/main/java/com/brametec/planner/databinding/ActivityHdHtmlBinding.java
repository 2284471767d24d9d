/*
 * Wraps the activity_hd_html layout, whose root must be a LinearLayout, giving typed access to
 * three image views, a progress bar, two text views and a LollipopFixedWebView. Each inflate
 * overload inflates the layout and passes its root to bind, which checks every required child in
 * order and throws on the first missing one before the constructor runs.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.LollipopFixedWebView;

public final class ActivityHdHtmlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityHdHtmlBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHdHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHdHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_hd_html, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHdHtmlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // id is assigned before every lookup, so when a null result breaks out of this block it
    // identifies the view that failed; for instance, a missing progressBar leaves id at that
    // view's value and the message shows its resource name.
    missingId: {
      id = 2131297281;
      ImageView imageView1 = rootView.findViewById(2131297281);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131297282;
      ImageView imageView2 = rootView.findViewById(2131297282);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297283;
      ImageView imageView3 = rootView.findViewById(2131297283);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297660;
      ProgressBar progressBar = rootView.findViewById(2131297660);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131298171;
      // The ConstraintLayout is required: a null result here fails binding like any other lookup.
      ConstraintLayout constraintLayout = rootView.findViewById(2131298171);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131298439;
      TextView textView1 = rootView.findViewById(2131298439);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131299004;
      TextView textView2 = rootView.findViewById(2131299004);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299172;
      // The lookup is typed to the project's own web view class, so a view of a different class
      // under this id fails the generic cast with ClassCastException.
      LollipopFixedWebView webView = rootView.findViewById(2131299172);
      if (webView == null) {
        break missingId;
      }

      return new ActivityHdHtmlBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          progressBar, constraintLayout, textView1, textView2, webView);
    }
    // Reached only by a break; getResourceName converts the recorded id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
