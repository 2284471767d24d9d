/*
 * Shows the paged list of system messages, letting the user delete a message, mark it read and
 * jump to the screen that matches its type. The pull-to-refresh layout drives paging. Refresh
 * resets pageIndex to 1 and load-more increments it; the presenter fetches that page, and
 * showBusinessList replaces or appends rows depending on pageIndex. Deletion replies arrive later,
 * so the tapped row's position waits in selectedPosition until setDeleteResult removes it. VIP
 * flags read from shared preferences gate the AI-robot shortcuts, and EventBus both triggers
 * reloads and carries navigation requests to other screens.
 */
package com.brametec.planner.ui.message.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySystemNewsBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;
import com.brametec.planner.ui.client.activity.WaitFollowClientActivity;
import com.brametec.planner.ui.home.activity.AiRobotsActivity;
import com.brametec.planner.ui.message.adapter.SystemNewsAdapter;
import com.brametec.planner.ui.message.bean.BusinessListBean;
import com.brametec.planner.ui.message.presenter.SystemNewsPresenter;
import com.brametec.planner.ui.mine.activity.ChannelMemberActivity;
import com.brametec.planner.ui.mine.activity.MyTeamActivity;
import com.brametec.planner.ui.mine.wallet.activity.OpenVipActivity;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import api.callback.RefreshHelper;
import app.ui.view.message.MessageView;
import app.util.SharedPrefsUtils;
import app.util.ResUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemNewsActivity extends BaseActivity<MessageView, SystemNewsPresenter> implements MessageView {
    public ActivitySystemNewsBinding binding;
    /**
     * Page most recently requested, set before each presenter call and read back by
     * showBusinessList to choose between replacing and appending.
     */
    public int pageIndex;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SystemNewsAdapter adapter;
    public boolean teamVip;
    public boolean serviceVip;
    public boolean clientVip;
    /**
     * Adapter position of the row whose delete request is pending; only one is tracked, so a
     * second delete before the first result arrives overwrites it.
     */
    public int selectedPosition;
    /**
     * Built lazily by showContentDialog and reused afterwards.
     */
    public AlertDialog detailDialog;

    /**
     * Resets paging so the reply is treated as the first page and replaces the whole list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadSystemMessages(1);
    }

    /**
     * Advances before requesting: after pages 1 and 2 have loaded, a load-more asks for page 3 and
     * its reply is appended.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        presenter.loadSystemMessages(pageIndex);
    }

    @Override
    public SystemNewsPresenter createPresenter() {
        return new SystemNewsPresenter(this);
    }

    // Any of the team, service or client VIP flags unlocks the feature; otherwise offer to open VIP
    public final boolean checkVipPermission() {
        if (clientVip || serviceVip || teamVip) {
            return true;
        }
        // Returns false at once; the dialog's confirm action opens the VIP purchase screen, and
        // the caller skips its navigation.
        showCustomDialog(ResUtils.getString(R.string.vip_open_msg_2),
                "开通", R.color.normal_blue, "再想想", ((dialog, which) -> onOpenVipClick(dialog, which)));
        return false;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Passes the stored VIP status and validity strings to the purchase screen, each defaulting to
     * an empty string when nothing is stored.
     */
    private void onOpenVipClick(DialogInterface dialog, int which) {
        startActivity(new Intent(SystemNewsActivity.this, OpenVipActivity.class)
                .putExtra("is_vip", SharedPrefsUtils.getString2("is_vip", ""))
                .putExtra("vip_valid_date", SharedPrefsUtils.getString2("vip_valid_date", "")));
    }

    /**
     * The dialog is built on the first call only; later calls show the same instance again with the
     * given content.
     */
    public void showContentDialog(String content) {
        if (detailDialog == null) {
            // inflate with a root and no attach flag attaches the layout to the new
            // ConstraintLayout and returns that wrapper, so the lookups below search inside it.
            View statisticView = LayoutInflater.from(SystemNewsActivity.this)
                    .inflate(R.layout.item_statistics_tip, new ConstraintLayout(SystemNewsActivity.this));
            // The shared tip layout is trimmed to a single button, which is relabelled and wired
            // to close the dialog.
            statisticView.findViewById(R.id.tv_client_1_cancel).setVisibility(View.GONE);
            TextView tvClientStatisticOk = statisticView.findViewById(R.id.tv_client_2_ok);
            tvClientStatisticOk.setText(ResUtils.getString(R.string.sys_title));
            statisticView.findViewById(R.id.tvClientStatisticMore).setVisibility(View.GONE);
            AlertDialog.Builder builder = new AlertDialog.Builder(SystemNewsActivity.this)
                    .setCancelable(true);
            builder.setView(statisticView);
            detailDialog = builder.create();
            // The back key still cancels the dialog, but touches outside it do not.
            detailDialog.setCanceledOnTouchOutside(false);
            Window window = detailDialog.getWindow();
            if (window != null) {
                // A transparent window background lets the inflated layout's own background show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            tvClientStatisticOk.setOnClickListener((v) -> onDialogCloseClick(v));
        }
        // The message text is set after show() because the dialog installs its custom view when
        // first shown, and looking the view up earlier can return null.
        detailDialog.show();
        ((TextView) detailDialog.findViewById(R.id.tv_client_tip)).setText(content);
    }

    private void onDialogCloseClick(View v) {
        detailDialog.dismiss();
    }

    @Override
    public void setDeleteResult(boolean success) {
        // On success the row at the saved selectedPosition is removed locally without reloading;
        // on failure the list is left as it was.
        if (success) {
            showToast("删除成功");
            adapter.removeMessage(selectedPosition);
        } else {
            showToast("删除失败，请稍后重试");
        }
    }

    @Override
    public void initView() {
        // Registration lets onMessageEvent receive posted events on the main thread.
        EventBus.getDefault().register(this);
        refreshLayout = this.binding.refreshBinding.refreshLayout;
        recyclerView = this.binding.refreshBinding.recyclerView;
        binding.toolbarBinding.subtitleView.setText(ResUtils.getString(R.string.sys_message));

        // Load-more fires by itself when the list is scrolled to its end.
        this.refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(R.color.normal_blue, R.color.colorPrimary, R.color.theme);
        this.refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(App.getAppContext());
        footer.setAnimatingColor(ResUtils.getColor(R.color.normal_blue));
        this.refreshLayout.setRefreshFooter(footer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setBackgroundColor(ResUtils.getColor(R.color.bg_btm));
        recyclerView.addItemDecoration(new MyItemDecoration2(80f, 0f));
        adapter = new SystemNewsAdapter();
        recyclerView.setAdapter(adapter);
        binding.toolbarBinding.firstLayout.setOnClickListener(v -> onBackClick(v));

        // The content view is shown before any data arrives, so the refresh header started in
        // initData is what signals loading.
        showSuccessView();
    }

    @Override
    public void initData() {
        // Listeners are set before autoRefresh so the automatic refresh reaches onRefresh and
        // loads page 1.
        refreshLayout.setOnRefreshListener((refreshLayout) -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> onLoadMore(refreshLayout));
        refreshLayout.autoRefresh();
        SharedPrefsUtils.getBoolean2("vip_enable", false);
        // These three flags are the ones checkVipPermission reads.
        teamVip = SharedPrefsUtils.getBoolean2("t_vip_enable", false);
        serviceVip = SharedPrefsUtils.getBoolean2("s_vip_enable", false);
        clientVip = SharedPrefsUtils.getBoolean2("c_vip_enable", false);

        adapter.setOnItemActionListener(new SystemNewsAdapter.OnItemActionListener() {
            @Override
            public void onItemSelected(int position, String messageId) {
                selectedPosition = position;
                // The position is saved before the request so that setDeleteResult can remove the right
                // row when the result arrives.
                presenter.deleteMessage(messageId);
            }

            @Override
            public void onActionSelected(int position, BusinessListBean.MessageListBean bean) {
                // The row is marked read on the server through the presenter and in the adapter at
                // once, without waiting for a reply.
                presenter.markMessageRead(bean.getId());
                adapter.markAsRead(position);
                // Open the screen that belongs to the message type
                switch (bean.getType_id()) {
                    // Type ids are compared as strings; an id not listed falls to default, where
                    // only the read marking has happened.
                    case "0":
                        showContentDialog(bean.getContent());
                        break;
                    case "201":
                        // Unless the stored real-name flag equals "1", including when it is
                        // missing, a popup anchored at the toolbar title is shown instead of
                        // posting event 1072.
                        if (!TextUtils.equals("1", SharedPrefsUtils.getString2("has_check_real_name", ""))) {
                            showPopup(SystemNewsActivity.this, binding.toolbarBinding.subtitleView,0);
                        } else {
                            // The event is posted before finish so another screen can act on it as
                            // this one closes.
                            EventBus.getDefault().post(new MessageEvent(1072));
                            finish();
                        }
                        break;
                    case "202":
                        EventBus.getDefault().post(new MessageEvent(1071));
                        finish();
                        break;
                    case "203":
                        // Opens the client detail only when the message carries a customer id; an
                        // empty id does nothing.
                        if (!TextUtils.isEmpty(bean.getExtendsX().getCustomer_id())) {
                            startActivity(new Intent(SystemNewsActivity.this, ClientDetailActivity.class).putExtra("client_id", bean.getExtendsX().getCustomer_id()));
                        }
                        break;
                    case "102":
                    case "103":
                        // Only a user stored as leader with "1" is taken to the team screen;
                        // anyone else gets no response.
                        if (TextUtils.equals(SharedPrefsUtils.getString2("is_leader", ""), "1")) {
                            startActivity(new Intent(SystemNewsActivity.this, MyTeamActivity.class));
                        }
                        break;
                    case "104":
                        startActivity(new Intent(SystemNewsActivity.this, ChannelMemberActivity.class));
                        break;
                    case "1001":
                        // The AI-robot cases differ only in the tab index passed: 3 for 1001, 2
                        // for 1002, and 1 for 1003 or 1004.
                        if (checkVipPermission()) {
                            startActivity(new Intent(SystemNewsActivity.this, AiRobotsActivity.class).putExtra("select_tab_position", 3));
                        }
                        break;
                    case "1002":
                        if (checkVipPermission()) {
                            startActivity(new Intent(SystemNewsActivity.this, AiRobotsActivity.class).putExtra("select_tab_position", 2));
                        }
                        break;
                    case "1003":
                    case "1004":
                        if (checkVipPermission()) {
                            startActivity(new Intent(SystemNewsActivity.this, AiRobotsActivity.class).putExtra("select_tab_position", 1));
                        }
                        break;
                    case "901": // 待跟进提醒
                        startActivity(new Intent(SystemNewsActivity.this, WaitFollowClientActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showBusinessList(BusinessListBean bean) {
        // An empty page leaves the adapter unchanged, yet is still passed to RefreshHelper so the
        // refresh or load-more state can be closed.
        if (!bean.getMessage_list().isEmpty()) {
            if (pageIndex == 1) {
                adapter.setMessages(bean.getMessage_list());
            } else {
                adapter.addMessages(bean.getMessage_list());
            }
        }
        RefreshHelper.getInstance().handleResultNoReset(bean.getMessage_list(), pageIndex, refreshLayout, this, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event 175 reloads whatever page pageIndex names; showBusinessList replaces the list only
        // when that is page 1 and appends otherwise.
        if (175 == event.getWhat()) {
            presenter.loadSystemMessages(pageIndex);
        }
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        // Retries the page that was last requested rather than going back to page 1.
        presenter.loadSystemMessages(pageIndex);
    }

    @Override
    public ViewBinding getViewBinding() {
        // Sets the binding field that initView and getLoadingView read, so this has to run before
        // them.
        binding = ActivitySystemNewsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public View getLoadingView() {
        // The refresh layout is the area covered by the loading and error states.
        return binding.refreshBinding.refreshLayout.getLayout();
    }
}
