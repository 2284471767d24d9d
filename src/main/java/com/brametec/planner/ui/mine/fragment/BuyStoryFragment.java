/*
 * Shows a paged list of buy stories from plannerCenterBuyStory. Each row offers like, video
 * playback, edit and detail actions, and a button opens AddBuyStoryActivity to add a new story.
 * Changes come back to the list in two ways. Activity results either reload the list (request 0)
 * or copy the edited fields onto a row (request 1). EventBus MessageEvents with codes 147, 149 and
 * 151 reload the list, raise a like count or set a view count. clickPosition holds the row last
 * acted on, and that row is the one updated by results, events and like responses. pageNum decides
 * whether a fetched page replaces the list or is added to it.
 */
package com.brametec.planner.ui.mine.fragment;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.brametec.planner.databinding.FragmentBuyStoryBinding;
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.activity.AddBuyStoryActivity;
import com.brametec.planner.ui.home.activity.ParseDetailActivity;
import com.brametec.planner.ui.home.bean.BuyStoryBean;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.adapter.BuyStoryAdapter;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.BaseObserver;
import api.callback.RefreshHelper;
import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ToastUtils;
import app.util.ResUtils;


import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description : 购房故事
 */
public class BuyStoryFragment extends
        BaseFragment<BaseView, BasePresenter<BaseView>> {

    /**
     * The layout holds an included refresh layout, reached through refreshBinding, plus the image
     * view that opens the add-story screen.
     */
    public FragmentBuyStoryBinding binding;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public BuyStoryAdapter adapter;
    public final List<BuyStoryBean.TaleListBean> items = new ArrayList<>();
    // 默认第一页
    public int pageNum = 1;
    // 待修改的位置
    public int clickPosition = 0;

    @Override
    public ViewBinding getViewBinding() {
        binding = FragmentBuyStoryBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public View getLoadTargetView() {
        // Returns the inner layout of the included refresh layout as the load target view, instead
        // of the fragment's root view.
        return binding.refreshBinding.refreshLayout.getLayout();
    }

    @Override
    public void initView(View view) {
        // Registering here lets onMessageEvent receive MessageEvents from the time the view is set
        // up, and they are delivered on the main thread.
        EventBus.getDefault().register(this);

        LayoutRefreshBinding refreshBinding = binding.refreshBinding;
        refreshLayout = refreshBinding.refreshLayout;
        recyclerView = refreshBinding.recyclerView;
        recyclerView.setBackgroundColor(ResUtils.getColor(R.color.bg_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyItemDecoration(10f));
        // 取消条目刷新时闪动的动画，刷新操作本身不受影响
        recyclerView.setItemAnimator(null);
        // Opening the add screen with request code 0 makes a successful return reload the list in
        // onActivityResult.
        binding.imageView.setOnClickListener(this::openAddStory);
        // 初始化刷新组件
        initRefresh();
    }

    private void openAddStory(View view) {
        startActivityForResult(new Intent(getContext(), AddBuyStoryActivity.class), 0);
    }

    @Override
    public void initData() {
        adapter = new BuyStoryAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        // 设置item的点击事件处理
        adapter.setItemListener(new BuyStoryAdapter.BuyStoryItemListener() {
            @Override
            public void onLikeClick(int position) {
                // 点赞
                clickPosition = position;
                // clickPosition is set before the request because incrementLikeCount reads it when
                // the response arrives.
                requestLike(items.get(position).getTale_id());
            }

            @Override
            public void onVideoClick(View view, int position) {
                // 播放视频
                String videoPath = items.get(position).getVideo();
                // Any path that does not start with "http", which also excludes "https" paths from
                // the prefix, is treated as relative and prefixed with a fixed host base. The
                // result is then replaced by the URL that App's proxy cache returns for it.
                if (!videoPath.startsWith("http")) {
                    videoPath = "https://img.media-host.example/" + videoPath;
                }
                videoPath = App.getProxyCache().getProxyUrl(videoPath);

                PhotoBrowseActivity.startVideo(getActivity(), videoPath, view);
            }

            @Override
            public void onCommentClick(int position) {
                // 修改数据
                clickPosition = position;
                Intent intent = new Intent(getContext(), AddBuyStoryActivity.class);
                // The row bean is passed as a Parcelable, so the item type must implement
                // Parcelable. Request code 1 marks the launch as an edit.
                intent.putExtra("buy_story_bean", (Parcelable) items.get(position));
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemClick(int position) {
                // 查看详情
                clickPosition = position;
                Intent intent = new Intent(getContext(), ParseDetailActivity.class);
                // The detail screen is started without a result, and clickPosition is kept so that
                // a later event 151 updates this row's view count.
                intent.putExtra("buy_story_id", items.get(position).getTale_id());
                startActivity(intent);
            }
        });
        // 默认请求第一页
        requestList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            // autoRefresh runs the refresh listener, so adding a story reloads the list from page
            // 1 through onRefresh.
            refreshLayout.autoRefresh();
        } else if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                // Seven edited fields are copied onto the existing row: title, contact, buy date,
                // content, houses, houses id and images. Counts, the like flag and the story id
                // are left unchanged.
                BuyStoryBean.TaleListBean bean = data.getParcelableExtra("buy_story_bean");

                BuyStoryBean.TaleListBean item = items.get(clickPosition);
                item.setTitle(bean.getTitle());
                item.setContact(bean.getContact());
                item.setBuy_date(bean.getBuy_date());
                item.setContent(bean.getContent());
                item.setHouses(bean.getHouses());
                item.setHouses_id(bean.getHouses_id());
                item.setImages(bean.getImages());

                adapter.notifyItemChanged(clickPosition);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event 147 reloads from page 1, 149 raises the like count of the clickPosition row, and
        // 151 sets that row's view count.
        if (event.getWhat() == 147) {
            // 刷新
            pageNum = 1;
            requestList();
        } else if (event.getWhat() == 149) {
            // 点赞
            incrementLikeCount();
        } else if (event.getWhat() == 151) {
            // 查看数量改变
            String message = event.getMessage();
            if (!TextUtils.isEmpty(message)) {
                // 改变数据
                items.get(clickPosition).setView_count(message);
                adapter.notifyItemChanged(clickPosition);
            }
        }
    }

    @Override
    public void retry(View view) {
        super.retry(view);
        pageNum = 1;
        requestList();
    }

    // 初始化刷新组件
    public void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.app_color, R.color.white_color, R.color.gray_color3);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.app_color));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        requestList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        requestList();
    }


    /**
     * 查看后点赞接口
     */
    public final void requestLike(String id) {
        // Sends a like for the story id with the fixed type argument "4". When the code is
        // accepted, the row's count is raised locally instead of reloading the list.
        HttpUtil.getInstance().getApiService().requestClickLike(App.getInstance().getToken(), "4", id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this)).subscribe(new BaseObserver<ResultEntity<Object>>() {
            @Override
            public void onSuccess(ResultEntity<Object> response) {
                if (ResultCodeCheck.checkCode(getContext(), response.getCode(), response.getMsg())) {
                    incrementLikeCount();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed like shows a toast and then calls showTimeout.
                ToastUtils.showShortToast(ResUtils.getString(R.string.toast_like_failed));
                showTimeout();
            }
        });
    }

    /**
     * 获取浏览数据
     */
    public final void requestList() {
        HttpUtil.getInstance().getApiService().plannerCenterBuyStory(App.getInstance().getToken(), pageNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this)).subscribe(new BaseObserver<ResultEntity<BuyStoryBean>>() {
            @Override
            public void onSuccess(ResultEntity<BuyStoryBean> response) {
                // A null data object or a null list calls showEmpty, while a rejected code or a
                // network failure calls showTimeout.
                if (ResultCodeCheck.checkCode(getContext(),
                        response.getCode(), response.getMsg())) {
                    // 请求成功
                    if (response.getData() != null && response.getData().getTale_list() != null) {
                        showList(response.getData().getTale_list());
                    } else {
                        showEmpty();
                    }
                } else {
                    showTimeout();
                }
            }

            @Override
            public void onFailure(String message) {
                showTimeout();
            }
        });
    }

    public final void showList(List<BuyStoryBean.TaleListBean> list) {
        // Page 1 replaces the list and later pages append. Unlike a reload elsewhere, this one
        // does not scroll back to the top, and an empty page still reaches RefreshHelper with the
        // current pageNum.
        if (!list.isEmpty()) {
            if (pageNum == 1) {
                items.clear();
            }
            items.addAll(list);

            adapter.notifyDataSetChanged();
        }
        RefreshHelper.getInstance().handleResultFragment(list, pageNum, refreshLayout, this);
    }

    /**
     * Marks the clickPosition row as liked and raises its count string by one, so "12" becomes
     * "13" and an empty or null count becomes "1". A non-empty count must be a decimal integer for
     * parseInt to succeed.
     */
    public final void incrementLikeCount() {
        // 点赞数加一
        items.get(clickPosition).setIs_like("1");
        String likeCount = items.get(clickPosition).getLike_count();
        if (!TextUtils.isEmpty(likeCount)) {
            int count = Integer.parseInt(likeCount) + 1;
            items.get(clickPosition).setLike_count("" + count);
        } else {
            items.get(clickPosition).setLike_count("1");
        }
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // The fragment has no presenter, and it calls the API service directly.
        return null;
    }
}
