/*
 * Shows one of two lists for a client, chosen by the "client_detail_tag" argument. Mode 0 pages
 * through follow records with pull-to-refresh and load-more, and mode 1 shows the client's sign
 * list with both gestures turned off. onResume reads the arguments, and when the mode changed
 * since the last resume it builds the matching adapter and starts the request. Each request runs
 * on the io scheduler, returns on the main thread and is bound to the fragment's lifecycle. A
 * success passes the data through a static handler to a show method, and a failure or null data
 * shows the timeout state. EventBus messages reload whichever list is active.
 */
package com.brametec.planner.ui.client.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.api.HttpUtil;
import com.brametec.planner.api.ResultCodeCheck;
import com.brametec.planner.api.ResultEntity;
import com.brametec.planner.api.RxLifecycleUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.client.activity.ReportClientActivity;
import com.brametec.planner.ui.client.adapter.ClientDetailListAdapter;
import com.brametec.planner.ui.client.adapter.ClientFollowRecordAdapter;
import com.brametec.planner.ui.client.bean.ClientDetailBean;
import com.brametec.planner.ui.client.bean.ClientInfoBean;
import com.brametec.planner.ui.client.bean.FollowRecordBean;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientDetailHouseFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * Read from the arguments on each resume and sent with every request. It stays null until a
     * resume finds arguments.
     */
    public String clientId;
    /**
     * 0 selects follow records and 1 the sign list. onResume builds no list for any other value,
     * but retry treats it like 1.
     */
    public int detailTag;
    public ClientFollowRecordAdapter followRecordAdapter;
    public ClientDetailListAdapter detailAdapter;
    public ClientInfoBean clientInfo;
    public LayoutRefreshBinding refreshBinding;

    @Override
    public ViewBinding getViewBinding() {
        refreshBinding = LayoutRefreshBinding.inflate(getLayoutInflater());
        return refreshBinding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter is created, so the requests below go straight to the API service.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void retry(View view) {
        // Any mode other than 0 takes the sign-list path here.
        super.retry(view);
        if (detailTag == 0)
            loadFollowRecords();
        else
            loadClientDetail();

    }

    @Override
    public void initView(View view) {
        // The header and footer take their colors from resource ids. Both gesture listeners go to
        // the follow-record loader, so sign-list mode turns these gestures off in onResume.
        refreshBinding.refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshBinding.refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshBinding.refreshLayout.setRefreshFooter(footer);
        refreshBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Advances page before the request, so the loader asks for the next page and showFollowRecords
     * appends because page is above 1. For example, after page 1 a pull-up requests page 2.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadFollowRecords();
    }

    /**
     * Resets to page 1 so the reply replaces the list instead of appending to it.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadFollowRecords();
    }



    /**
     * Runs on the main thread, so it may reload and touch views directly. Codes 132 and 138 reload
     * only in sign-list mode, and 139 only in follow-record mode. Other codes are ignored.
     * Messages arrive only after setupRecyclerView has registered this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            // reload the sign list
            case 132:
            case 138:
                if (detailTag == 1)
                    loadClientDetail();
                break;
            // reload the follow records
            case 139:
                if (detailTag == 0)
                    loadFollowRecords();
                break;
        }

    }

    /**
     * Starts at -1, so a first resume in mode 0 or 1 counts as a change and loads. Later resumes
     * in the same mode skip the reload.
     */
    public int lastDetailTag = -1;
    /**
     * The follow-record page number starts at 1. Page 1 replaces the list and higher pages append.
     */
    public int page = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Arguments are read again on every resume, so a changed mode or client is picked up here.
        // Without arguments detailTag keeps its previous value, 0 by default.
        if (getArguments() != null) {
            detailTag = getArguments().getInt("client_detail_tag");
            clientId = getArguments().getString("client_id");
        }
        if (detailTag != lastDetailTag) {
            lastDetailTag = detailTag;
            if (lastDetailTag == 0) {
                setupRecyclerView();
                loadFollowRecords();//带看记录
            } else if (lastDetailTag == 1) {
                setupRecyclerView();
                loadClientDetail();//客户报备
                // Sign-list mode has no paging, so refresh and load-more are disabled after the
                // adapter is set.
                refreshBinding.refreshLayout.setEnableLoadMore(false);
                refreshBinding.refreshLayout.setEnableRefresh(false);
            }
        }
    }

    /**
     * Registers for EventBus messages, then attaches a vertical list and the adapter for the
     * current mode. A follow-record item opens the photo browser at the tapped position. A sign
     * item posts message 137 with the sign id.
     */
    public final void setupRecyclerView() {
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        refreshBinding.recyclerView.setLayoutManager(manager);
        refreshBinding.recyclerView.setBackgroundColor(ResUtils.getColor(2131100046));
        refreshBinding.recyclerView.addItemDecoration(new MyItemDecoration2(20.0F, 0.0F));
        if (detailTag == 0) {
            followRecordAdapter = new ClientFollowRecordAdapter(getContext());
            refreshBinding.recyclerView.setAdapter(followRecordAdapter);
            followRecordAdapter.setListener((position, list) -> openPhotoBrowser(position, list));
        } else {
            detailAdapter = new ClientDetailListAdapter(getContext());
            refreshBinding.recyclerView.setAdapter(detailAdapter);
            detailAdapter.setSignListener(signId ->
                    EventBus.getDefault().post(new MessageEvent(137, signId)));
        }
    }

    private void openPhotoBrowser(int position, List list) {
        PhotoBrowseActivity.startPhotoBrowse(getActivity(),list,position,null);
    }


    /**
     * signIndex indexes data's sign_list and must be a valid position in it. The chosen sign supplies the
     * house id and name, and the rest comes from the client.
     */
    private void openReportClient(ClientDetailBean data, int signIndex) {
        clientInfo = new ClientInfoBean(
               data.getName(),
               data.getSex(),
               data.getMobile(),
               data.getSign_list().get(signIndex).getHouses_id(),
               data.getSign_list().get(signIndex).getHouses(),
               data.getId_card(),
               data.getRemarks(),
               data.getLabel());

        Intent intent = new Intent(getContext(), ReportClientActivity.class);
        intent.putExtra("client_info", clientInfo);

        startActivity(intent);
    }

    /**
     * Fetches the client detail with the app token. When checkCode returns false neither branch
     * below runs, so the screen keeps its current state. Null data shows the timeout state instead
     * of the list.
     */
    public final void loadClientDetail() {
        HttpUtil.getInstance().getApiService().getClientDetail(App.getInstance().getToken(), clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<ClientDetailBean>>() {
                    @Override
                    public void onFailure(String e) {
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<ClientDetailBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(getContext(), resultEntity.getCode(), resultEntity.getMsg())) {
                            if (resultEntity.getData() != null)
                                handleClientDetail(ClientDetailHouseFragment.this, resultEntity.getData());
                            else showTimeout();
                        }
                    }
                });
    }

    /**
     * Requests the current page of follow records. Callers set page first, so refresh and
     * load-more differ only in that value.
     */
    public final void loadFollowRecords() {
        HttpUtil.getInstance().getApiService().getFollowRecord(App.getInstance().getToken(), clientId, String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new BaseObserver<ResultEntity<FollowRecordBean>>() {
                    @Override
                    public void onFailure(String e) {
                        showTimeout();
                    }

                    @Override
                    public void onSuccess(ResultEntity<FollowRecordBean> resultEntity) {
                        if (ResultCodeCheck.checkCode(getContext(), resultEntity.getCode(), resultEntity.getMsg())) {
                            if (resultEntity.getData() != null)
                                handleFollowRecord(ClientDetailHouseFragment.this, resultEntity.getData());
                            else showTimeout();
                        }

                    }
                });
    }

    /**
     * A static bridge that hands the detail to the given fragment's showSignList.
     */
    public static void handleClientDetail(ClientDetailHouseFragment fragment, ClientDetailBean data) {
        fragment.showSignList(data);
    }

    public static void handleFollowRecord(ClientDetailHouseFragment fragment, FollowRecordBean data) {
        fragment.showFollowRecords(data);
    }
    /**
     * An empty sign list shows the empty state. Otherwise the adapter gets the list and an action
     * listener that opens the report screen with the tapped index. That index must lie within this
     * same sign_list.
     */
    public final void showSignList(ClientDetailBean data) {
        if (data == null || data.getSign_list().isEmpty()) {
            showEmpty();
        } else {
            detailAdapter.setSignList(data.getSign_list());
            detailAdapter.setActionListener((position) ->
                    openReportClient(data, position));
            showContent();
        }

    }
    /**
     * Only a non-empty page touches the adapter: page 1 replaces its records and later pages
     * append. RefreshHelper is always called with the raw list, even when it is null or empty,
     * along with the page and the refresh layout.
     */
    public final void showFollowRecords(FollowRecordBean data) {
        if (data.getFollow_list() != null && !data.getFollow_list().isEmpty()){
            if (page==1)
                followRecordAdapter.setRecords(data.getFollow_list());
            else followRecordAdapter.addRecords(data.getFollow_list());
        }
        RefreshHelper.getInstance().handleResultFragment(data.getFollow_list(),page,refreshBinding.refreshLayout,this);
    }

}
