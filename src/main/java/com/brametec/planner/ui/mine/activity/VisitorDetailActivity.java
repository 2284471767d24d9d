/*
 * Shows one visitor's profile and paged browse history, and lets the user dial the visitor or turn
 * them into a client. The "uid" and "visitor_tag" extras select the visitor; initView wires views,
 * the call broadcast receiver and the EventBus subscriber, and initData attaches listeners and
 * starts the first load. The presenter answers through showVisitorDetail, which stores mobile,
 * call tag and client state, then sets status, call button, add button and list. Refresh, retry, a
 * successful add-client result and an "invalid" event reload from page 1, and load-more advances
 * the page.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.ocr.ui.R;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityVisitorDetailBinding;
import com.brametec.planner.receiver.PhoneReceiver;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.activity.ClientDetailActivity;
import com.brametec.planner.ui.home.activity.AddClientActivity;
import com.brametec.planner.ui.mine.adapter.VisitorDetailAdapter;
import com.brametec.planner.ui.mine.bean.VisitorDetailBean;
import com.brametec.planner.ui.mine.presenter.VisitorDetailPresenter;
import com.brametec.planner.widget.MyItemDecoration2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import app.image.ImageLoader;
import api.callback.RefreshHelper;
import app.ui.mine.contract.VisitorDetailView;
import app.util.PhoneUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 访客详情
 */
public class VisitorDetailActivity extends BaseActivity<VisitorDetailView, VisitorDetailPresenter> implements VisitorDetailView {

    /**
     * Filled by getViewBinding; initView takes each view field below from it.
     */
    public ActivityVisitorDetailBinding binding;

    /**
     * The toolbar title view doubles as the add-client button, and showVisitorDetail decides
     * whether it is shown.
     */
    public TextView addButton;

    public ImageView avatarView;

    public TextView nameView;

    public RefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Visible only when the visitor is neither invalid nor already a client and both phone_tag and
     * call_tag are "1".
     */
    public LinearLayout callLayout;

    /**
     * Shows the "无效" or "已添加" status in place of the call button.
     */
    public TextView statusView;




    public VisitorDetailAdapter adapter;

    /**
     * One-based page of the browse list: refresh, retry, an add-client result and an "invalid"
     * event set it to 1, and load-more adds 1.
     */
    public int page;

    public String userId;

    /**
     * Integer extra defaulting to 0. It is passed to the presenter, and the value 2 makes the
     * adapter's first flag true on a first page.
     */
    public int visitorTag;

    public String mobile;

    /**
     * Copied from the last response; "1" lets an avatar tap on a visitor who is not yet a client
     * open add-client.
     */
    public String callTag;

    public boolean hasAddedClient;

    /**
     * Set only when the visitor is already a client, so it may still hold the id from an earlier
     * load.
     */
    public String clientId;

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    public PhoneReceiver phoneReceiver;

    @Override
    public VisitorDetailPresenter createPresenter() {
        return new VisitorDetailPresenter(this);
    }

    @Override
    public View getLoadingView() {
        return binding.refreshLayout.getLayout();
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityVisitorDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        addButton = binding.toolbar.titleView;
        avatarView = binding.ivAvatar;
        nameView = binding.nameText;
        ImageView iconView = binding.phoneImage;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        callLayout = binding.llSend;
        statusView = binding.sendText;



        userId = getIntent().getStringExtra("uid");
        visitorTag = getIntent().getIntExtra("visitor_tag", 0);
        // An empty uid finishes the activity, and refreshData also refuses to load without it.
        if (TextUtils.isEmpty(userId)) {
            finish();
        }
        refreshLayout.setEnableRefresh(true);
        //设置 Header
        refreshLayout.setRefreshHeader(new MaterialHeader(App.getAppContext()).setColorSchemeResources(2131099953, 2131099683, 2131099787));
        //设置 Footer
        refreshLayout.setRefreshFooter(new BallPulseFooter(App.getAppContext()).setAnimatingColor(ResUtils.getColor(2131099953)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyItemDecoration2(0f, 0f));
        // Listens for the standard outgoing-call broadcast plus the extra in-call state action,
        // handled by a receiver built for the visitor type.
        IntentFilter callFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        callFilter.addAction("com.oppo.incallscreen.state");
        phoneReceiver = new PhoneReceiver(PhoneReceiver.TYPE_VISITOR);
        registerReceiver(phoneReceiver, callFilter);
        showSuccessView();
    }

    @Override
    public void initData() {
        adapter = new VisitorDetailAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnVisitorClickListener(this::onAdapterItemClick);

        binding.toolbar.titleView.setOnClickListener(this::onAddClientClick);

        // The first load arrives through the refresh callback set next, which resets page to 1
        // before calling refreshData.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        avatarView.setOnClickListener(this::onClientClick);

        callLayout.setOnClickListener(this::onCallButtonClick);
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        // Retry always starts over from the first page.
        page = 1;
        refreshData();
    }

    public void refreshData() {
        if (!TextUtils.isEmpty(userId)) {
            presenter.loadVisitorDetails(userId, visitorTag, page);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after the first page has loaded, page goes from 1 to 2 and only that next
        // page is requested.
        page = page + 1;
        refreshData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClientClick(View view) {
        openAddClient();
    }

    private void onClientClick(View view) {
        // Taps within one second of the last recorded click are ignored. This branch stamps the
        // time only when opening client detail, because openAddClient runs its own check and
        // stamps the time itself. If the visitor is not a client and callTag is not "1", the tap
        // does nothing.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        if (hasAddedClient) {
            lastClickTime = System.currentTimeMillis();
            Intent intent = new Intent(this, ClientDetailActivity.class);
            intent.putExtra("client_id", clientId);
            startActivity(intent);
        } else if (TextUtils.equals("1", callTag)) {
            openAddClient();
        }
    }

    private void onCallButtonClick(View view) {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // A leader whose company audit is "0" is warned, and a non-leader whose company status is
        // "0" is sent to join a company. Any other combination, such as is_leader "1" with
        // company_audited "1", goes on to dial.
        if (TextUtils.equals("1", SharedPrefsUtils.getString2("is_leader", ""))) {
            if (TextUtils.equals("0", SharedPrefsUtils.getString2("company_audited", ""))) {
                showWarningToast("您创建的企业正在审核中，审核通过后可使用此功能");
                return;
            }
        } else if (TextUtils.equals(SharedPrefsUtils.getString2("company_status", ""), "0")) {
            showToast("联系客户需要加入企业");
            startActivity(new Intent(this, JoinChooseActivity.class));
            return;
        }

        dialPhone();
    }

    public final void dialPhone() {
        // mobile comes from the last showVisitorDetail, so before the first response it is empty
        // and only the toast appears.
        if (!TextUtils.isEmpty(mobile)) {
            PhoneUtils.dial(this, mobile);
        } else {
            showToast("暂时无法取得联系");
        }
    }

    public final void openAddClient() {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Intent intent = new Intent(this, AddClientActivity.class);
        // Request code 0 is matched in onActivityResult, which reloads the page after a successful
        // add.
        intent.putExtra("enter_type", 4);
        intent.putExtra("mobile", mobile);
        startActivityForResult(intent, 0);
    }

    /**
     * Both ids from the list row are ignored, and every row opens add-client for this visitor's
     * mobile.
     */
    private void onAdapterItemClick(String cid, String userId) {
        openAddClient();
    }

    @Override
    public void showVisitorDetail(VisitorDetailBean bean) {
        VisitorDetailBean.GuestInfoBean guestInfo = bean.getGuest_info();
        if (!TextUtils.isEmpty(guestInfo.getThumb())) {
            ImageLoader.load(this, guestInfo.getThumb(), avatarView);
        } else {
            ImageLoader.loadRes(this, R.mipmap.ic_launcher, avatarView);
        }
        // The WeChat nickname takes precedence over the name, in both the header and the toolbar
        // subtitle.
        if (!TextUtils.isEmpty(guestInfo.getWx_nickname())) {
            nameView.setText(guestInfo.getWx_nickname());
            binding.toolbar.subtitleView.setText(guestInfo.getWx_nickname());
        } else {
            nameView.setText(guestInfo.getName());
            binding.toolbar.subtitleView.setText(guestInfo.getName());
        }

        mobile = guestInfo.getMobile();
        hasAddedClient = TextUtils.equals("1", guestInfo.getHas_add_customer());
        callTag = guestInfo.getCall_tag();

        // 无效、已报备、已添加或不可拨打时隐藏添加按钮
        boolean hasContact = false;

        // Cases are checked in order: invalid, then already a client, then the phone and call
        // tags. For example, a visitor who is not invalid and not a client, with phone_tag "1" and
        // call_tag "0", gets a hidden call button and hasContact true.
        if (TextUtils.equals(guestInfo.getIs_invalid(), "1")) {
            statusView.setText("无效");
            statusView.setTextColor(ResUtils.getColor(2131099994));
            callLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        } else if (hasAddedClient) {
            clientId = guestInfo.getClient_id();
            statusView.setText("已添加");
            statusView.setTextColor(ResUtils.getColor(2131099903));
            callLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(guestInfo.getPhone_tag(), "1")) {
                if (TextUtils.equals(guestInfo.getCall_tag(), "1")) {
                    callLayout.setVisibility(View.VISIBLE);
                } else {
                    hasContact = true;
                    callLayout.setVisibility(View.GONE);
                }
            } else {
                hasContact = true;
                callLayout.setVisibility(View.GONE);
            }
        }

        // A reported visitor also hides the add button, even while the call button stays visible
        // when both tags are "1".
        if (TextUtils.equals(guestInfo.getIs_invalid(), "1") || TextUtils.equals(guestInfo.getHas_report(), "1") || hasAddedClient) {
            hasContact = true;
        }

        if (hasContact) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setText(ResUtils.getString(2131821402));
            addButton.setTextColor(ResUtils.getColor(2131099903));
            addButton.setVisibility(View.VISIBLE);
        }

        // An empty page leaves the adapter's current rows in place. A first page replaces the
        // list, and later pages append to it.
        if (!bean.getBrowse_list().isEmpty()) {
            if (page == 1) {
                adapter.setBrowseList(hasContact || visitorTag == 2, bean.getBrowse_list());
            } else {
                adapter.appendBrowseList(bean.getBrowse_list());
            }
        }
        // handleResult receives the list whether or not it is empty, together with the page and
        // the refresh layout.
        RefreshHelper.getInstance().handleResult(bean.getBrowse_list(), page, refreshLayout, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1818, dialing is retried only if the phone and microphone permissions are granted.
        if (1818 == requestCode &&
                AndPermission.hasPermissions(this, Permission.Group.PHONE, Permission.Group.MICROPHONE)) {
            dialPhone();
        }
        // A successful add-client result reloads from page 1, so the status switches to "已添加".
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            page = 1;
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(phoneReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the toolbar's back layout, whose listener finishes the activity;
            // the key event is reported as not consumed.
            binding.toolbar.firstLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getKey()){
            // Only the "invalid" key triggers a reload from page 1, so a visitor marked invalid
            // elsewhere refreshes here.
            case "invalid":
                page = 1;
                refreshData();
                break;
            default:break;
        }
    }

    // 上次点击时间，用于防止重复点击
    public long lastClickTime = 0L;

    @Override
    public void showEmpty() {
        // Delegates to the base class empty view.
        showEmptyView();
    }
}
