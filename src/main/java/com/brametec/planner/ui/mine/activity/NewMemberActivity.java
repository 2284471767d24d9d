/*
 * Shows pending member requests in a pull-to-refresh list and lets the user accept or reject each
 * one through NewMemberPresenter. A refresh sets page to 1 and a load-more increments it. The
 * presenter answers through showNewMember, which replaces the adapter's rows on page 1, appends
 * them on later pages and takes total from the first page. Accept and reject store the row
 * position and the type, then call agreeMember. setNewMemberFlag reads those stored fields to
 * choose the events, remove the row and lower total, so one action at a time is tracked.
 */
package com.brametec.planner.ui.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityNewMemberBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.NewMemberAdapter;
import com.brametec.planner.ui.mine.bean.NewMemberBean;
import com.brametec.planner.ui.mine.presenter.NewMemberPresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;
import app.ui.mine.contract.NewMemberView;
import app.util.ResUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;

public class NewMemberActivity extends BaseActivity<NewMemberView, NewMemberPresenter> implements NewMemberView {

    public NewMemberAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public int type;   //操作类型 1同意 2拒绝
    public int position;   //列表点击的position
    /**
     * The page last requested: 1 after a refresh or retry, raised before each load-more.
     * showNewMember compares it with 1 to choose between replacing and appending.
     */
    public int page;
    /**
     * Taken from the first page's reply and lowered by one for each successful accept or reject;
     * at 0 the empty view is shown.
     */
    public int total;

    public ActivityNewMemberBinding binding;

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(ResUtils.getString(2131821004));
        binding.toolbar.firstLayout.setOnClickListener(this::closePage);

        refreshLayout = binding.refresh.refreshLayout;
        recyclerView = binding.refresh.recyclerView;

        recyclerView.setBackgroundColor(ResUtils.getColor(2131100046));
        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new MyItemDecoration2(20f, 20f));
        adapter = new NewMemberAdapter();
        recyclerView.setAdapter(adapter);
        showSuccessView();
    }

    @Override
    public void initData() {
        // The listeners are attached before autoRefresh, so the automatic refresh runs
        // refreshFirstPage and loads page 1.
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        refreshLayout.autoRefresh();
        // The two callbacks differ only in type; each shows a progress dialog that stays until
        // setNewMemberFlag dismisses it.
        adapter.setListener(new NewMemberAdapter.NewMemberActionListener() {
            @Override
            public void onReject(int position, String id) {
                NewMemberActivity.this.position = position;
                type = 2;
                showProgress("");
                presenter.agreeMember(id, type);
            }

            @Override
            public void onAccept(int position, String id) {
                NewMemberActivity.this.position = position;
                type = 1;
                showProgress("");
                presenter.agreeMember(id, type);
            }
        });
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadNewMembers(1);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Pre-increment: with page at 1 this requests page 2 and leaves page at 2 for the next
        // load-more.
        presenter.loadNewMembers(++page);
    }

    private void closePage(View view) {
        finish();
    }

    @Override
    public NewMemberPresenter createPresenter() {
        return new NewMemberPresenter(this);
    }

    /**
     * 新成员加入返回
     */
    @Override
    public void showNewMember(NewMemberBean newMemberBean) {
        // An empty list leaves the adapter untouched, but handleResult below still runs with that
        // list and the current page.
        if (!newMemberBean.getMember_list().isEmpty()) {
            if (page == 1) {
                // total is parsed only from a non-empty first page, so appended pages never change
                // it.
                total = Integer.parseInt(newMemberBean.getTotal());
                adapter.setMembers(newMemberBean.getMember_list());
            } else {
                adapter.appendMembers(newMemberBean.getMember_list());
            }
        }
        RefreshHelper.getInstance().handleResult(newMemberBean.getMember_list(), page, refreshLayout, this);
    }

    /**
     * 新成员操作返回
     */
    @Override
    public void setNewMemberFlag(boolean flag) {
        // The dialog is dismissed whether the action passed or failed; only a pass changes the
        // list.
        dismissProgressDialog();
        if (flag) {
            // Type 1 posts event 153 and any other type posts 154, and 1091 follows either one.
            if (1 == type) {
                EventBus.getDefault().post(new MessageEvent(153));
            } else {
                EventBus.getDefault().post(new MessageEvent(154));
            }
            EventBus.getDefault().post(new MessageEvent(1091));
            // For example, with total 3, three successful actions bring it to 0, and the third one
            // calls showEmptyView.
            total--;
            adapter.removeMember(position);
            if (total == 0) {
                showEmptyView();
            }
        }
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // A retry restarts from page 1, the same as a pull-to-refresh.
        page = 1;
        presenter.loadNewMembers(1);
    }

    @Override
    public View getLoadingView() {
        return binding.refresh.refreshLayout.getLayout();
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityNewMemberBinding.inflate(getLayoutInflater());
    }

    /**
     * Both load errors and load failures show the same timeout view.
     */
    @Override
    public void showLoadError() {
        showTimeoutView();
    }

    @Override
    public void showLoadFailed() {
        showTimeoutView();
    }
}
