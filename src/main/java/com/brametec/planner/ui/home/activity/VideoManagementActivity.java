/*
 * Lists room videos of one kind in a three-column grid with pull-to-refresh and load-more paging.
 * The kind comes from the "room_type" extra: 1 selects second-hand, 2 hire, any other value the
 * showroom list, and the same value picks both the presenter call in loadList and the list read in
 * showRoomList. page is shared by both, reset to 1 by onRefresh and raised by onLoadMore before
 * loadList runs. Tapping a video opens VideoPlayActivity, and a MessageEvent with what 152 starts
 * an automatic refresh.
 */
package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityVideoManagementBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.VideoListAdapter;
import com.brametec.planner.ui.home.bean.RoomListBean;
import com.brametec.planner.ui.mine.activity.VideoPlayActivity;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;
import app.follow.presenter.RoomListPresenter;
import app.home.RoomListView;
import app.util.ResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoManagementActivity extends BaseActivity<RoomListView, RoomListPresenter> implements RoomListView {

    public ActivityVideoManagementBinding binding;
    public RecyclerView recyclerView;
    public VideoListAdapter listAdapter;
    public ConstraintLayout toolbarLayout;
    public TextView titleView;

    public String token;
    /**
     * Read once in initData; the default 0 falls into the showroom branches.
     */
    public int roomType;
    public SmartRefreshLayout refreshLayout;
    /**
     * One-based page; 1 makes showRoomList replace the adapter's items, higher values append.
     */
    public int page = 1;

    @Override
    public RoomListPresenter createPresenter() {
        return new RoomListPresenter();
    }

    @Override
    public void showRoomList(RoomListBean roomListBean) {
        // Each branch reads the list matching roomType; a null response shows the empty view and
        // leaves the adapter as it is.
        if (roomListBean != null) {
            if (1 == roomType) {
                if (1 == page) {
                    listAdapter.setVideos(roomListBean.getSecondhand_list());
                } else {
                    listAdapter.addVideos(roomListBean.getSecondhand_list());
                }
                // Receives the page's list with the page number and the refresh layout.
                RefreshHelper.getInstance().handleResult(roomListBean.getSecondhand_list(), page,
                        refreshLayout, this);
            } else if (2 == roomType) {
                if (1 == page) {
                    listAdapter.setVideos(roomListBean.getHire_list());
                } else {
                    listAdapter.addVideos(roomListBean.getHire_list());
                }
                RefreshHelper.getInstance().handleResult(roomListBean.getHire_list(), page,
                        refreshLayout, this);
            } else {
                if (1 == page) {
                    listAdapter.setVideos(roomListBean.getShowroom_list());
                } else {
                    listAdapter.addVideos(roomListBean.getShowroom_list());
                }
                RefreshHelper.getInstance().handleResult(roomListBean.getShowroom_list(), page,
                        refreshLayout, this);
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void initView() {
        toolbarLayout = binding.toolbar.firstLayout;
        titleView = binding.toolbar.subtitleView;
        refreshLayout = binding.layoutRefreshMargin.refreshLayout;
        recyclerView = binding.layoutRefreshMargin.recyclerView;

        titleView.setText("视频管理");
        toolbarLayout.setOnClickListener(this::onBackClick);

        initRefresh();
        // Three columns, matched by the first argument of the item decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3, RecyclerView
                                              .VERTICAL, false));
        recyclerView.addItemDecoration(new MyGridItemDecoration2(3, 5));
        recyclerView.setBackgroundColor(Color.WHITE);
        // Registers this activity as a subscriber, so onMessageEvent receives MessageEvent posts
        // on the main thread.
        EventBus.getDefault().register(this);// 注册EventBus事件
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityVideoManagementBinding.inflate(getLayoutInflater());
    }

    public void initRefresh() {
        // Load-more starts by itself when the list is scrolled to the bottom.
        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader refreshHeader = new MaterialHeader(App.getAppContext());
        refreshHeader.setColorSchemeResources(R.color.action_bar, R.color.orange, R.color.green);
        refreshLayout.setRefreshHeader(refreshHeader);
        BallPulseFooter refreshFooter = new BallPulseFooter(App.getAppContext());
        refreshFooter.setAnimatingColor(ResUtils.getColor(R.color.action_bar));
        refreshLayout.setRefreshFooter(refreshFooter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull resets to page 1, so showRoomList replaces the list.
        page = 1;
        loadList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before loading, so showRoomList appends the result.
        page++;
        loadList();
    }

    public final void loadList() {
        if (1 == roomType) {
            presenter.loadSecondHandRooms(token, page);
        } else if (2 == roomType) {
            presenter.loadLeaseRooms(token, page);
        } else {
            presenter.loadSampleRooms(token, page);
        }
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        loadList();
    }

    @Override
    public void initData() {
        roomType = getIntent().getIntExtra("room_type", 0);
        // The adapter gets the same room type, and it must be set before the first loadList result
        // arrives.
        listAdapter = new VideoListAdapter(roomType);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setListener(this::openVideoPlayer);
        // Read before the first load, since loadList sends it with every request.
        token = App.getInstance().getToken();
        loadList();
    }

    private void openVideoPlayer(RoomListBean.VideoDetailBean data) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        // The player receives the same room type along with the tapped item.
        intent.putExtra("room_type", roomType);
        intent.putExtra("room_data", data);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getWhat() == 152) {
            // autoRefresh drives onRefresh, which reloads from page 1.
            refreshLayout.autoRefresh();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public View getLoadingView() {
        return binding.layoutRefreshMargin.refreshLayout.getLayout();
    }

}
