/*
 * Binds one layout whose root is a RelativeLayout, exposing its button, checkbox, three text
 * inputs, two lists and the included toolbar as typed fields. inflate inflates the layout and
 * hands the root to bind. bind looks up each child by id in order, wraps the toolbar in a
 * ToolbarNoLineBinding and constructs the instance, or throws naming the first child it cannot
 * find.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySampleRoomRecordingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReason;

  /**
   * A nested binding built from the toolbar root; bind looks it up with the same id literal that
   * the sale-funnel binding uses for its title toolbar.
   */
  @NonNull
  public final ToolbarNoLineBinding header;

  @NonNull
  public final LinearLayout linEcord;

  @NonNull
  public final RecyclerView mRecordRecycler;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCustName;

  /**
   * Same contract as bind's call: all views non-null and in this positional order. The three
   * EditText and two RecyclerView parameters are adjacent, so a swap would compile but mis-wire
   * fields.
   */
  public ActivitySampleRoomRecordingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull CheckBox checkbox, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etReason, @NonNull ToolbarNoLineBinding header,
      @NonNull LinearLayout linEcord, @NonNull RecyclerView mRecordRecycler,
      @NonNull RecyclerView rv, @NonNull TextView textView1,
      @NonNull TextView textView11, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvCustName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkbox = checkbox;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.header = header;
    this.linEcord = linEcord;
    this.mRecordRecycler = mRecordRecycler;
    this.rv = rv;
    this.tvCustName = tvCustName;
  }

  /**
   * Returns the RelativeLayout root, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleRoomRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when asked, so bind receives
   * the layout root; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivitySampleRoomRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent child in lookup order. It casts rootView to RelativeLayout only
   * at construction, so a wrong root type throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivitySampleRoomRecordingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131296439;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296485;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131296898;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = 2131296899;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = 2131296905;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = 2131297066;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so a missing toolbar is reported with this
      // layout's id rather than surfacing inside the nested binding.
      ToolbarNoLineBinding binding_header = ToolbarNoLineBinding.bind(header);

      id = 2131297469;
      LinearLayout linEcord = rootView.findViewById(id);
      if (linEcord == null) {
        break missingId;
      }

      id = 2131297929;
      RecyclerView mRecordRecycler = rootView.findViewById(id);
      if (mRecordRecycler == null) {
        break missingId;
      }

      id = 2131297971;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = 2131298630;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298631;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131298632;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131298633;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298832;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      return new ActivitySampleRoomRecordingBinding((RelativeLayout) rootView, actionButton,
          checkbox, etName, etPhone, etReason, binding_header, linEcord, mRecordRecycler, rv,
          textView1, textView11, textView2, textView3, tvCustName);
    }
    // id still holds the failed lookup's id; for example, if only the phone input is absent, the
    // message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
