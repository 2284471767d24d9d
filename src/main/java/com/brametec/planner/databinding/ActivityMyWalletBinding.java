/*
 * Maps a layout with a LinearLayout root to two nested bindings (an empty-state section and a
 * toolbar), a NestedScrollView, two RecyclerViews and five text views. bind checks fourteen
 * children in a fixed order and throws on the first that is missing. The card and two further text
 * views must be found but are passed to the constructor only to be dropped. Both inflate overloads
 * create the tree from one layout resource and delegate to bind, so every instance comes through
 * the same checks.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutEmptyBinding emptyState;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final ToolbarNoLineBinding toolbar;

  // The unused views must exist in the layout but are not kept.
  public ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull CardView unusedCard,
      @NonNull LayoutEmptyBinding emptyState, @NonNull ToolbarNoLineBinding toolbar,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond, @NonNull TextView textFirst,
      @NonNull TextView unusedTextFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TextView textFifth, @NonNull TextView unusedTextSecond) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the root is inflated detached. It is attached
    // only when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(2131492979, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // On any break, control leaves the block with id set to the failing lookup, and the code after
    // the block reports that ID.
    missingId: {
      // The card is checked first, so a layout missing both the card and the toolbar reports the
      // card's ID.
      id = 2131296791;
      CardView unusedCard = rootView.findViewById(id);
      if (unusedCard == null) {
        break missingId;
      }

      // The empty-state child is found as a plain View and then bound as a nested layout. That
      // inner bind runs its own checks before the toolbar here is looked up.
      id = 2131297052;
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_emptyState = LayoutEmptyBinding.bind(emptyState);

      // The toolbar uses the same ID, 2131297066, as in the other activity bindings shown, and is
      // wrapped in its own nested binding.
      id = 2131297066;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarNoLineBinding binding_toolbar = ToolbarNoLineBinding.bind(toolbar);

      id = 2131297625;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The two recycler lookups use consecutive IDs, 2131297975 and 2131297976. A missing first
      // list stops binding before the second is tried.
      id = 2131297975;
      RecyclerView recyclerFirst = rootView.findViewById(id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = 2131297976;
      RecyclerView recyclerSecond = rootView.findViewById(id);
      if (recyclerSecond == null) {
        break missingId;
      }

      // Seven text views are looked up by consecutive IDs from 2131299050 to 2131299056. The first
      // and last of the middle run, at 2131299051 and 2131299056, are required but not kept.
      id = 2131299050;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131299051;
      TextView unusedTextFirst = rootView.findViewById(id);
      if (unusedTextFirst == null) {
        break missingId;
      }

      id = 2131299052;
      TextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131299053;
      TextView textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131299054;
      TextView textFourth = rootView.findViewById(id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131299055;
      TextView textFifth = rootView.findViewById(id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131299056;
      TextView unusedTextSecond = rootView.findViewById(id);
      if (unusedTextSecond == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // parameters share the TextView type, so a swap would compile but wire the fields to the
      // wrong views.
      return new ActivityMyWalletBinding((LinearLayout) rootView, unusedCard, binding_emptyState,
          binding_toolbar, scrollView, recyclerFirst, recyclerSecond, textFirst, unusedTextFirst,
          textSecond, textThird, textFourth, textFifth, unusedTextSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
