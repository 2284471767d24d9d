/*
 * Shows a paged, pull-to-refresh list of clients from the client pool endpoint, filtered by a
 * label taken from the "client_pool_tag" argument and by a search keyword. onResume compares that
 * argument with the last tag it applied; when they differ, it resets the label, keyword and page,
 * then reloads. Refresh, load-more, retry and EventBus events all lead to requestList, and
 * onClientsLoaded merges each result into clientList, which backs the adapter. The shared page
 * field decides the merge: page 1 replaces the list and higher pages append. Tapping an item
 * either returns that client to the host activity as a result or opens its detail screen.
 */
package com.brametec.planner.ui.client.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.client.activity.AddFollowRecordActivity;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;
import com.brametec.planner.ui.client.adapter.ClientListAdapter;
import com.brametec.planner.ui.client.bean.ClientBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PhoneUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Class: 客户池加载
 **/
public class ClientPoolFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    /**
     * Assigned in getViewBinding; initView, initRefresh and onClientsLoaded all dereference it, so
     * the binding must be inflated before any of them runs.
     */
    public LayoutRefreshBinding binding;
    /**
     * 请求数据过滤label
     */
    public String label;
    /**
     * 客户池 list
     */
    public List<ClientBean.ClientListBean> clientList = new ArrayList<>();
    /**
     * 客户池加载过滤tag
     */
    public int clientPoolTag;
    /**
     * Starts at -1, so the first onResume with a tag of 0 or more differs from it and triggers the
     * initial load.
     */
    public int currentTag = -1;
    /**
     * 搜索
     */
    public String keyword = "";
    /**
     * 当前页
     */
    public int page = 1;
    /**
     * 客户池 adapter
     */
    public ClientListAdapter clientListAdapter;

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Without a keyword, a pull reloads from page 1; with a keyword, it only posts event 1311
        // and leaves the reload to whoever handles that event.
        if (TextUtils.isEmpty(keyword)) {
            page = 1;
            requestList();
        } else {
            //有搜索关键字时发送刷新事件
            EventBus.getDefault().post(new MessageEvent(1311));
        }
    }

    /**
     * 上拉加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so requestList sends the next page number and
        // onClientsLoaded appends instead of replacing.
        page++;
        requestList();
    }

    /**
     * 初始化刷新控件
     */
    public void initRefresh() {
        binding.refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.c_f4c305, R.color.c_ce5957, R.color.c_6a7daf);
        binding.refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.c_f4c305));
        binding.refreshLayout.setRefreshFooter(footer);
        // Both gestures are routed to the private handlers above, which decide between reloading
        // and paging.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * 重置页码并重新加载
     */
    public final void resetData() {
        // Setting page to 1 makes onClientsLoaded clear the old items before adding the new ones.
        page = 1;
        //接口重新加载
        requestList();
    }

    /**
     * 请求客户池加载接口获取客户list列表
     */
    public final void requestList() {
        // The request sends the token, keyword, label and page, runs on an IO thread, is delivered
        // on the main thread and is bound to this fragment's lifecycle. A transport error shows
        // the timeout view; a rejected code or a missing client_list shows the empty view, and in
        // those cases onClientsLoaded is not reached.
        HttpUtil.getInstance().getApiService().clientPool(
                App.getInstance().getToken(),
                keyword,
                label,
                page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<ClientBean>>() {
                    @Override
                    public void onFailure(String msg) {
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ClientBean> result) {
                        if (ResultCodeCheck.checkCode(getContext(), result.getCode(), result.getMsg())) {
                            if (result.getData() != null && result.getData().getClient_list() != null) {
                                //返回列表操作刷新客户池
                                onClientsLoaded(result.getData().getClient_list());
                            } else {
                                showEmpty();
                            }
                        } else {
                            showEmpty();
                        }
                    }
                });
    }

    /**
     * 客户列表返回并刷新
     */
    public final void onClientsLoaded(List<ClientBean.ClientListBean> clientLists) {
        // An empty page leaves the current items untouched. A non-empty one is added to the list,
        // after a clear only on page 1. Example: 20 items are shown and page 2 returns 10, so the
        // list holds 30. RefreshHelper gets the raw list and page in both cases.
        if (!clientLists.isEmpty()) {
            if (page == 1) {
                clientList.clear();
            }
            clientList.addAll(clientLists);
            clientListAdapter.notifyDataSetChanged();
        }
        //统一处理成功失败的回调
        RefreshHelper.getInstance().handleResultFragment(
                clientLists, page, binding.refreshLayout, this
        );
    }

    @Override
    public void initData() {
        // The adapter is built over clientList; onClientsLoaded changes that list and then
        // notifies the adapter.
        clientListAdapter = new ClientListAdapter(getContext(), clientList);
        clientListAdapter.enableRemarkMode();
        binding.recyclerView.setAdapter(clientListAdapter);
        //回调处理点击事件
        clientListAdapter.setOnClientActionListener(new ClientListAdapter.OnClientActionListener() {
            @Override
            public void onCallClick(String mobile) {
                PhoneUtils.callPhone(getContext(), mobile);
            }

            @Override
            public void onDetailClick(String clientId) {
                Intent intent = new Intent(
                        getContext(), AddFollowRecordActivity.class
                ).putExtra("client_id", clientId);
                startActivity(intent);
            }

            @Override
            public void onItemClick(int position) {
                // With a host activity, the tapped bean is cast to Parcelable and returned under
                // "clientBean" with result code 1, and the activity finishes. Otherwise the detail
                // screen opens with the client id and currentTag. In both cases, position indexes
                // clientList.
                if (getActivity() != null) {
                    //返回数据
                    Intent intent = new Intent();
                    intent.putExtra("clientBean", (Parcelable) clientList.get(position));
                    getActivity().setResult(1, intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getContext(), ClientDetailActivity.class);
                    intent.putExtra("client_id", clientList.get(position).getClient_id());
                    intent.putExtra("client_pool_tag", currentTag);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initView(View contentView) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // initRefresh needs the binding inflated by getViewBinding. Registering with EventBus lets
        // onMessageEvent receive events 1301 and 1302.
        initRefresh();
        //EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = LayoutRefreshBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is used; this fragment issues its own requests in requestList.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event 1301 carries the keyword in params[0] and a numeric pool tag in params[1]; a
        // non-numeric tag makes parseInt throw. Only the fragment whose clientPoolTag matches
        // takes the keyword and reloads from page 1.
        if (event.getWhat() == 1301) {
            int tag = Integer.parseInt(event.getParams()[1]);
            if (clientPoolTag == tag) {
                keyword = event.getParams()[0];
                resetData();
            }
        } else if (event.getWhat() == 1302) {
            //接收通知，刷新客户池数据
            int poolTag = Integer.parseInt(event.getParams()[1]);
            //刷新当前客户池
            if (clientPoolTag > 0 && clientPoolTag == poolTag) {
                // Event 1302 reloads the fragment when its positive tag equals params[1], and
                // separately when its label equals params[0]. With tag 3 the label is "3", so the
                // event ("3", "3") runs resetData twice.
                resetData();
            }
            //label匹配时刷新
            if (!TextUtils.isEmpty(label)
                    && label.equals(event.getParams()[0])) {
                resetData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //接收一下上个页面的标签
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which later clears the label.
            clientPoolTag = getArguments().getInt("client_pool_tag");
        }
        // Example: the argument is 2 and currentTag is -1, so currentTag and label become 2 and
        // "2", the keyword is cleared and page 1 loads. With an argument of 0, the label becomes
        // null. An unchanged tag skips the reload.
        if (clientPoolTag != currentTag) {
            currentTag = clientPoolTag;
            //切换栏目后对参数进行处理
            if (clientPoolTag > 0) {
                label = String.valueOf(clientPoolTag);
            } else {
                label = null;
            }
            keyword = "";
            resetData();
        }
        Logger.d("tag = " + clientPoolTag
                + "\n" +
                "currentTag = " + currentTag + "\n" +
                "label = " + label
        );
    }

    /**
     * 重写加载失败界面点击事件
     */
    @Override
    public void retry(View view) {
        // After the base retry, the list reloads from page 1 with the current keyword and label.
        super.retry(view);
        //加载主列表
        resetData();
    }
}
