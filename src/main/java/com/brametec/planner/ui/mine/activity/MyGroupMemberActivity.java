/*
 * Shows a paged member list for the department named by the "department_id" extra, with
 * pull-to-refresh and load more. initView builds the list and adapter, and initData attaches the
 * refresh callbacks and calls autoRefresh, which runs onRefresh. The presenter delivers pages to
 * showTeamMember. A member action calls presenter.deleteMember, and its reply, showEmptyTeam,
 * removes that row. pendingCount starts at the server total and counts these removals down to an
 * empty view.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityMyGroupMemberBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.MyTeamMemberAdapter;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;
import com.brametec.planner.ui.mine.presenter.MyGroupMemberPresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;

import app.ui.mine.contract.MyTeamMemberView;
import app.util.ResUtils;

import org.greenrobot.eventbus.EventBus;

public class MyGroupMemberActivity extends BaseActivity<MyTeamMemberView, MyGroupMemberPresenter>
        implements MyTeamMemberView {

    public ActivityMyGroupMemberBinding binding;
    public String departmentId;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView memberList;
    public MyTeamMemberAdapter memberAdapter;
    public int pageNo;
    public int selectedIndex;
    /**
     * Set from the page-1 total and decremented once per showEmptyTeam. E.g. a total of "3" shows
     * the empty view on the third removal.
     */
    public int pendingCount;

    private void onRefresh(RefreshLayout view) {
        pageNo = 1;
        // The token is read fresh from App on every request.
        presenter.loadTeamMembers(App.getInstance().getToken(), departmentId, pageNo + "");
    }

    private void onLoadMore(RefreshLayout view) {
        pageNo++;
        presenter.loadTeamMembers(App.getInstance().getToken(), departmentId, pageNo + "");
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onMemberSelected(int index, String id) {
        // Remembered because the presenter callback does not carry the position.
        this.selectedIndex = index;
        presenter.deleteMember(id);
    }

    @Override
    public MyGroupMemberPresenter createPresenter() {
        return new MyGroupMemberPresenter(this);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("toolbarTitle");
        binding.toolbar.subtitleView.setText(title);
        memberList = binding.refresh.recyclerView;
        refreshLayout = binding.refresh.refreshLayout;
        //设置是否可以下拉刷新
        refreshLayout.setEnableRefresh(true);
        //设置头部样式
        MaterialHeader refreshHeader = new MaterialHeader(App.getAppContext());
        refreshHeader.setColorSchemeResources(R.color.red_ffff2c3b, R.color.gray_ffbcbdc1, R.color.gray_ffa2a5ae);
        refreshLayout.setRefreshHeader(refreshHeader);
        //设置足部样式
        BallPulseFooter refreshFooter = new BallPulseFooter(App.getAppContext());
        refreshFooter.setAnimatingColor(ResUtils.getColor(R.color.red_ffff2c3b));
        refreshLayout.setRefreshFooter(refreshFooter);
        //UI初始化
        memberList.setBackgroundColor(ResUtils.getColor(R.color.gray_fff0f1f6));
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.addItemDecoration(new MyItemDecoration2(78f, 20f));
        memberAdapter = new MyTeamMemberAdapter();
        memberList.setAdapter(memberAdapter);
        showSuccessView();
    }

    @Override
    public void showEmptyTeam() {
        memberAdapter.removeMember(selectedIndex);
        // Pre-decrement, so the count reaching exactly 0 after this removal shows the empty view.
        if (--pendingCount == 0) {
            showEmptyView();
        }
        EventBus.getDefault().post(new MessageEvent(155));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        departmentId = intent.getStringExtra("department_id");
        // The listeners are attached before autoRefresh so the automatic refresh reaches
        // onRefresh.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.autoRefresh();
        //事件设置
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);
        // memberAdapter already exists because initView created it.
        memberAdapter.setListener(this::onMemberSelected);
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        pageNo = 1;
        presenter.loadTeamMembers(App.getInstance().getToken(), departmentId, pageNo + "");
    }

    @Override
    public void showTeamMember(MyTeamMemberBean bean) {
        //保存数据
        if (!bean.getMember_list().isEmpty()) {
            if (pageNo == 1) {
                // getTotal must be a decimal string, or Integer.parseInt throws
                // NumberFormatException. It is read only on page 1.
                pendingCount = Integer.parseInt(bean.getTotal());
                memberAdapter.updateMembers(true, bean.getMember_list());
            } else {
                memberAdapter.appendMembers(bean.getMember_list());
            }
        }
        RefreshHelper.getInstance().handleResult(bean.getMember_list(), pageNo, refreshLayout, this);
    }

    @Override
    public View getLoadingView() {
        return binding.refresh.refreshLayout.getLayout();
    }

    @Override
    public ViewBinding getViewBinding() {
        this.binding = ActivityMyGroupMemberBinding.inflate(getLayoutInflater());
        return this.binding;
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadError() {
        showTimeoutView();
    }
}
