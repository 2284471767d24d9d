/*
 * Lists clients waiting for follow-up, loaded page by page into a SmartRefreshLayout with
 * pull-to-refresh and load-more. pageIndex is shared state: a refresh resets it to 1, load-more
 * pre-increments it, and showClients clears the list only on page 1, so later pages append. Taps
 * on an entry open the client detail, dial the phone, or open the follow-record screen. Back, from
 * the key or the toolbar, goes to the main screen when the screen was opened with back_homepage
 * set; otherwise it finishes.
 */
package com.brametec.planner.ui.client.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.brametec.planner.databinding.ActivityWaitFollowClientBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.ClientListAdapter;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PhoneUtils;
import app.util.ResUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待跟进客户
 */
public class WaitFollowClientActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityWaitFollowClientBinding binding;
    public ConstraintLayout toolbar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ClientListAdapter adapter;
    /**
     * Shared with the adapter by reference; it is only cleared and appended in place before the
     * adapter is notified.
     */
    public List<ClientBean.ClientListBean> clients = new ArrayList<>();
    /**
     * Page last requested. It starts at 0 and is set to 1 by the first refresh before any request
     * is sent.
     */
    public int pageIndex;
    /**
     * Read from extra back_homepage; decides where back navigation goes.
     */
    public boolean fromHomepage = false;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityWaitFollowClientBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Registers this activity on the default bus so onMessageEvent is called.
        EventBus.getDefault().register(this);
        ToolbarNoLineBinding toolbarNoLineBinding = binding.toolbar;
        toolbar = toolbarNoLineBinding.firstLayout;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;

        toolbarNoLineBinding.subtitleView.setText("待跟进客户");

        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.bg_refresh_content, R.color.c_orange, R.color.color_white);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.bg_refresh_content));
        refreshLayout.setRefreshFooter(footer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClientListAdapter(this, clients);
        adapter.enableNextTimeMode();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        fromHomepage = getIntent().getBooleanExtra("back_homepage",false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Listeners are set first because autoRefresh fires the refresh listener, which runs
        // onRefresh and requests page 1.
        refreshLayout.autoRefresh();

        // Positions are indexes into clients. An item opens ClientDetailActivity with client_id
        // and need_confirm. The call action passes the phone number to PhoneUtils. The detail
        // action opens AddFollowRecordActivity with the given client id.
        adapter.setOnClientActionListener(new ClientListAdapter.OnClientActionListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(WaitFollowClientActivity.this, ClientDetailActivity.class);
                intent.putExtra("client_id", clients.get(pos).getClient_id());
                intent.putExtra("need_confirm", clients.get(pos).getNeed_confirm());
                startActivity(intent);
            }

            @Override
            public void onCallClick(String phone) {
                PhoneUtils.callPhone(WaitFollowClientActivity.this, phone);
            }

            @Override
            public void onDetailClick(String clientId) {
                startActivity(new Intent(WaitFollowClientActivity.this, AddFollowRecordActivity.class)
                        .putExtra("client_id", clientId));
            }
        });

        toolbar.setOnClickListener(this::onToolbarBack);

        // Switches to the content state right away; later results fill the list, or a failure
        // shows the timeout view.
        showSuccessView();
    }

    private void onToolbarBack(View view) {
        if (fromHomepage) {
            navigateToMain();
        } else {
            finish();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadClients(pageIndex);
    }

    /**
     * Pre-increment: after page 1 is shown, the next load-more requests 2. The index advances
     * before the request, so a failed page stays the current index and onRetry asks for it again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadClients(++pageIndex);
    }

    /**
     * A null or empty page leaves clients untouched. The page, index and refresh layout are always
     * handed to RefreshHelper afterwards.
     */
    public final void showClients(ClientBean bean) {
        if (bean.getClient_list() != null && !bean.getClient_list().isEmpty()) {
            if (pageIndex == 1) {
                clients.clear();
            }

            clients.addAll(bean.getClient_list());
            adapter.notifyDataSetChanged();
        }

        RefreshHelper.getInstance().handleResult(bean.getClient_list(), pageIndex, refreshLayout, WaitFollowClientActivity.this);
    }

    /**
     * The parameter shadows the field and is sent as the page number. ResultCodeCheck judges the
     * code and message; when it rejects them, or the request fails, the timeout view is shown.
     */
    public final void loadClients(int pageIndex) {
        HttpUtil.getInstance().getApiService().waitFollowClient(App.getInstance().getToken(), pageIndex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(WaitFollowClientActivity.this))
                .subscribe(new BaseObserver<ResultEntity<ClientBean>>() {
                    @Override
                    public void onSuccess(ResultEntity<ClientBean> entity) {
                        if (ResultCodeCheck.checkCode(WaitFollowClientActivity.this,
                                entity.getCode(), entity.getMsg())) {
                            showClients(entity.getData());
                        } else {
                            showTimeoutView();
                        }
                    }

                    @Override
                    public void onFailure(String errorStr) {
                        showTimeoutView();
                    }
                });
    }

    /**
     * Routes the back key through the toolbar's click listener, so both follow the same
     * fromHomepage rule, and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toolbar.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Events with what 139 or 142 reload from page 1 through autoRefresh; all other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int what = event.getWhat();
        if (what == 139 || what == 142) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Repeats the request for the current pageIndex, which is the page whose load failed.
     */
    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        loadClients(pageIndex);
    }

    @Override
    public View getLoadingView() {
        return binding.refreshLayout.getLayout();
    }
}
