/*
 * Lists the user's houses page by page through MyHouseResourcePresenter, with pull-to-refresh and
 * load-more driving pageNumber. The presenter answers through showRecommend, which fills houseList
 * and the adapter, and through showResult after a collect toggle. Row actions record
 * clickedPosition, which showResult and event 1181 use to remove that row. EventBus links it to
 * other screens: it posts event 118 after a removal and 1071 from the empty view, and reloads page
 * 1 when event 118 arrives with a non-empty message.
 */
package com.brametec.planner.ui.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentCollectHouseBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.house.adapter.HouseResourceAdapter;
import com.brametec.planner.ui.house.presenter.MyHouseResourcePresenter;
import com.brametec.planner.ui.mine.activity.PlannerCardActivity;
import com.brametec.planner.ui.mine.bean.RecommendHouseListBean;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import app.ui.view.home.RecommendView;
import app.util.ResUtils;
import app.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐楼盘.
 */
public class CollectHouseFragment extends BaseFragment<RecommendView, MyHouseResourcePresenter>
        implements RecommendView {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FragmentCollectHouseBinding binding;
    public HouseResourceAdapter houseAdapter;
    public LinearLayout emptyView;
    public int pageNumber = 1;
    /**
     * Parsed from the total on page 1 and decremented on each successful removal; reaching 0 shows
     * the empty view.
     */
    public int totalCount;
    /**
     * Filled from each response's list in showRecommend. clickedPosition indexes into it.
     */
    public List<HouseBean> houseList = new ArrayList<>();
    /**
     * 列表中点击的索引.
     */
    public int clickedPosition;

    /**
     * 列表项点击事件(去详情页).
     *
     * @param viewName   clicked view item name.
     * @param position adapter item position.
     */
    private void onHouseItemAction(HouseResourceAdapter.ViewName viewName, int position) {
        // Stored before dispatch so showResult knows which row the toggle applied to.
        clickedPosition = position;

        String houseId = houseList.get(position).getHouses_id();
        // COLLECT toggles only when logged in; LOGIN opens the login screen; any other view opens
        // the detail page, unless the house id is empty, which ends in a toast.
        if (viewName == HouseResourceAdapter.ViewName.COLLECT) {
            if (!App.getInstance().isLoggedIn()) {
                navigateToLogin();
                return;
            }

            presenter.toggleCollect(App.getInstance().getToken(), houseId);
        } else { // 去到房源详情.
            if (viewName == HouseResourceAdapter.ViewName.LOGIN) {
                navigateToLogin();
                return;
            }

            if (TextUtils.isEmpty(houseId)) {
                Logger.e("houseId cannot be null");
                showToast("无效楼盘");
                return;
            }

            Intent intent = new Intent(getContext(), HouseDetailActivity.class);
            intent.putExtra("house_id", houseId);
            startActivity(intent);
        }
    }

    /**
     * 下拉刷新页面.
     *
     * @param layout v
     */
    private void onRefreshHouses(RefreshLayout layout) {
        pageNumber = 1;
        presenter.loadMyHouses(App.getInstance().getToken(), pageNumber);
    }

    /**
     * 加载更多.
     *
     * @param layout v
     */
    private void onLoadMoreHouses(RefreshLayout layout) {
        // Advancing before the call makes showRecommend append the next page.
        pageNumber++;
        presenter.loadMyHouses(App.getInstance().getToken(), pageNumber);
    }

    /**
     * 表示创建presenter.
     *
     * @return presenter.
     */
    @Override
    public MyHouseResourcePresenter createPresenter() {
        return new MyHouseResourcePresenter(getContext());
    }

    /**
     * 取消选择房源结果.
     *
     * @param removeCollectResp resp result.
     */
    @Override
    public void showResult(Boolean removeCollectResp) {
        // Only a true result removes a row, and only while clickedPosition is inside houseList.
        // Example: total 3 on page 1, two removals leave 1, the third reaches 0 and shows the
        // empty view.
        if (removeCollectResp && houseList.size() > clickedPosition) {
            houseList.remove(clickedPosition);

            if (--totalCount == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }

            houseAdapter.notifyItemRemoved(clickedPosition);
            // Rebinds rows from the removed index onward so their positions match the shorter
            // list.
            houseAdapter.notifyItemRangeChanged(clickedPosition, houseList.size());

            // Posted with an empty message, which this fragment's own onMessageEvent ignores, so
            // it does not reload after its own removal.
            EventBus.getDefault().post(new MessageEvent(118, ""));
        }
    }

    @Override
    public void initData() {
        houseAdapter = new HouseResourceAdapter(getContext());
        recyclerView.setAdapter(houseAdapter);
        houseAdapter.setActionListener((viewName, position) -> onHouseItemAction(viewName, position));

        presenter.loadMyHouses(App.getInstance().getToken(), pageNumber);
    }

    @Override
    public void initView(View view) {
        // Registered so onMessageEvent receives events on the main thread.
        EventBus.getDefault().register(this);

        refreshLayout = binding.refreshBinding.refreshLayout;
        recyclerView = binding.refreshBinding.recyclerView;

        emptyView = binding.emptyBinding.emptyLayout;
        binding.emptyBinding.tvEmptyAction.setOnClickListener(v -> {
            App.getInstance().finishActivity(PlannerCardActivity.class);

            EventBus.getDefault().post(new MessageEvent(1071));
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new MaterialHeader(App.getAppContext())
                .setColorSchemeResources(R.color.planner_blue, R.color.line_color, R.color.white_f9));
        refreshLayout.setRefreshFooter(new BallPulseFooter(App.getAppContext())
                .setAnimatingColor(ResUtils.getColor(R.color.planner_blue)));

        recyclerView.setBackgroundColor(ResUtils.getColor(R.color.app_bg_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyItemDecoration());
        // Change animations are off so rows rebound by notifyItemRangeChanged redraw without a
        // cross-fade.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        refreshLayout.setOnRefreshListener(layout -> onRefreshHouses(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreHouses(layout));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getWhat() == 118) {
            if (!"".equals(event.getMessage())) {
                pageNumber = 1;
                presenter.loadMyHouses(App.getInstance().getToken(), pageNumber);
            }
        } else if (event.getWhat() == 1181) {
            houseList.remove(clickedPosition);
            houseAdapter.notifyItemRemoved(clickedPosition);
            houseAdapter.notifyItemRangeChanged(clickedPosition, houseList.size());
        }
    }

    @Override
    public void retry(View view) {
        super.retry(view);

        pageNumber = 1;
        presenter.loadMyHouses(App.getInstance().getToken(), pageNumber);
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = FragmentCollectHouseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showRecommend(RecommendHouseListBean recommendResult) {
        // The content state returns while houseList is still empty, such as on the first response.
        if (houseList.isEmpty()) {
            showContent();
        }

        if (!recommendResult.getHouses_list().isEmpty()) {
            // Page 1 resets the rows, re-reads the total and re-enables load-more that an earlier
            // short page may have disabled.
            if (pageNumber == 1) {
                houseList.clear();

                totalCount = Integer.parseInt(recommendResult.getTotal());
                refreshLayout.setEnableLoadMore(true);
                emptyView.setVisibility(View.GONE);
            }

            houseList.addAll(recommendResult.getHouses_list());
            houseAdapter.setHouses(houseList);
        } else {
            // An empty first page clears the rows and shows the empty view; an empty later page
            // keeps the rows and only toasts.
            if (pageNumber == 1) {
                houseList.clear();
                houseAdapter.setHouses(houseList);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showShortToast(ResUtils.getString(R.string.empty_no_data));
            }
        }

        // A page with fewer than 10 houses counts as the last: 10 then 4 houses gives 14 rows and
        // no further loads.
        if (recommendResult.getHouses_list().size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        }

        // pageNumber selects which indicator to stop: refresh for page 1, load-more otherwise.
        if (pageNumber == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
