/*
 * Shows a paged, pull-to-refresh list of houses for the app token, loaded by
 * MyHouseResourcePresenter, which reports back through the RecommendView methods. page, houses,
 * totalCount and selectedPosition are shared by the refresh callbacks, the row action handler, the
 * presenter callbacks and the EventBus subscriber. Page 1 replaces the rows and the title count;
 * later pages append. A successful collect toggle removes the selected row and posts event 118
 * with an empty message. An incoming 118 with a non-empty message reloads page 1, and 1181 removes
 * the selected row.
 */
package com.brametec.planner.ui.house.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityHouseResourceBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.adapter.HouseResourceAdapter;
import com.brametec.planner.ui.house.presenter.MyHouseResourcePresenter;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import app.ui.view.home.RecommendView;
import app.util.ResUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyHouseResourceActivity extends BaseActivity<RecommendView, MyHouseResourcePresenter> implements RecommendView {

    /**
     * page is 1-based; selectedPosition is the last row acted on and is read later by showResult
     * and by event 1181.
     */
    public int page, totalCount, selectedPosition;
    public TextView titleText, emptyButton;
    public LinearLayout emptyLayout;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Handed to the adapter through setHouses after each page.
     */
    public List<HouseBean> houses = new ArrayList<>();
    public HouseResourceAdapter adapter;

    @Override
    public MyHouseResourcePresenter createPresenter() {
        return new MyHouseResourcePresenter(this);
    }

    private void onHouseAction(HouseResourceAdapter.ViewName action, int position) {
        // Stored before any request so the asynchronous callbacks know which row to remove.
        selectedPosition = position;
        String houseId = houses.get(position).getHouses_id();

        if (action == HouseResourceAdapter.ViewName.COLLECT) {
            // Collecting needs a login; without one the login screen opens instead.
            if (!App.getInstance().isLoggedIn()) {
                navigateToLogin();
                return;
            }
            // The outcome arrives in showResult.
            presenter.toggleCollect(App.getInstance().getToken(), houseId);
        } else if (action == HouseResourceAdapter.ViewName.LOGIN) {
            navigateToLogin();
        } else {
            // Any other action opens the detail page; a blank id logs an error and shows a toast
            // instead.
            if (TextUtils.isEmpty(houseId)) {
                Logger.e("houseId cannot be null");
                showToast("无效楼盘");
                return;
            }

            Intent intent = new Intent(this, HouseDetailActivity.class);
            // Passed under "house_id", the extra key the house activities read.
            intent.putExtra("house_id", houseId);
            startActivity(intent);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down restarts from page 1, so showRecommend replaces the rows.
        page = 1;
        presenter.loadMyHouses(App.getInstance().getToken(), page);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, e.g. 2 becomes 3.
        page++;
        presenter.loadMyHouses(App.getInstance().getToken(), page);
    }

    public void setupRefresh() {
        // Load-more starts on its own when the list reaches its end.
        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);

        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public ActivityHouseResourceBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityHouseResourceBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 返回按钮
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 空页面按钮，关闭当前页
     */
    private void onEmptyClick(View v) {
        finish();
    }
    @Override
    public void initView() {
        titleText = binding.toolbar.subtitleView;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;

        emptyLayout = binding.emptyView.layoutEmpty;
        emptyButton = binding.emptyView.tvEmptyAction;
        titleText.setText(2131821512);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        emptyButton.setOnClickListener(this::onEmptyClick);

        recyclerView.setBackgroundColor(ResUtils.getColor(2131100046));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration());

        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        setupRefresh();
        // Registered only after the views are bound, because onMessageEvent uses titleText's
        // siblings and the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Created without data; rows are pushed later by setHouses.
        adapter = new HouseResourceAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(this::onHouseAction);

        page = 1;
        presenter.loadMyHouses(App.getInstance().getToken(), page);
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Retry restarts from page 1, like pull-down refresh.
        page = 1;
        presenter.loadMyHouses(App.getInstance().getToken(), page);
    }

    @Override
    public View getLoadingView() {
        return binding.refreshLayout.getLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 118: {
                // The 118 event this activity posts carries "", so its own post does not trigger a
                // reload here.
                if (!"".equals(event.getMessage())) {
                    page = 1;
                    presenter.loadMyHouses(App.getInstance().getToken(), page);
                }
                break;
            }
            case 1181: {
                // Also removes the row at selectedPosition; the range notify makes the following
                // rows rebind at their new positions, e.g. removing index 2 of 5 notifies from 2
                // for the remaining 4.
                houses.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                adapter.notifyItemRangeChanged(selectedPosition, houses.size());
                break;
            }
        }
    }

    @Override
    public void showRecommend(RecommendHouseListBean bean) {
        if (houses.isEmpty()) {
            // Leaves the loading state on the first response while no rows are shown yet.
            showSuccessView();
        }

        if (!bean.getHouses_list().isEmpty()) {
            if (page == 1) {
                // The total arrives as a string; the title shows it, e.g. "我的房源(12)".
                totalCount = Integer.parseInt(bean.getTotal());
                titleText.setText("我的房源(" + totalCount + ")");
                emptyLayout.setVisibility(View.GONE);
                // Re-enabled on page 1, after an earlier short page may have turned it off.
                refreshLayout.setEnableLoadMore(true);
                houses.clear();
            }
            // Page 1 starts the list again; later pages are appended to it.
            houses.addAll(bean.getHouses_list());
            adapter.setHouses(houses);
        } else {
            if (page == 1) {
                // An empty first page clears all rows, sets the count to 0 and shows the empty
                // layout.
                showSuccessView();
                houses.clear();
                totalCount = 0;
                adapter.setHouses(houses);
                titleText.setText("我的房源(" + 0 + ")");
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // An empty later page only shows a toast and keeps the rows already loaded.
                ToastUtils.showShortToast(ResUtils.getString(2131820827));
            }
        }

        // Runs after the page-1 branch, so a first page with fewer than 10 houses overrides the
        // setEnableLoadMore(true) set there.
        if (bean.getHouses_list().size() < 10) {
            // The same rule applies to later pages, so a short page stops further load-more.
            refreshLayout.setEnableLoadMore(false);
        }

        if (page == 1) {
            // Ends whichever indicator started this request, based on page.
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showListError() {
        showErrorView();
    }

    @Override
    public void showResult(Boolean success) {
        // The size check keeps a stale selectedPosition from indexing past the list.
        if (success && houses.size() > selectedPosition) {
            houses.remove(selectedPosition);

            // Pre-decrement, so a count of 5 shows "我的房源(4)"; reaching 0 shows the empty layout.
            titleText.setText("我的房源(" + (--totalCount) + ")");
            if (totalCount == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            adapter.notifyItemRemoved(selectedPosition);
            // Rows after the removed one are rebound so their positions stay current.
            adapter.notifyItemRangeChanged(selectedPosition, houses.size());

            // Posts 118 with an empty message.
            EventBus.getDefault().post(new MessageEvent(118, ""));
        }
    }
}
