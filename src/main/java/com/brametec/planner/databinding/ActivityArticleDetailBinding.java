/*
 * Binds the activity_article_detail layout: cover and favorite images, text views for the title,
 * author, date, origin, read count, summary, tag and recommend count, two RecyclerViews, a
 * no-comment placeholder and a custom web view, all under a toolbar. inflate builds the tree and
 * passes it to bind, which checks twenty ids in sequence and throws naming the first that is
 * absent. Every lookup is cast to its declared type on assignment, so a type mismatch in the
 * layout throws ClassCastException instead. The toolbar include is wrapped in a nested binding.
 */
package com.brametec.planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.widget.LollipopFixedWebView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ConstraintLayout found under the container id; it is the first view bind checks.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ToolbarNoLineBinding layoutToolBar;

  @NonNull
  public final ImageView mCoverImageView;

  @NonNull
  public final ImageView mFavoriteImageView;

  @NonNull
  public final LinearLayout mLlAuthorName;

  @NonNull
  public final LinearLayout mLlTagGroup;

  @NonNull
  public final LinearLayout mNoCommentLayout;

  /**
   * The binding sets no adapter or layout manager on either RecyclerView; that setup has to happen
   * after bind.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerViewComment;

  @NonNull
  public final TextView mTvArticleTitle;

  @NonNull
  public final TextView mTvAuthorName;

  @NonNull
  public final TextView mTvDate;

  @NonNull
  public final TextView mTvOrigin;

  @NonNull
  public final TextView mTvReadNum;

  @NonNull
  public final TextView mTvRecommend;

  @NonNull
  public final TextView mTvRecommendCount;

  @NonNull
  public final TextView mTvSummary;

  @NonNull
  public final TextView mTvTag;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * The parameters follow bind's lookup order, so adding or removing a view means changing bind,
   * this signature and the final call together.
   */
  public ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ToolbarNoLineBinding layoutToolBar,
      @NonNull ImageView mCoverImageView, @NonNull ImageView mFavoriteImageView,
      @NonNull LinearLayout mLlAuthorName, @NonNull LinearLayout mLlTagGroup,
      @NonNull LinearLayout mLlTempFavorite, @NonNull LinearLayout mNoCommentLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mRecyclerViewComment,
      @NonNull TextView mTvArticleTitle, @NonNull TextView mTvAuthorName,
      @NonNull TextView mTvDate, @NonNull TextView mTvOrigin, @NonNull TextView mTvReadNum,
      @NonNull TextView mTvRecommend, @NonNull TextView mTvRecommendCount,
      @NonNull TextView mTvSummary, @NonNull TextView mTvTag,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.layoutToolBar = layoutToolBar;
    this.mCoverImageView = mCoverImageView;
    this.mFavoriteImageView = mFavoriteImageView;
    this.mLlAuthorName = mLlAuthorName;
    this.mLlTagGroup = mLlTagGroup;
    this.mNoCommentLayout = mNoCommentLayout;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewComment = mRecyclerViewComment;
    this.mTvArticleTitle = mTvArticleTitle;
    this.mTvAuthorName = mTvAuthorName;
    this.mTvDate = mTvDate;
    this.mTvOrigin = mTvOrigin;
    this.mTvReadNum = mTvReadNum;
    this.mTvRecommend = mTvRecommend;
    this.mTvRecommendCount = mTvRecommendCount;
    this.mTvSummary = mTvSummary;
    this.mTvTag = mTvTag;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's root, not the parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both container and web_view reports container.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutToolBar;
      View layoutToolBar = rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // The toolbar include's own ids are checked here, before any of the article views.
      ToolbarNoLineBinding binding_layoutToolBar = ToolbarNoLineBinding.bind(layoutToolBar);

      id = R.id.mCoverImageView;
      ImageView mCoverImageView = rootView.findViewById(id);
      if (mCoverImageView == null) {
        break missingId;
      }

      id = R.id.mFavoriteImageView;
      ImageView mFavoriteImageView = rootView.findViewById(id);
      if (mFavoriteImageView == null) {
        break missingId;
      }

      id = R.id.mLlAuthorName;
      LinearLayout mLlAuthorName = rootView.findViewById(id);
      if (mLlAuthorName == null) {
        break missingId;
      }

      id = R.id.mLlTagGroup;
      LinearLayout mLlTagGroup = rootView.findViewById(id);
      if (mLlTagGroup == null) {
        break missingId;
      }

      // This id is required too: removing it from the layout makes bind throw, so the layout and
      // this lookup must change together.
      id = R.id.mLlTempFavorite;
      LinearLayout mLlTempFavorite = rootView.findViewById(id);
      if (mLlTempFavorite == null) {
        break missingId;
      }

      id = R.id.mNoCommentLayout;
      LinearLayout mNoCommentLayout = rootView.findViewById(id);
      if (mNoCommentLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // Both list views must be androidx RecyclerView instances, or these assignments fail their
      // casts.
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewComment;
      RecyclerView mRecyclerViewComment = rootView.findViewById(id);
      if (mRecyclerViewComment == null) {
        break missingId;
      }

      id = R.id.mTvArticleTitle;
      TextView mTvArticleTitle = rootView.findViewById(id);
      if (mTvArticleTitle == null) {
        break missingId;
      }

      id = R.id.mTvAuthorName;
      TextView mTvAuthorName = rootView.findViewById(id);
      if (mTvAuthorName == null) {
        break missingId;
      }

      id = R.id.mTvDate;
      TextView mTvDate = rootView.findViewById(id);
      if (mTvDate == null) {
        break missingId;
      }

      id = R.id.mTvOrigin;
      TextView mTvOrigin = rootView.findViewById(id);
      if (mTvOrigin == null) {
        break missingId;
      }

      id = R.id.mTvReadNum;
      TextView mTvReadNum = rootView.findViewById(id);
      if (mTvReadNum == null) {
        break missingId;
      }

      id = R.id.mTvRecommend;
      TextView mTvRecommend = rootView.findViewById(id);
      if (mTvRecommend == null) {
        break missingId;
      }

      id = R.id.mTvRecommendCount;
      TextView mTvRecommendCount = rootView.findViewById(id);
      if (mTvRecommendCount == null) {
        break missingId;
      }

      id = R.id.mTvSummary;
      TextView mTvSummary = rootView.findViewById(id);
      if (mTvSummary == null) {
        break missingId;
      }

      // The last TextView checked, so only web_view can be reported after it.
      id = R.id.mTvTag;
      TextView mTvTag = rootView.findViewById(id);
      if (mTvTag == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The layout must declare com.brametec.planner.widget.LollipopFixedWebView. A plain WebView
      // under this id fails the cast with ClassCastException.
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, container,
          binding_layoutToolBar, mCoverImageView, mFavoriteImageView, mLlAuthorName, mLlTagGroup,
          mLlTempFavorite, mNoCommentLayout, mRecyclerView, mRecyclerViewComment, mTvArticleTitle,
          mTvAuthorName, mTvDate, mTvOrigin, mTvReadNum, mTvRecommend, mTvRecommendCount,
          mTvSummary, mTvTag, webView);
    }
    // getResourceName turns the failing id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
