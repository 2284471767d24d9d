/*
 * Shows the user's transaction history as a paged list under a pull-to-refresh layout. Pull-down,
 * retry and the first automatic refresh reset pageNum to 1. Load-more increments it before calling
 * loadTradingRecords, so pageNum names the page being requested. Results land in transList, which
 * the adapter reads directly: page 1 replaces the list and later pages append. RefreshHelper then
 * settles the refresh or load-more state for that page.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import io.reactivex.schedulers.Schedulers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityTradingRecordBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.TradingRecordBean;
import com.brametec.planner.ui.mine.wallet.adapter.TradingRecordAdapter;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;

import app.util.ResUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    public ActivityTradingRecordBinding binding;

    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TradingRecordAdapter adapter;

    /**
     * Holds the session token, which is sent as the token parameter of tradingRecord.
     */
    public String token;
    /**
     * Shared with the adapter by reference. It is changed only in place, and each change is
     * followed by notifyDataSetChanged.
     */
    public final List<TradingRecordBean.TransBean> transList = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    public int pageNum = 1;

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(2131821566);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        refreshLayout = binding.refreshLayout.refreshLayout;
        recyclerView = binding.refreshLayout.recyclerView;
        recyclerView.setBackgroundColor(ResUtils.getColor(2131099795));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration());

        initRefreshLayout();
    }

    @Override
    public void initData() {
        // Read before autoRefresh, so every request this screen makes uses this token.
        token = App.getInstance().getToken();
        // The adapter gets the same list instance that onTransRecordsLoaded fills.
        adapter = new TradingRecordAdapter(transList);
        recyclerView.setAdapter(adapter);

        // Triggers onRefresh, which performs the first page-1 load.
        refreshLayout.autoRefresh();

        showSuccessView();
    }

    @Override
    public View getLoadingView() {
        // The base class's loading, empty and timeout states cover the refresh layout.
        return binding.refreshLayout.refreshLayout.getLayout();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityTradingRecordBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Retry always restarts at the first page.
        pageNum = 1;
        loadTradingRecords();
    }

    private void onRefresh(RefreshLayout refresh) {
        pageNum = 1;
        loadTradingRecords();
    }

    private void onLoadMore(RefreshLayout refresh) {
        // Example: after pages 1 and 2 have loaded, load-more asks for page 3.
        pageNum = pageNum + 1;
        loadTradingRecords();
    }

    private void onBackClick(View view) {
        finish();
    }

    public void initRefreshLayout() {
        // Load-more fires on its own when the list scrolls to the end.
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

    public void onTransRecordsLoaded(List<TradingRecordBean.TransBean> transBeans) {
        // An empty page leaves the existing rows untouched, and the empty list still goes on to
        // RefreshHelper below.
        if (!transBeans.isEmpty()) {
            if (pageNum == 1) {
                transList.clear();
            }
            transList.addAll(transBeans);
            adapter.notifyDataSetChanged();
        }
        // Called for every successful result, empty or not, with the page number that was
        // requested.
        RefreshHelper.getInstance().handleResult(transBeans, pageNum, refreshLayout, this);
    }

    public void loadTradingRecords() {
        HttpUtil.getInstance().getApiService().tradingRecord(token, pageNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<TradingRecordBean>>() {

                    @Override
                    public void onFailure(String message) {
                        // A network failure switches to the timeout view, whose retry leads to
                        // onRetry.
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<TradingRecordBean> response) {
                        if (ResultCodeCheck.checkCode(TradingRecordActivity.this, response.getCode(), response.getMsg())) {
                            // Missing data or a missing trans list shows the empty view instead of
                            // calling onTransRecordsLoaded.
                            if (response.getData() == null || response.getData().getTrans() == null) {
                                showEmptyView();
                            } else {
                                onTransRecordsLoaded(response.getData().getTrans());
                            }
                        } else {
                            // A server code rejected by checkCode also goes to the timeout view.
                            showTimeoutView();
                        }
                    }
                });
    }
}
