/*
 * Shows a paged, pull-to-refresh list of house parse entries and lets the user edit, open, like or
 * play the video of each row. The presenter is asked for a page by number, and showParsedHouses
 * folds the answer into parseList, the list the adapter was built on, before RefreshHelper settles
 * the refresh layout. Each row action first stores the row index in position. Later activity
 * results, EventBus messages and onParseFinished all write to that stored row and redraw only it.
 * initData uses recyclerView, which initView assigns, and initData starts the first load.
 */
package com.brametec.planner.ui.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.FragmentHouseParseBinding;
import com.brametec.planner.databinding.LayoutRefreshBinding;
import com.brametec.planner.ui.base.BaseFragment;
import com.brametec.planner.ui.home.activity.AddParseActivity;
import com.brametec.planner.ui.home.activity.ParseDetailActivity;
import com.brametec.planner.ui.home.adapter.HouseParseAdapter;
import com.brametec.planner.ui.home.bean.HouseParseBean;
import com.brametec.planner.ui.home.bean.ParseDetailBean;
import com.brametec.planner.ui.house.activity.HouseDetailActivity;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.presenter.HouseParsePresenter;
import com.brametec.planner.widget.MyItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;
import app.ui.mine.contract.HouseParseView;
import app.util.ResUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 房间解析
 */
public class HouseParseFragment extends BaseFragment<HouseParseView, HouseParsePresenter> implements HouseParseView {

    /**
     * Assigned in initView from the included refresh layout binding.
     */
    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    /**
     * Inflated in getViewBinding; initView and getLoadTargetView read through it, so it must be
     * set before either runs.
     */
    public FragmentHouseParseBinding binding;

    public HouseParseAdapter adapter;
    /**
     * Handed to the adapter in initData and changed in place, always followed by a notify call on
     * the adapter.
     */
    public final List<HouseParseBean.ParseListBean> parseList = new ArrayList<>();
    /**
     * Page last requested. It starts at 1, goes back to 1 on refresh, retry and event 145, and
     * grows by one on load-more; showParsedHouses treats 1 as "replace the rows".
     */
    public int pageNum = 1;
    /**
     * Index of the row the user last acted on. Results and events that arrive later update this
     * row, so a tap on a different row in between moves them to that row.
     */
    public int position;

    @Override
    public HouseParsePresenter createPresenter() {
        return new HouseParsePresenter(getContext());
    }

    @Override
    public View getLoadTargetView() {
        return binding.layoutRefresh.refreshLayout.getLayout();
    }

    /**
     * Sets the refresh header and footer, then ties pull-to-refresh to page 1 and load-more to the
     * next page; both ask the presenter for the page held in pageNum.
     */
    public void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        int[] color = {2131099953, 2131099683, 2131099787};
        header.setColorSchemeResources(color[0], color[1], color[2]);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            presenter.loadParseList(pageNum);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so the page number is already current when
            // showParsedHouses handles the reply.
            pageNum += 1;
            presenter.loadParseList(pageNum);
        });
    }

    /**
     * An empty page changes nothing, even on page 1, so a refresh that returns no rows keeps the
     * old ones. A non-empty page 1 replaces the rows and later pages append; with 10 rows shown, a
     * 10-item page 2 gives 20. RefreshHelper is called for every result, empty or not.
     */
    @Override
    public void showParsedHouses(List<HouseParseBean.ParseListBean> parseList) {
        if (!parseList.isEmpty()) {
            if (pageNum == 1) {
                this.parseList.clear();
            }
            this.parseList.addAll(parseList);
            adapter.notifyDataSetChanged();
        }
        RefreshHelper.getInstance().handleResultFragment(parseList, pageNum, refreshLayout, this);
    }

    /**
     * Builds the adapter over parseList, wires the row actions, then loads the current page, which
     * is 1 unless something changed pageNum first.
     */
    @Override
    public void initData() {
        adapter = new HouseParseAdapter(getContext(), parseList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new HouseParseAdapter.OnHouseActionListener() {
            @Override
            public void onAction(HouseParseAdapter.ViewName name, int position) {
                // Stored before branching so onActivityResult, onParseFinished and the event cases
                // update this row.
                HouseParseFragment.this.position = position;
                if (name == HouseParseAdapter.ViewName.MODIFY) {
                    Intent intent = new Intent(getContext(), AddParseActivity.class);
                    // The editor reads a Serializable ParseDetailBean, filled here from the row.
                    HouseParseBean.ParseListBean row = parseList.get(position);
                    ParseDetailBean parseDetail = new ParseDetailBean();
                    parseDetail.setParse_id(row.getParse_id());
                    parseDetail.setHouses(row.getHouses_info());
                    parseDetail.setContent(row.getContent());
                    // Arrays.asList gives a fixed-size list backed by the row's image array.
                    parseDetail.setImages(Arrays.asList(row.getImages()));
                    parseDetail.setVideo(row.getVideo());
                    intent.putExtra("parse_bean", parseDetail);
                    // Request code 0 is the one onActivityResult checks for.
                    startActivityForResult(intent, 0);
                } else if (name == HouseParseAdapter.ViewName.HOUSE) {
                    String houses_id = parseList.get(position).getHouses_id();
                    // A row with no house id does nothing on tap.
                    if (!TextUtils.isEmpty(houses_id)) {
                        Intent intent = new Intent(getContext(), HouseDetailActivity.class);
                        intent.putExtra("house_id", houses_id);
                        startActivity(intent);
                    }
                } else if (name == HouseParseAdapter.ViewName.DETAIL) {
                    Intent intent = new Intent(getContext(), ParseDetailActivity.class);
                    intent.putExtra("parse_id", parseList.get(position).getParse_id());
                    startActivity(intent);
                } else if (name == HouseParseAdapter.ViewName.LIKE) {
                    // Only sends the request; the row's like flag and count change in
                    // onParseFinished, which event 148 also calls.
                    presenter.clickLike(parseList.get(position).getParse_id());
                }
            }

            @Override
            public void onVideo(View view, int position) {
                String video = parseList.get(position).getVideo();
                // 相对路径补全为完整地址
                if (!video.startsWith("http")) {
                    video = "https://img.cdn.example/" + video;
                }
                // The player gets the URL returned by the app's proxy cache for the full address,
                // not the address itself.
                String proxyUrl = App.getProxyCache().getProxyUrl(video);
                PhotoBrowseActivity.startVideo(HouseParseFragment.this.getActivity(), proxyUrl, view);
            }
        });
        presenter.loadParseList(pageNum);
    }

    @Override
    public void initView(View view) {
        LayoutRefreshBinding layoutRefresh = binding.layoutRefresh;
        refreshLayout = layoutRefresh.refreshLayout;
        recyclerView = layoutRefresh.recyclerView;
        recyclerView.setBackgroundColor(ResUtils.getColor(2131099798));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyItemDecoration(10));
        // With no item animator, notifyItemChanged redraws a row without the change animation.
        recyclerView.setItemAnimator(null);
        EventBus.getDefault().register(this);
        binding.addButton.setOnClickListener(v -> {
            // Started without a request code, so no result comes back here; the list reloads only
            // through refresh, retry or event 145.
            startActivity(new Intent(getContext(), AddParseActivity.class));
        });
        initRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            if (data != null) {
                ParseDetailBean parseBean = (ParseDetailBean) data.getSerializableExtra("parse_bean");
                HouseParseBean.ParseListBean item = parseList.get(position);
                item.setContent(parseBean.getContent());
                item.setImages(parseBean.getImages().toArray(new String[0]));
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getWhat()) {
            case 145:
                pageNum = 1;
                presenter.loadParseList(pageNum);
                break;
            case 148:
                onParseFinished();
                break;
            case 146:
                ParseDetailBean detailBean = (ParseDetailBean) event.getValue();
                parseList.get(position).setVideo(detailBean.getVideo());
                List<String> imageList = detailBean.getImages();
                String[] images = new String[imageList.size()];
                // toArray fills the presized array in place, so images holds every entry of
                // imageList.
                imageList.toArray(images);
                parseList.get(position).setImages(images);
                parseList.get(position).setContent(detailBean.getContent());
                adapter.notifyItemChanged(position);
                break;
            case 150:
                String viewCount = event.getMessage();
                if (!TextUtils.isEmpty(viewCount)) {
                    parseList.get(position).setView_count(viewCount);
                    adapter.notifyItemChanged(position);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void retry(View view) {
        super.retry(view);
        // After the base class's retry handling, reloads from page 1 so the rows are replaced, not
        // appended.
        pageNum = 1;
        presenter.loadParseList(pageNum);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = FragmentHouseParseBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onParseFinished() {
        parseList.get(position).setIs_like("1");
        String likeCount = parseList.get(position).getLike_count();
        if (!TextUtils.isEmpty(likeCount)) {
            int count = Integer.parseInt(likeCount) + 1;
            parseList.get(position).setLike_count(count + "");
        } else {
            parseList.get(position).setLike_count("1");
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onParseListFailed() {
        // A failed list load shows the base class's timeout state.
        showTimeout();
    }
}
