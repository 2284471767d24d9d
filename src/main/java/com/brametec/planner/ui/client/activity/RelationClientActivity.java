/*
 * Shows a paged list of clients related to the client whose id arrives in the "client_id" extra.
 * getViewBinding inflates and stores the binding, initView takes its views and sets up
 * pull-to-refresh, and initData reads the extras, wires the clicks and adapter, then requests the
 * first page. Every request sends the token, clientId and pageIndex, and its result goes through
 * passClientList, which replaces rows on page 1 and appends them on later pages. Refresh resets
 * pageIndex to 1 and load-more raises it, while an OK return from the add screen starts an
 * automatic refresh.
 */
package com.brametec.planner.ui.client.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityRelationClientBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.RelationClientAdapter;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.util.ResUtils;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;


import java.util.ArrayList;
import java.util.List;

/**
 * 关联客户页面
 */
public class RelationClientActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {
    /**
     * One-based page number shared by refresh, load-more and passClientList, where the value 1
     * means the list is replaced rather than appended to.
     */
    public int pageIndex = 1;
    public String clientId;
    /**
     * Taken from the "need_finish" extra and false when absent; decides whether opening a client
     * detail also closes this screen.
     */
    public boolean needFinish;

    public ConstraintLayout toolbarLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public Button addButton;
    public RelationClientAdapter adapter;
    public ActivityRelationClientBinding binding;
    /**
     * The same list object is handed to the adapter, so rows are changed in place and then
     * announced with notifyDataSetChanged; onRetry builds a new adapter over it.
     */
    public List<ClientBean.ClientListBean> clientList = new ArrayList<>();

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; the request is made directly from the activity.
        return null;
    }

    @Override
    public void initView() {
        // Relies on binding already being set by getViewBinding.
        toolbarLayout = binding.toolbar.firstLayout;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        addButton = binding.button;
        binding.toolbar.subtitleView.setText("关联客户");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration2(78f, 0f));
        initRefreshLayout();
    }

    @Override
    public void initData() {
        // Must run before requestClientList, which sends clientId as a request parameter.
        clientId = getIntent().getStringExtra("client_id");
        needFinish = getIntent().getBooleanExtra("need_finish", false);

        toolbarLayout.setOnClickListener(this::onBackClicked);
        addButton.setOnClickListener(this::onAddClicked);
        adapter = new RelationClientAdapter(clientList);
        recyclerView.setAdapter(adapter);
        adapter.setOnClientClickListener(this::openClientDetail);
        requestClientList();
    }

    /**
     * 返回按钮点击
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 添加按钮点击
     */
    private void onAddClicked(View view) {
        Intent intent = new Intent(this, AddRelationClientActivity.class);
        intent.putExtra("client_id", clientId);
        // Request code 0 is what onActivityResult checks before refreshing.
        startActivityForResult(intent, 0);
    }

    /**
     * 打开客户详情页面
     */
    private void openClientDetail(String id, String type) {
        Intent intent = new Intent(this, ClientDetailActivity.class);
        intent.putExtra("client_id", id);
        intent.putExtra("need_finish", true);
        // The type string supplied by the adapter's click callback is forwarded under
        // "need_confirm".
        intent.putExtra("need_confirm", type);
        startActivity(intent);
        // The detail screen is started first, so with needFinish true this screen is closed and
        // not left on the back stack behind it.
        if (needFinish) {
            finish();
        }
    }

    public void initRefreshLayout() {
        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestClientList();
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // Raised before the request, so after pages 1 and 2 are shown the next load-more asks for
        // page 3.
        pageIndex ++;
        requestClientList();
    }

    /**
     * 获取关联客户列表
     */
    public final void requestClientList() {
        // pageIndex is sent as a string, for example "2"; the call runs on the io scheduler, its
        // callbacks run on the main thread and are tied to this activity's lifecycle.
        HttpUtil.getInstance().getApiService()
                .relationClientList(App.getInstance().getToken(), clientId, pageIndex + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<ClientBean>>() {
                    @Override
                    public void onFailure(String message) {
                        showTimeoutView();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ClientBean> resultEntity) {
                        // Only a result whose code passes the check has its data read; any other
                        // code shows the same timeout view as a network failure.
                        if (ResultCodeCheck.checkCode(RelationClientActivity.this, resultEntity.getCode(), resultEntity.getMsg())){
                            passClientList(resultEntity.getData().getClient_list());
                        } else {
                            showTimeoutView();
                        }
                    }
                });
    }

    /**
     * 更新客户列表数据
     */
    public final void passClientList(List<ClientBean.ClientListBean> list) {
        // A null or empty page changes nothing, so even a refresh on page 1 that returns no rows
        // leaves the previous rows on screen.
        if (list != null && !list.isEmpty()) {
            if (pageIndex == 1) {
                clientList.clear();
            }
            clientList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Called for every successful result, including null or empty lists, with the current page
        // number.
        RefreshHelper.getInstance().handleResult(list, pageIndex, refreshLayout, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen started with request code 0 reloads the
        // list, through the refresh listener that resets pageIndex to 1.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            recyclerView.smoothScrollBy(0, 0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Rereads the extras, builds a new adapter over the same clientList and requests again
        // from page 1, so the list is replaced and shown again.
        pageIndex = 1;
        initData();
    }

    @Override
    public View getLoadingView() {
        // The refresh layout's inner view serves as the area for the loading state.
        return binding.refreshLayout.getLayout();
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is inflated and stored here, and initView and getLoadingView read it
        // afterwards.
        binding = ActivityRelationClientBinding.inflate(getLayoutInflater());
        return binding;
    }
}
