/*
 * Binds the info container and four text views of the map scan item, under a ConstraintLayout
 * root. inflate builds R.layout.item_map_scan without attaching it, adds it to a parent if asked,
 * and hands the root to bind. bind checks five ids in order and throws, naming the first one that
 * is absent. distanceText is read from scanInfoText, and nameText and statusText are read from ids
 * with a map prefix.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;

public final class ItemMapScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView statusText;

  public ItemMapScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView addressText, @NonNull TextView distanceText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item rather than the parent, while a non-null parent
    // still provides the layout params.
    View root = inflater.inflate(R.layout.item_map_scan, parent, false);
    // The item is added only when asked, so the parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If the first lookup fails, id is R.id.infoLayout. If all five pass, the method returns
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.infoLayout;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mapNameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // The view found under scanInfoText becomes distanceText. It must be a TextView, or the
      // assignment throws ClassCastException.
      id = R.id.scanInfoText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.mapStatusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemMapScanBinding((ConstraintLayout) rootView, infoLayout, nameText, addressText,
          distanceText, statusText);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
