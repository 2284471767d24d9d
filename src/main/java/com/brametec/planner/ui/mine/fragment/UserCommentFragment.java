/*
 * Shows one paginated list of comment records fetched from the recordList endpoint, and lets the
 * user pull to refresh or scroll to load more. The page counter is the shared state: refresh and
 * retry reset it to 1, load-more increments it, and loadComments sends whatever value it holds.
 * Each successful response goes to onCommentsLoaded, which replaces the list on page 1 and appends
 * otherwise. Failures and bad result codes fall back to showTimeout.
 */
package com.brametec.planner.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import com.brametec.planner.app.App;
import app.util.ResUtils;
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import com.brametec.planner.ui.home.adapter.ClientCommentAdapter;
import com.brametec.planner.ui.mine.bean.ClientRecordBean;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserCommentFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    public LayoutRefreshBinding binding;
    /**
     * List passed to the adapter in initData; onCommentsLoaded changes it in place and then
     * notifies the adapter, rather than building a new list.
     */
    public final List<ClientRecordBean.ItemBean> comments = new ArrayList<>();

    public ClientCommentAdapter adapter;
    /**
     * 1-based page number sent with every request; it starts at 1 so the first load fetches the
     * first page.
     */
    public int page = 1;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public ViewBinding getViewBinding() {
        binding = LayoutRefreshBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Relies on recyclerView having been assigned in initView, so initView has to run before
        // this.
        adapter = new ClientCommentAdapter(comments);
        recyclerView.setAdapter(adapter);
        loadComments();
    }

    @Override
    public void initView(View view) {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyItemDecoration2(70f, 0f));
        initRefreshLayout();
    }

    @Override
    public void retry(View view) {
        super.retry(view);
        page = 1;
        loadComments();
    }

    public void initRefreshLayout() {
        recyclerView.setBackgroundColor(ResUtils.getColor(2131100046));
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(this::onRefreshPage);
        refreshLayout.setOnLoadMoreListener(this::onLoadMorePage);
    }

    private void onRefreshPage(RefreshLayout layout) {
        page = 1;
        loadComments();
    }

    private void onLoadMorePage(RefreshLayout layout) {
        // Incremented before the request, e.g. from 2 to 3, so the request asks for the next page.
        page = page + 1;
        loadComments();
    }

    public final void loadComments() {
        // Sends the token, the fixed value 4, an empty string and the current page; the response
        // arrives on the main thread and is bound to this fragment's lifecycle.
        HttpUtil.getInstance().getApiService().recordList(App.getInstance().getToken(),
                        4, "", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<ClientRecordBean>>() {
                    @Override
                    public void onFailure(String error) {
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ClientRecordBean> entity) {
                        if (ResultCodeCheck.checkCode(entity.getCode(), entity.getMsg())) {
                            // A response that passes the code check but carries no data or no
                            // serve_list is handled like a failure.
                            if (entity.getData() != null && entity.getData().getServe_list() != null) {
                                onCommentsLoaded(entity.getData().getServe_list());
                            } else {
                                showTimeout();
                            }
                        } else {
                            showTimeout();
                        }
                    }
                });
    }

    public final void onCommentsLoaded(List<ClientRecordBean.ItemBean> data) {
        // An empty page leaves the shown list as it is; for example, an empty page 3 keeps pages 1
        // and 2 on screen.
        if (!data.isEmpty()) {
            // Page 1 replaces everything so a refresh does not duplicate rows; later pages, e.g.
            // 10 rows for page 2, are appended after the existing ones.
            if (page == 1) {
                comments.clear();
            }
            comments.addAll(data);
            adapter.notifyDataSetChanged();
        }
        // Called even for an empty page, so the refresh layout is still handled with the current
        // page and the items received.
        RefreshHelper.getInstance().handleResultFragment(data, page, refreshLayout, this);
    }

}
