/*
 * Shows a team's members page by page, with pull-to-refresh and load-more, and also shows the
 * departments when the user is a leader. initView registers with EventBus and reads the token, the
 * company id (from the intent, else from shared preferences) and the leader flag; leaders also
 * load departments and see the new-member entry. initData wires the refresh listeners and starts
 * the first load. pageIndex is shared by the refresh and load-more paths and by showMemberDetail,
 * which uses it to choose between replacing and appending rows. EventBus events adjust memberTotal
 * and the new-member badge, and a delete goes through pendingRemovePosition to onTeamEmpty.
 */
package com.brametec.planner.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityTeamMemberBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.MyTeamGroupAdapter;
import com.brametec.planner.ui.mine.adapter.MyTeamMemberAdapter;
import com.brametec.planner.ui.mine.bean.DepartmentBean;
import com.brametec.planner.ui.mine.bean.MyTeamMemberBean;
import com.brametec.planner.ui.mine.presenter.MyTeamPresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;
import app.ui.mine.contract.TeamDepartmentView;
import app.util.SharedPrefsUtils;
import app.util.ResUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamMemberActivity extends BaseActivity<TeamDepartmentView, MyTeamPresenter> implements TeamDepartmentView {

    private RecyclerView groupRecyclerView, memberRecyclerView;

    /**
     * From the "back_homepage" extra; when true, leaving goes to navigateToMain instead of finish.
     */
    private boolean backToHome = false;
    private ActivityTeamMemberBinding binding;
    /**
     * The emptyText view from the binding, used as the badge that shows newMemberCount.
     */
    private TextView memberCountBadge;
    private int newMemberCount;
    private String companyId, token;
    private boolean isLeader;
    /**
     * Starts from the server's member_num and is then moved by events 153 (+1) and 155 (−1).
     */
    private int memberTotal;
    /**
     * 1 on refresh and raised by one on each load-more; showMemberDetail reads it to choose
     * between replacing and appending.
     */
    private int pageIndex;
    private SmartRefreshLayout refreshLayout;
    private MyTeamMemberAdapter memberAdapter;
    private MyTeamGroupAdapter groupAdapter;
    /**
     * Stored by removeMember and used when onTeamEmpty arrives; a second delete sent before the
     * first answer overwrites it.
     */
    private int pendingRemovePosition;

    @Override
    public void showTeamDepartment(DepartmentBean bean) {
        if (bean.getDepartment_list() != null && !bean.getDepartment_list().isEmpty()) {
            // The adapter and its decoration are made on the first non-empty department list only,
            // so later calls swap data instead of stacking decorations; an empty list changes
            // nothing.
            if (groupAdapter == null) {
                groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                groupRecyclerView.addItemDecoration(new MyItemDecoration2(20f, 20f));
                groupAdapter = new MyTeamGroupAdapter();
                groupRecyclerView.setAdapter(groupAdapter);

                groupAdapter.setListener((id, name) -> {
                    openGroup(id, name);
                });
            }
            groupAdapter.setDepartments(bean.getDepartment_list());
            groupRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMemberDetail(MyTeamMemberBean bean) {
        // Each count is parsed only when its text is non-empty; Integer.parseInt throws on
        // non-numeric text.
        if (!TextUtils.isEmpty(bean.getMember_num())) {
            memberTotal = Integer.parseInt(bean.getMember_num());
        }
        if (!TextUtils.isEmpty(bean.getMember_num_new())) {
            newMemberCount = Integer.parseInt(bean.getMember_num_new());
            updateBadge();
        }
        if (!bean.getMember_list().isEmpty()) {
            //第一页刷新
            if (pageIndex == 1) {
                memberAdapter.updateMembers(isLeader, bean.getMember_list());
            } else {
                memberAdapter.appendMembers(bean.getMember_list());
            }
        } else {
            //没有数据了
            if (pageIndex == 1) {
                // An empty first page still clears the old rows; a leader sees "暂无成员" only when
                // memberTotal is 0 or less, a non-leader always sees it and event 1091 is posted.
                memberAdapter.updateMembers(isLeader, bean.getMember_list());
                //1.带组长身份进来的。只有成员总数是0时，才提示
                if (isLeader) {
                    if (memberTotal <= 0) {
                        showToast("暂无成员");
                    }
                } else {
                    //2.非组长身份
                    showToast("暂无成员");
                    EventBus.getDefault().post(new MessageEvent(1091));
                }
            }
        }
        // Called for every response, empty or not, with the page that was requested.
        RefreshHelper.getInstance().handleResultNoReset(bean.getMember_list(), pageIndex, refreshLayout, this, false);
    }

    @Override
    public void onTeamEmpty() {
        // Removes the row saved by removeMember, then posts event 155, which this activity
        // receives in getMessageEvent because it is registered, lowering memberTotal.
        memberAdapter.removeMember(pendingRemovePosition);
        EventBus.getDefault().post(new MessageEvent(155));
    }

    @Override
    public MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    public final void updateBadge() {
        // If count is not positive, hide the badge
        if (newMemberCount > 0) {
            // 5 shows "5", 120 shows "99+", and 0 or a negative value hides the badge.
            if (newMemberCount <= 99) {
                memberCountBadge.setText(newMemberCount + "");
            } else {
                memberCountBadge.setText("99+");
            }
            memberCountBadge.setVisibility(View.VISIBLE);
        } else {
            memberCountBadge.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getWhat()) {
            // Delivered on the main thread. 153 reloads page 1, adds one member and removes one
            // new member; 154 only removes one new member; 155 removes one member and shows a
            // toast once the total reaches 0 or below.
            case 153:
                pageIndex = 1;
                presenter.loadTeamMembers(token, null, pageIndex + "");
                memberTotal++;
                newMemberCount--;
                updateBadge();
                break;
            case 154:
                // newMemberCount can go below zero here; updateBadge then hides the badge.
                newMemberCount--;
                updateBadge();
                break;
            case 155:
                memberTotal--;
                if (memberTotal <= 0) {
                    showToast("暂无成员");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityTeamMemberBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        // Registration lets getMessageEvent receive events, including the 155 this class posts
        // itself.
        EventBus.getDefault().register(this);
        groupRecyclerView = binding.memberList;
        memberRecyclerView = binding.inviteList;
        refreshLayout = binding.refreshLayout;
        memberCountBadge = binding.emptyText;

        binding.toolbar.firstLayout.setOnClickListener(this::onBackClicked);
        binding.contentLayout.setOnClickListener(this::onAddMemberClicked);

        // The login token is used in every presenter call.
        token = App.getInstance().getToken();
        companyId = getIntent().getStringExtra("company_id");
        if (TextUtils.isEmpty(companyId)) {
            // Falls back to the stored company id, with "" when none is stored.
            companyId = SharedPrefsUtils.getString2("company_id", "");
        }
        isLeader = getIntent().getBooleanExtra("is_leader", false);
        // Only leaders load departments and get the visible new-member entry.
        if (isLeader) {
            presenter.loadDepartment(token, companyId);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        binding.toolbar.subtitleView.setText(ResUtils.getString(2131821005));

        refreshLayout.setEnableRefresh(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(2131099953));
        refreshLayout.setRefreshFooter(footer);


        memberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberRecyclerView.addItemDecoration(new MyItemDecoration2(20f, 20f));

        // The member adapter is made here because initData attaches its delete listener.
        memberAdapter = new MyTeamMemberAdapter();
        memberRecyclerView.setAdapter(memberAdapter);
    }

    @Override
    public void initData() {
        backToHome = getIntent().getBooleanExtra("back_homepage", false);

        // Both listeners are set before autoRefresh, so the first page is loaded through
        // reloadMembers.
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadMembers(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreMembers(refreshLayout));
        showSuccessView();
        refreshLayout.autoRefresh();
        memberAdapter.setListener((position, id) -> removeMember(position, id));
    }

    private void reloadMembers(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadTeamMembers(token, null, pageIndex + "");
    }

    private void loadMoreMembers(RefreshLayout refreshLayout) {
        // The page is raised before the request so that showMemberDetail sees the page it asked
        // for.
        pageIndex++;
        presenter.loadTeamMembers(token, null, pageIndex + "");
    }

    //删除成员
    private void removeMember(int position, String houseId) {
        // The id given by the member adapter goes to deleteMember; the row is removed only later,
        // in onTeamEmpty.
        pendingRemovePosition = position;
        presenter.deleteMember(houseId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is sent through the toolbar button, so both follow onBackClicked and
            // the key never reaches the default handler.
            binding.toolbar.firstLayout.performClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onBackClicked(View view) {
        if (backToHome) {
            navigateToMain();
        } else {
            finish();
        }
    }

    /**
     * 新成员点击事件
     */
    private void onAddMemberClicked(View view) {
        Intent intent = new Intent(this, NewMemberActivity.class);
        startActivity(intent);
    }

    /**
     * 组点击事件
     */
    private void openGroup(String id, String name) {
        // Opens the department with its name as the title and passes the company id and the
        // department id.
        Intent intent = new Intent(this, MyGroupActivity.class);
        intent.putExtra("toolbarTitle", name);
        intent.putExtra("company_id", companyId);
        intent.putExtra("department_id", id);
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown only as a toast; the list is left as it is.
        showToast(msg);
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }
}
