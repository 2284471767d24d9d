/*
 * Gives typed access to the views of the activity_map_scan layout, among them a Baidu MapView, a
 * RecyclerView, a SeekBar, an EditText and a nested toolbar binding. Both inflate overloads
 * inflate the layout unattached and hand the root to bind. bind resolves twenty-one required ids
 * in a fixed order and constructs the binding only when each one is found. A missing view stops
 * bind at the first gap with a NullPointerException carrying that id's resource name. The root
 * must also be a LinearLayout for the final cast in bind to pass.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.brametec.planner.R;

/**
 * Instances hold only references; no listener, adapter or map state is set up by this class.
 */
public final class ActivityMapScanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Map widget from the Baidu map SDK; this class only stores the reference and forwards no
   * lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  /**
   * Declared as a plain View, so any widget type at this id is accepted.
   */
  @NonNull
  public final View emptyView;

  /**
   * bind passes the views in the same order it looked them up, with the toolbar already wrapped in
   * its nested binding.
   */
  public ActivityMapScanBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull ConstraintLayout layoutThree,
      @NonNull EditText editText, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull LinearLayout listLayout, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight, @NonNull TextView textNine, @NonNull View emptyView) {
    this.rootView = rootView;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.editText = editText;
    this.toolbar = toolbar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.listLayout = listLayout;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.emptyView = emptyView;
  }

  /**
   * Returns the LinearLayout that bind cast the given root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching, when asked for, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the first missing view.
    int id;
    // The labeled block turns each failed check into a jump to the error path below. For example,
    // if the map view is absent, id is 2131297504 when the break runs, and the exception names
    // that resource.
    missingId: {
      id = 2131296572;
      ConstraintLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131296694;
      ConstraintLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131296702;
      ConstraintLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131296870;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the include's root is checked here; ToolbarNoLineBinding.bind is left to resolve the
      // views inside it.
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297141;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297266;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297472;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131297504;
      // The assignment casts the found view to MapView, so a view of another class at this id
      // fails with ClassCastException rather than the missing-view message.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131297964;
      // Typed locals such as this RecyclerView work the same way: a wrong widget class at a
      // matching id throws ClassCastException instead of reaching the break.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298011;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131298215;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298326;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298408;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298436;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298838;
      TextView textFive = rootView.findViewById(id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298912;
      TextView textSix = rootView.findViewById(id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131298913;
      TextView textSeven = rootView.findViewById(id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131298950;
      TextView textEight = rootView.findViewById(id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131299008;
      TextView textNine = rootView.findViewById(id);
      if (textNine == null) {
        break missingId;
      }

      id = 2131299113;
      // Last of the twenty-one checks; reaching the return below means every lookup succeeded.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here even
      // when every child was found.
      return new ActivityMapScanBinding((LinearLayout) rootView, layoutOne, layoutTwo, layoutThree,
          editText, binding_toolbar, imageOne, imageTwo, listLayout, mapView, recyclerView,
          seekBar, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight,
          textNine, emptyView);
    }
    // Runs only after a break, so id is the first id that findViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
