/*
 * View binding for a layout with a button, three text inputs, a toolbar, three images, a relative
 * layout, a recycler view and six text views. inflate builds the tree and passes it to bind. bind
 * resolves eighteen ids in a fixed order, including two linear layouts that must also be present.
 * It returns a binding only if every view is found and the root is a ConstraintLayout; otherwise
 * it throws.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class ActivityAddBuyStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final ToolbarHasLineBinding toolbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout18;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Assigns each received view to its field; every argument is non-null when called from bind,
   * which aborts on the first missing view.
   */
  public ActivityAddBuyStoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText editText,
      @NonNull EditText editText2, @NonNull EditText editText3, @NonNull ToolbarHasLineBinding toolbar,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout l2, @NonNull LinearLayout llVideo,
      @NonNull RelativeLayout relativeLayout18, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.toolbar = toolbar;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout18 = relativeLayout18;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBuyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout params come from the layout file
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBuyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's own R class, named in full because the imported R is the
    // picture library's.
    View root = inflater.inflate(com.brametec.planner.R.layout.activity_add_buy_story, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBuyStoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // break missingId leaves this labeled block and skips the return below, so control falls
    // through to the throw.
    missingId: {
      id = 2131296411;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131296867;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131296868;
      EditText editText2 = rootView.findViewById(id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296869;
      EditText editText3 = rootView.findViewById(id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are bound by ToolbarHasLineBinding.bind; this block only checks
      // that the toolbar view itself exists.
      ToolbarHasLineBinding binding_toolbar = ToolbarHasLineBinding.bind(toolbar);

      id = R.id.iv_video;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297292;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297294;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297358;
      LinearLayout l2 = rootView.findViewById(id);
      if (l2 == null) {
        break missingId;
      }

      id = 2131297486;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = 2131297844;
      RelativeLayout relativeLayout18 = rootView.findViewById(id);
      if (relativeLayout18 == null) {
        break missingId;
      }

      id = 2131297897;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // TextView fields are filled in lookup order textView, textView10, textView11, textView7,
      // textView8, textView9, so the numeric suffixes do not follow the order of the ids.
      id = 2131298208;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131298209;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131298213;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131298388;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131299028;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131299029;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; binding any other root throws
      // ClassCastException.
      return new ActivityAddBuyStoryBinding((ConstraintLayout) rootView, button,
          editText, editText2, editText3, binding_toolbar, imageView, imageView2, imageView3, l2,
          llVideo, relativeLayout18, recyclerView, textView, textView10, textView11, textView7,
          textView8, textView9);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name for the
    // message and throws Resources.NotFoundException if the id itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
