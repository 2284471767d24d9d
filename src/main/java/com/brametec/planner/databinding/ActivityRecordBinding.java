/*
 * Binds the views of the activity_record layout into final fields. These include several
 * ConstraintLayouts, text views, a LinearLayout, and two included subtrees: include2 is wrapped by
 * LayoutRefreshBinding and include3 by ToolbarNoLineBinding. The inflate overloads build the tree
 * and pass its root to bind. bind looks up every required id in order, collects the found views
 * into locals, and hands them to the constructor by position. If any lookup returns null, bind
 * throws with the first missing id's resource name instead of returning a partial binding.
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

import com.brametec.planner.R;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  /**
   * Holds the LayoutRefreshBinding made from the include2 subtree, giving access to that subtree's
   * own views.
   */
  @NonNull
  public final LayoutRefreshBinding include2;

  @NonNull
  public final ToolbarNoLineBinding include3;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvUnion2;

  @NonNull
  public final TextView tvUnion3;

  /**
   * Only stores its arguments; there is no validation here, so callers outside bind are
   * responsible for passing real views.
   */
  public ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout cl4, @NonNull LayoutRefreshBinding include2,
      @NonNull ToolbarNoLineBinding include3, @NonNull LinearLayout ll, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvUnion2, @NonNull TextView tvUnion3) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.include2 = include2;
    this.include3 = include3;
    this.ll = ll;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvUnion2 = tvUnion2;
    this.tvUnion3 = tvUnion3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is the view bind inspects; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so attachToParent true with a null parent cannot succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing, because
      // the first null stops the search.
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = 2131296576;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = 2131296577;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = 2131296578;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl4;
      ConstraintLayout cl4 = rootView.findViewById(id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      // Runs only once include2 is known to exist; exceptions from LayoutRefreshBinding.bind leave
      // this method directly.
      LayoutRefreshBinding binding_include2 = LayoutRefreshBinding.bind(include2);

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // The include3 subtree is bound the same way, after include2, so a failure in include2 stops
      // before include3 is searched.
      ToolbarNoLineBinding binding_include3 = ToolbarNoLineBinding.bind(include3);

      id = 2131297474;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = 2131298359;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_union2;
      TextView tvUnion2 = rootView.findViewById(id);
      if (tvUnion2 == null) {
        break missingId;
      }

      id = R.id.tv_union3;
      TextView tvUnion3 = rootView.findViewById(id);
      if (tvUnion3 == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, and the constructor matches the arguments by position, not by name.
      return new ActivityRecordBinding((LinearLayout) rootView, cl, cl1, cl2, cl3, cl4,
          binding_include2, binding_include3, ll, tv, tv1, tvContent1, tvContent2, tvContent3,
          tvUnion2, tvUnion3);
    }
    // Example: with tv_content2 absent, id equals R.id.tv_content2 when the block is left, so the
    // message names it, and tv_content3 and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
