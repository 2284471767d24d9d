/*
 * Gives typed access to the views of the activity_resources_swap_upload layout. inflate builds the
 * view tree and hands its root to bind, which looks up eleven required views by id in a fixed
 * order, turning the toolbar view into a nested binding before the rest. The first absent id ends
 * the lookups with a NullPointerException naming it; otherwise the constructor stores every
 * reference in a final field. Containers and the views inside them, such as the region row and its
 * text, are bound as separate fields.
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

/**
 * View binding for activity_resources_swap_upload: the root LinearLayout and the views its callers use.
 */
public final class ActivityResourcesSwapUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding built from the toolbar view, not the raw view; the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarNoLineBinding toolbar;

  @NonNull
  public final TextView tvNotice;

  /**
   * The region row container and tvRegion below are separate lookups, so a layout change that
   * drops either one breaks bind.
   */
  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final EditText etGroupName;

  /**
   * Bound alongside ivQrCode, so the container and the image can each be reached directly without
   * walking the hierarchy.
   */
  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvDownloadTimes;

  @NonNull
  public final Button btnBuyTimes;

  @NonNull
  public final Button btnSubmit;

  /**
   * Parameter order must match the argument order in bind; several neighbours share a type, such
   * as the two Buttons, so a swap would still compile.
   */
  public ActivityResourcesSwapUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarNoLineBinding toolbar, @NonNull TextView tvNotice,
      @NonNull LinearLayout llRegion, @NonNull TextView tvRegion, @NonNull EditText etGroupName,
      @NonNull LinearLayout llQrCode, @NonNull ImageView ivQrCode, @NonNull TextView tvMobile,
      @NonNull TextView tvDownloadTimes, @NonNull Button btnBuyTimes, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.llRegion = llRegion;
    this.tvRegion = tvRegion;
    this.etGroupName = etGroupName;
    this.llQrCode = llQrCode;
    this.ivQrCode = ivQrCode;
    this.tvMobile = tvMobile;
    this.tvDownloadTimes = tvDownloadTimes;
    this.btnBuyTimes = btnBuyTimes;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesSwapUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until a container
    // adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesSwapUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root is returned rather than the parent;
    // attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_resources_swap_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesSwapUploadBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that comes back null breaks out of this block to the throw; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      // Lookups run in layout field order, so the first missing id wins: if both tv_region and
      // btn_submit are absent, the message names tv_region.
      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = rootView.findViewById(id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_download_times;
      TextView tvDownloadTimes = rootView.findViewById(id);
      if (tvDownloadTimes == null) {
        break missingId;
      }

      id = R.id.btn_buy_times;
      Button btnBuyTimes = rootView.findViewById(id);
      if (btnBuyTimes == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and runs only once all eleven lookups
      // have succeeded.
      return new ActivityResourcesSwapUploadBinding((LinearLayout) rootView, binding_toolbar,
          tvNotice, llRegion, tvRegion, etGroupName, llQrCode, ivQrCode, tvMobile, tvDownloadTimes,
          btnBuyTimes, btnSubmit);
    }
    // id still holds the failing lookup's id here, and getResourceName turns it into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
