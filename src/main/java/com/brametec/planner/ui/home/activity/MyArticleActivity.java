/*
 * Shows the signed-in user's articles in a paged list with pull-to-refresh and load-more, fetching
 * each page straight from the API service without a presenter. pageIndex is the shared state:
 * refresh resets it to 1, load-more increments it, and showArticles replaces or appends based on
 * it. Tapping an item opens its detail screen for logged-in users, the toolbar buttons open the
 * write and forward screens after checkCompanyAccess passes, and an EventBus event can trigger a
 * refresh.
 */
package com.brametec.planner.ui.home.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityMyArticleBinding;
import com.brametec.planner.listener.OnItemTouchListener;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.HomeArticleAdapter;
import com.brametec.planner.ui.home.bean.ArticleBean;
import com.brametec.planner.ui.home.bean.ArticleListBean;
import app.util.ResUtils;
import app.util.ToastUtils;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyArticleActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityMyArticleBinding binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ImageView addArticleButton, forwardButton;
    public HomeArticleAdapter articleAdapter;

    public int pageIndex = 1;
    public List<ArticleBean> articles = new ArrayList<>();

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; requestArticleList calls the API directly.
        return null;
    }

    @Override
    public View getLoadingView() {
        // Loading, empty and timeout views are shown over the refresh layout's content.
        return binding.refreshLayout.getLayout();
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityMyArticleBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        addArticleButton = binding.secondImageView;
        forwardButton = binding.firstImageView;

        binding.toolbar.subtitleView.setText("我的文章");

        // Load-more fires automatically when the list scrolls near its end.
        refreshLayout.setEnableAutoLoadMore(true);
        //自定义刷新头部的适配器MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(App.getAppContext()).setColorSchemeResources(R.color.pull_refresh_color, R.color.green, R.color.blue));
        //自定义加载脚部的适配器
        refreshLayout.setRefreshFooter(new BallPulseFooter(App.getAppContext()).setAnimatingColor(ResUtils.getColor(R.color.pull_refresh_color)));

        recyclerView.setBackgroundColor(ResUtils.getColor(R.color.bg_recyclerView));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration2(0f, 0f));
        // Registration lets onMessageEvent receive events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        articleAdapter = new HomeArticleAdapter(this);
        articleAdapter.setTopPadding(true);
        articleAdapter.setShowStatus(true);
        recyclerView.setAdapter(articleAdapter);

        // Both listeners end in requestArticleList, differing only in how they set pageIndex.
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        binding.toolbar.firstLayout.setOnClickListener(v -> onBackClicked(v));
        addArticleButton.setOnClickListener(v -> onWriteClicked(v));
        forwardButton.setOnClickListener(v -> onForwardClicked(v));
        // 给recyclerView设置点击监听
        recyclerView.addOnItemTouchListener(new OnItemTouchListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Opening an article needs a login; otherwise the user is sent to the login
                // screen.
                if (App.getInstance().isLoggedIn()) {
                    int position = vh.getLayoutPosition();
                    // Taps at positions outside the loaded articles are ignored.
                    if (position < articles.size()) {
                        Intent intent = new Intent(MyArticleActivity.this, ArticleDetailActivity.class);
                        intent.putExtra("article_id", articles.get(position).getId());
                        intent.putExtra("checked", articles.get(position).getChecked());
                        startActivity(intent);
                    }
                } else {
                    navigateToLogin();
                }
            }
        });
        requestArticleList();
    }

    public final void requestArticleList() {
        // Fetches page pageIndex on an io thread, delivers on the main thread and ties the
        // subscription to this activity through RxLifecycleUtil.
        HttpUtil.getInstance().getApiService().myArticleList(App.getInstance().getToken(), pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(MyArticleActivity.this))
                .subscribe(new BaseObserver<ResultEntity<ArticleListBean>>() {
                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.netword_error_retry));
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ArticleListBean> response) {
                        // A rejected result code shows the empty view whichever page was
                        // requested.
                        if (ResultCodeCheck.checkCode(response.getCode(), response.getMsg())) {
                            showArticles(response.getData().getArticle_list());
                        } else {
                            showEmptyView();
                        }
                    }
                });
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestArticleList();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        pageIndex++;
        requestArticleList();
    }

    // 收到145事件时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (145 == message.getWhat()) {
            // autoRefresh fires the refresh listener, which resets to page 1 and reloads.
            refreshLayout.autoRefresh();
        }
    }

    public final void showArticles(List<ArticleBean> mArticles) {
        if (mArticles != null) {
            // Page 1 replaces the list and hands it to the adapter; later pages append, e.g. two
            // pages of 10 give 20 entries.
            if (pageIndex == 1) {
                articles = mArticles;
                articleAdapter.setArticles(mArticles);
            } else {
                articles.addAll(mArticles);
                articleAdapter.notifyDataSetChanged();
            }
        }
        // Called even when the page is null, so the refresh state is always handed to
        // RefreshHelper with the current page.
        RefreshHelper.getInstance().handleResult(mArticles, pageIndex, refreshLayout, this);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onWriteClicked(View v) {
        // Both toolbar buttons require checkCompanyAccess and open their screen with enter_type 1.
        if (checkCompanyAccess()) {
            startActivity(new Intent(MyArticleActivity.this, ArticleWriteActivity.class)
                    .putExtra("enter_type", 1));
        }
    }

    private void onForwardClicked(View v) {
        if (checkCompanyAccess()) {
            startActivity(new Intent(MyArticleActivity.this, ArticleForwardActivity.class)
                    .putExtra("enter_type", 1));
        }
    }

    @Override
    public void onRetry(@NonNull View retryView) {
        super.onRetry(retryView);
        // Retry re-requests the current pageIndex instead of resetting to page 1.
        requestArticleList();
    }

}
