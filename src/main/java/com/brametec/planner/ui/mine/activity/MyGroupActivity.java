/*
 * Shows one department with its sub-departments in an upper list and a paged member list below,
 * both refreshed by a SmartRefreshLayout. initView wires the views and the refresh callbacks.
 * initData reads the extras, creates the member adapter and calls autoRefresh, which reaches
 * onRefresh and loads page 1 of both lists. The presenter answers through showDepartmentList and
 * showMemberList, which read the shared pageNo to decide between replacing and appending. Tapping
 * a sub-department opens MyGroupMemberActivity. A member action calls presenter.deleteMember, and
 * showNoMembers then removes the row stored in selectedIndex.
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
import com.brametec.planner.databinding.ActivityMyGroupBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.MyTeamGroupAdapter;
import com.brametec.planner.ui.mine.adapter.MyTeamMemberAdapter;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;
import com.brametec.planner.ui.mine.presenter.MyGroupPresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;

import app.ui.mine.contract.TeamMemberListView;
import app.util.ResUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGroupActivity extends BaseActivity<TeamMemberListView, MyGroupPresenter>
        implements TeamMemberListView {
    public ActivityMyGroupBinding binding;
    public RecyclerView departmentList;
    public RecyclerView memberList;
    public String companyId;
    public String departmentId;
    public SmartRefreshLayout refreshLayout;
    public MyTeamGroupAdapter groupAdapter;
    public MyTeamMemberAdapter memberAdapter;
    public String token;
    /**
     * One-based member page. Refresh and retry reset it to 1, load more increments it, and
     * showMemberList reads it.
     */
    public int pageNo;
    /**
     * Adapter position of the member last passed to deleteMember, used by showNoMembers to remove
     * that row.
     */
    public int selectedIndex;

    private void onMemberSelected(int index, String id) {
        // Stored before the request because the callback receives no position.
        this.selectedIndex = index;
        presenter.deleteMember(id);
    }

    private void onRefresh(RefreshLayout view) {
        // A refresh reloads both lists from page 1, while load more fetches only members.
        pageNo = 1;
        presenter.loadDepartments(token, companyId, departmentId);
        presenter.loadMembers(token, departmentId, pageNo + "");

    }

    private void onLoadMore(RefreshLayout view) {
        // Incremented before the request, so after page 1 the next call asks for "2".
        pageNo++;
        presenter.loadMembers(token, departmentId, pageNo + "");
    }

    private void onBackClick(View v) {
        finish();
    }

    private void openMemberList(String id, String title) {
        // Passes the tapped department's id and title as the extras MyGroupMemberActivity reads.
        Intent intent = new Intent(this, MyGroupMemberActivity.class);
        intent.putExtra("toolbarTitle", title);
        intent.putExtra("department_id", id);
        startActivity(intent);
    }

    /**
     * Page 1 replaces the adapter rows, even when empty, and later pages append. A null list
     * leaves the rows as they are.
     */
    @Override
    public void showMemberList(List<MyTeamMemberBean.MemberListBean> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                if (pageNo == 1) {
                    memberAdapter.updateMembers(true, list);
                } else {
                    memberAdapter.appendMembers(list);
                }
            } else if (pageNo == 1) {
                memberAdapter.updateMembers(true, list);
            }
        }
        // Which RefreshHelper call ends the refresh depends on whether the department list has
        // been built yet.
        if (groupAdapter == null) {
            RefreshHelper.getInstance().handleResult(list, pageNo, refreshLayout, this);
        } else {
            RefreshHelper.getInstance().handleResultNoReset(list, pageNo, refreshLayout, this, false);
        }
    }

    @Override
    public MyGroupPresenter createPresenter() {
        return new MyGroupPresenter(this);
    }

    public void setupRefresh() {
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
        //设置回调
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("toolbarTitle");
        binding.toolbar.subtitleView.setText(title);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        refreshLayout = binding.refreshLayout;
        departmentList = binding.firstRecyclerView;
        memberList = binding.secondRecyclerView;
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.addItemDecoration(new MyItemDecoration2(78f, 20f));

        setupRefresh();
        showSuccessView();
    }

    @Override
    public void showNoMembers() {
        // The row removed is the one whose action set selectedIndex. The MessageEvent with code
        // 155 is posted afterwards.
        memberAdapter.removeMember(selectedIndex);
        EventBus.getDefault().post(new MessageEvent(155));
    }

    @Override
    public void initData() {
        token = App.getInstance().getToken();
        Intent intent = getIntent();
        companyId = intent.getStringExtra("company_id");
        departmentId = intent.getStringExtra("department_id");

        // Created before autoRefresh so the first showMemberList has an adapter to fill.
        memberAdapter = new MyTeamMemberAdapter();
        memberList.setAdapter(memberAdapter);
        memberAdapter.setListener(this::onMemberSelected);

        refreshLayout.autoRefresh();
    }

    @Override
    public void showDepartmentList(List<DepartmentBean.DepartmentListBean> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                // The first entry is always dropped. If it was the only one, any department rows
                // already shown are cleared.
                list.remove(0);
                if (!list.isEmpty()) {
                    // The department list gets its layout, decoration and adapter only when the
                    // first non-empty list arrives. Without sub-departments it stays unset, e.g. a
                    // one-entry response shows nothing.
                    if (groupAdapter == null) {
                        departmentList.setLayoutManager(new LinearLayoutManager(this));
                        departmentList.addItemDecoration(new MyItemDecoration2(20f, 20f));
                        groupAdapter = new MyTeamGroupAdapter();
                        departmentList.setAdapter(groupAdapter);
                        groupAdapter.setListener(this::openMemberList);
                    }
                    groupAdapter.setDepartments(list);
                } else if (groupAdapter != null) {
                    groupAdapter.setDepartments(list);
                }
            }
        }
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        // Retry reloads page 1 of both lists, the same as onRefresh.
        pageNo = 1;
        presenter.loadDepartments(token, companyId, departmentId);
        presenter.loadMembers(token, departmentId, pageNo + "");
    }

    @Override
    public View getLoadingView() {
        // The loading and state views cover the refresh layout's content.
        return binding.refreshLayout.getLayout();
    }

    @Override
    public ViewBinding getViewBinding() {
        this.binding = ActivityMyGroupBinding.inflate(getLayoutInflater());
        return this.binding;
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
