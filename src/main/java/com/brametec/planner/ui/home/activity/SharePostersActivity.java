/*
 * Shows poster categories as a vertical title list and the posters of the chosen one in a
 * two-column grid, with a trailing "-1" entry for the user's own posters. showPosterTypes builds
 * the titles and starts the first load. loadPosters picks the presenter call by typeId and page,
 * and showPosters replaces the grid on page 1 and appends on later pages. typeId, page and token
 * are shared by every load, so a tab tap or reload must set them before calling loadPosters. Edit
 * mode for the "-1" list is switched by setPanelVisible, and the delete and select-all buttons act
 * on that mode.
 */
package com.brametec.planner.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySharePostersBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.PosterAdapter;
import com.brametec.planner.ui.home.adapter.PosterTitleAdapter;
import com.brametec.planner.ui.home.bean.PosterListBean;
import com.brametec.planner.ui.home.bean.PosterTypeBean;
import com.brametec.planner.ui.home.presenter.SharePostersPresenter;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;
import app.home.PosterView;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class SharePostersActivity extends BaseActivity<PosterView, SharePostersPresenter> implements PosterView {

    /**
     * Assigned in getViewBinding, which must run before initView reads any child view from it.
     */
    public ActivitySharePostersBinding binding;
    public ConstraintLayout toolbarLayout, actionPanel, bottomBar;
    public TextView titleView, emptyView, selectAllText;
    public RecyclerView titleRecyclerView, posterRecyclerView;
    public PosterTitleAdapter titleAdapter;
    public PosterAdapter posterAdapter;
    public SmartRefreshLayout refreshLayout;
    public TranslateAnimation showAnimation, hideAnimation;

    /**
     * One-based page of the current list; loadPosters(true) resets it to 1 and onLoadMore raises
     * it.
     */
    public int page = 1;
    /**
     * typeId is the selected category id, with "-1" meaning the user's own posters; posterCode is
     * set in showError and sent to MakePosterActivity as the "acode" extra.
     */
    public String token, typeId, posterCode;
    /**
     * Category list from showPosterTypes, with the "-1" entry appended last; positions match the
     * title adapter's rows.
     */
    public List<PosterTypeBean.TypesBean> types = new ArrayList<>();

    @Override
    public SharePostersPresenter createPresenter() {
        return new SharePostersPresenter(this);
    }

    @Override
    public void initView() {
        toolbarLayout = binding.toolbarBinding.firstLayout;
        titleView = binding.toolbarBinding.subtitleView;
        titleRecyclerView = binding.secondRecycler;
        selectAllText = binding.fourthText;
        emptyView = binding.thirdText;
        bottomBar = binding.firstLayout;
        actionPanel = binding.secondLayout;
        refreshLayout = binding.refreshLayout;
        posterRecyclerView = binding.firstRecycler;
        selectAllText = binding.firstText;

        toolbarLayout.setOnClickListener(this::onClick);
        emptyView.setOnClickListener(this::onClick);
        binding.thirdLayout.setOnClickListener(this::onClick);
        selectAllText.setOnClickListener(this::onClick);
        binding.secondText.setOnClickListener(this::onClick);

        titleView.setText(R.string.share_posters);
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Two columns, and the item decoration gets the same column count as its first argument.
        posterRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        posterRecyclerView.addItemDecoration(new MyGridItemDecoration2(2, 5));
        initRefresh();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivitySharePostersBinding.inflate(getLayoutInflater());
    }

    public void initRefresh() {
        // Pull-to-refresh is off, so the only paging is load-more through the footer.
        refreshLayout.setEnableRefresh(false);
        BallPulseFooter refreshFooter = new BallPulseFooter(App.getAppContext());
        refreshFooter.setAnimatingColor(ResUtils.getColor(R.color.action_bar));
        refreshLayout.setRefreshFooter(refreshFooter);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Retry reloads only the categories; showPosterTypes then loads the first category's
        // posters.
        presenter.loadPosterTypes(token);
    }

    @Override
    public void initData() {
        // The app token is stored here, and every presenter call here sends it as the api
        // token.
        token = App.getInstance().getToken();
        posterAdapter = new PosterAdapter(this);
        posterRecyclerView.setAdapter(posterAdapter);
        posterAdapter.setListener(this::resetSelectAllText);
        presenter.loadPosterTypes(token);
        // The saved planner id plus "_planner" is the key sent to loadAcode, e.g. id 42 gives
        // "42_planner".
        String planId = SharedPrefsUtils.getString2("planner_id", "");
        presenter.loadAcode(planId + "_planner");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the MakePosterActivity launch in onClick; the list is reloaded
        // from page 1 only while the "-1" tab is selected, after leaving edit mode.
        if (requestCode == 0 && Activity.RESULT_OK == resultCode) {// 刷新海报列表
            if (TextUtils.equals("-1", typeId)) {
                setPanelVisible(false);
                loadPosters(true);
            }
        }
    }

    @Override
    public void hideRefresh() {
        // Any hideRefresh call restarts the current list from page 1 with the progress dialog.
        loadPosters(true);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.firstLayout) {
            finish();
        } else if (v.getId() == R.id.thirdText_098d) {
            // Switches the adapter's edit mode and the sliding action panel together.
            if (posterAdapter.isEditMode()) {
                setPanelVisible(false);
            } else {
                setPanelVisible(true);
            }
        } else if (v.getId() == R.id.thirdLayout_01bc) {
            // checkCompanyAccess gates the launch, and request code 0 leads to the reload in
            // onActivityResult.
            if (checkCompanyAccess()) {
                startActivityForResult(new Intent(this, MakePosterActivity.class).putExtra("acode", posterCode), 0);
            }
        } else if (v.getId() == R.id.firstText_098b) {
            // The label is chosen from the state before the toggle: when all are selected it
            // becomes "全选" and the adapter then clears the selection, and the other way round.
            if (posterAdapter.isAllSelected()) {
                selectAllText.setText("全选");
            } else {
                selectAllText.setText("取消全选");
            }
            posterAdapter.setAllSelected(!posterAdapter.isAllSelected());
        } else if (v.getId() == R.id.secondText_098c) {// 删除
            // Sends the ids currently selected in the adapter along with the token.
            presenter.deletePoster(token, posterAdapter.getSelectedIds());
        }
    }

    /**
     * 初始化标题分类
     */
    @Override
    public void showPosterTypes(List<PosterTypeBean.TypesBean> typesBeans) {
        types = typesBeans;
        // The "-1" entry always goes last in the passed list, so an empty category list leaves it
        // as the first and only tab.
        types.add(new PosterTypeBean.TypesBean("-1", "我的海报"));
        // The first tab is the starting selection and its posters load at once.
        typeId = types.get(0).getType_id();
        loadPosters(true);
        titleAdapter = new PosterTitleAdapter(types);
        titleRecyclerView.setAdapter(titleAdapter);
        // A tap selects the title, scrolls the grid to the top and reloads the tapped category
        // from page 1.
        titleRecyclerView.addOnItemTouchListener(new OnItemTouchListener(titleRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                titleAdapter.setSelectedPosition(position);
                posterRecyclerView.scrollToPosition(0);

                typeId = types.get(position).getType_id();
                // Only the "-1" tab shows the bottom bar and marks adapter items as the user's
                // own; other tabs hide the bar and edit toggle and leave edit mode.
                if (TextUtils.equals("-1", typeId)) {
                    bottomBar.setVisibility(View.VISIBLE);
                    posterAdapter.setMine(true);
                } else {
                    bottomBar.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    posterAdapter.setMine(false);
                    setPanelVisible(false);
                }
                loadPosters(true);
            }
        });
        showSuccessView();
    }

    public final void setPanelVisible(boolean visible) {
        if (visible) {
            posterAdapter.setEditMode(true);
            emptyView.setText(R.string.str_cancel);
            // Each animation is built on first use and reused after that.
            if (showAnimation == null) {
                // Slides the panel up from one own height below its place: Y goes from 1.0 to 0.0
                // of its height over 300 ms.
                showAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                showAnimation.setDuration(300);
            }
            actionPanel.startAnimation(showAnimation);
            actionPanel.setVisibility(View.VISIBLE);
        } else {
            posterAdapter.setEditMode(false);
            emptyView.setText(R.string.str_confirm);
            if (hideAnimation == null) {
                // The reverse of the show animation: Y goes from 0.0 to 1.0 of the panel's height,
                // sliding it down over 300 ms.
                hideAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                hideAnimation.setDuration(300);
            }
            actionPanel.startAnimation(hideAnimation);
            actionPanel.setVisibility(View.GONE);
        }
    }

    /**
     * 加载海报列表
     */
    public final void loadPosters(boolean reload) {
        // A reload starts from page 1 with the progress dialog; load-more keeps the raised page
        // and shows only the footer.
        if (reload) {
            page = 1;
            showProgress("");
        }
        // "-1" uses the user's own list call, which takes no type; any other id loads that
        // category.
        if (TextUtils.equals("-1", typeId)) {
            presenter.loadPosterList(token, page);
        } else {
            presenter.loadPosters(token, typeId, page);
        }
    }

    @Override
    public void appendPosters(List<PosterListBean.PosterBean> posters) {
        showPosters(posters);
    }

    @Override
    public void showPosters(List<PosterListBean.PosterBean> posters, String acode) {
        showPosters(posters);
        // The edit toggle (emptyView) is shown only when this result has items.
        if (posters != null && !posters.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示海报列表
     */
    public final void showPosters(List<PosterListBean.PosterBean> posters) {
        dismissProgressDialog();
        // A null or empty result leaves the adapter's items as they are on later pages, and
        // clears them on page 1. The result and page still go to RefreshHelper.
        if (posters != null && !posters.isEmpty()) {
            // page is read here, so it must still hold the page that was requested.
            if (page == 1) {
                posterAdapter.setPosters(posters);
            } else {
                posterAdapter.addPosters(posters);
            }
        } else if (page == 1) {
            posterAdapter.setPosters(new ArrayList<>());
        }
        // Receives the raw result, even when null, together with the current page and the refresh
        // layout.
        RefreshHelper.getInstance().handleResultNoReset(posters, page, refreshLayout, this, false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so showPosters appends the response instead of
        // replacing.
        page++;
        loadPosters(false);
    }

    private void resetSelectAllText() {
        // Called by the adapter through the listener set in initData, putting the label back to
        // "全选".
        selectAllText.setText("全选");
    }

    @Override
    public View getLoadingView() {
        return binding.relativeLayout;
    }

    @Override
    public void showError(String code) {
        // The code is kept for the MakePosterActivity launch and also handed to the adapter.
        this.posterCode = code;
        posterAdapter.setAcode(code);
    }

}
