/*
 * Shows a paged list of news entries for one house, whose id comes from the "house_id" intent
 * extra. initView binds the views and sets the refresh layout to load more only. initData wraps
 * dynamicList in DynamicAdapter and requests page 1. Each response that passes the code check goes
 * to showDynamics, which appends rows and hands the page to RefreshHelper. page is the page to
 * fetch next: load-more increments it and retry resets it to 1.
 */
package com.brametec.planner.ui.house.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityHouseDynamicBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.adapter.DynamicAdapter;
import com.brametec.planner.ui.house.bean.DynamicBean;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;


import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘动态页
 */
public class HouseDynamicActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * 1-based; showDynamics treats page 1 as a fresh start, clearing the rows and setting the
     * title.
     */
    public int page = 1;
    public TextView titleText;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public String houseId;
    /**
     * The same instance the adapter holds, so it is changed in place and the adapter notified
     * rather than replaced.
     */
    public final List<DynamicBean.DynamicListBean> dynamicList = new ArrayList<>();
    public DynamicAdapter adapter;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter; this activity calls the API directly.
        return null;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request so loadDynamics asks for the following page, e.g. 1 becomes
        // 2.
        page++;
        loadDynamics();
    }

    public void setupRefresh() {
        // Pull-down refresh is off; new data arrives only through the footer's load-more or
        // through retry.
        refreshLayout.setEnableRefresh(false);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public void loadDynamics() {
        // Works on the io scheduler, delivers on the main thread so callbacks can touch views, and
        // is bound to the activity lifecycle.
        HttpUtil.getInstance().getApiService().dynamic(houseId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<DynamicBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        // The timeout view offers retry, which lands in onRetry.
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<DynamicBean> result) {
                        // A rejected result code is shown the same way as a network failure; an
                        // accepted code with null data shows the empty view instead.
                        if (ResultCodeCheck.checkCode(result.getCode(), result.getMsg())) {
                            if (result.getData() != null) {
                                showDynamics(result.getData());
                            } else {
                                showEmptyView();
                            }
                        } else {
                            showTimeoutView();
                        }
                    }
                });
    }

    public void showDynamics(DynamicBean bean) {
        // A null or empty page adds nothing and leaves the title as it was, but still reaches
        // RefreshHelper below.
        if (bean.getDynamic_list() != null && !bean.getDynamic_list().isEmpty()) {
            if (page == 1) {
                dynamicList.clear();
                // The title is formatted with the server's total only on the first page.
                titleText.setText(String.format(ResUtils.getString(2131820649), bean.getTotal()));
            }
            dynamicList.addAll(bean.getDynamic_list());
            adapter.notifyDataSetChanged();
        }

        // Called for every response, empty pages included, with the current page and the refresh
        // layout.
        RefreshHelper.getInstance().handleResult(bean.getDynamic_list(), page, refreshLayout, this);
    }

    public ActivityHouseDynamicBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        // initView and getLoadingView read binding, so this must run before them.
        binding = ActivityHouseDynamicBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * 返回按钮
     */
    private void onBackClick(View v) {
        finish();
    }
    @Override
    public void initView() {
        titleText = binding.toolbar.subtitleView;
        refreshLayout = binding.refreshMargin.refreshLayout;
        recyclerView = binding.refreshMargin.recyclerView;

        titleText.setText(2131821413);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration());
        setupRefresh();
    }

    @Override
    public void initData() {
        // Read before loadDynamics, whose request needs it.
        houseId = getIntent().getStringExtra("house_id");

        adapter = new DynamicAdapter(this, dynamicList, true);
        recyclerView.setAdapter(adapter);

        loadDynamics();
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Starting again from page 1 makes showDynamics clear the old rows.
        page = 1;
        loadDynamics();
    }

    @Override
    public View getLoadingView() {
        // Loading, error and empty states are shown in place of the refresh layout's content.
        return binding.refreshMargin.refreshLayout.getLayout();
    }
}
