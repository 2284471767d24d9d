/*
 * Shows the user's wallet: balance, call fee and call minutes, a grid of wallet options, and up to
 * six recent trading records, and opens the matching sub-screen, with the current balance and
 * related values, when an option or link is tapped. getViewBinding stores mBinding, which initView
 * then reads to wire the views. initData then builds the option list and both adapters, and asks
 * the presenter for data. The presenter answers through the WalletView callbacks in this class,
 * which fill the shared fields and lists. Matching EventBus events and a retry reload the wallet
 * info and records.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityMyWalletBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.WalletOptionAdapter;
import com.brametec.planner.ui.mine.bean.TradingRecordBean;
import com.brametec.planner.ui.mine.bean.WalletBean;
import com.brametec.planner.ui.mine.bean.WalletOptionBean;
import com.brametec.planner.ui.mine.wallet.adapter.TradingRecordAdapter;
import com.brametec.planner.ui.mine.wallet.presenter.MyWalletPresenter;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.brametec.planner.widget.MyItemDecoration;

import com.orhanobut.logger.Logger;
import app.config.AppConfig;
import app.mine.wallet.view.WalletView;
import app.util.DensityUtil2;
import app.util.MiscUtils;
import app.util.ResUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;


/**
 * Wallet页
 */
public class MyWalletActivity extends BaseActivity<WalletView, MyWalletPresenter> implements WalletView {
    /**
     * Set in getViewBinding; every view reference below is taken from it, so nothing here works
     * before that call.
     */
    public ActivityMyWalletBinding mBinding;
    public ConstraintLayout toolbar;
    public TextView titleText, rightText;
    public RecyclerView optionList, recordList;
    public LinearLayout emptyView;
    /**
     * Same list instance is handed to optionAdapter and changed in place, so each change must be
     * followed by a notify call.
     */
    public final List<WalletOptionBean> optionBeans = new ArrayList<>();
    public WalletOptionAdapter optionAdapter;
    /**
     * Backing list of recordAdapter; showTradingRecords keeps it to at most six entries.
     */
    public final List<TradingRecordBean.TransBean> tradingRecords = new ArrayList<>();
    public TradingRecordAdapter recordAdapter;
    /**
     * balance is the server value divided by 100 and stays 0 until wallet info arrives, so options
     * tapped earlier pass 0 on; withdrawRate is kept as parsed, unscaled.
     */
    public double balance = 0d, withdrawRate;
    /**
     * Strings copied from the wallet bean or the launching intent, only forwarded to child screens
     * or compared, never parsed.
     */
    public String isBindingCard, rate, isVip, vipValidDate;

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    public void showWalletInfo(WalletBean bean) {
        // An empty balance keeps the previous value; otherwise e.g. "12345" becomes 123.45 before
        // display.
        if (!TextUtils.isEmpty(bean.getBalance())) {
            balance = Double.parseDouble(bean.getBalance()) / 100;
            mBinding.textFirst.setText(MiscUtils.formatTwoDecimals(balance));
        }
        isBindingCard = bean.getIs_binding_card();
        rate = bean.getRate();
        // Unlike the balance and call fee, the withdraw rate is not divided by 100.
        if (!TextUtils.isEmpty(bean.getWithdraw_rate())) {
            withdrawRate = Double.parseDouble(bean.getWithdraw_rate());
        }
        if (!TextUtils.isEmpty(bean.getCall_fee())) {
            mBinding.textSecond.setText(MiscUtils.formatTwoDecimals(Double.parseDouble(bean.getCall_fee()) / 100));
        }
        // Call minutes are parsed as given, with no emptiness check and no division by 100.
        mBinding.textThird.setText(MiscUtils.formatTwoDecimals(Double.parseDouble(bean.getCall_minute())));
        showSuccessView();
    }

    @Override
    public void showTradingRecords(List<TradingRecordBean.TransBean> list) {
        // On an empty list the old records stay in tradingRecords; only the list is hidden and the
        // empty view shown.
        if (!list.isEmpty()) {
            tradingRecords.clear();
            // Only the first six records are shown, e.g. a list of 10 keeps indices 0 to 5.
            if (list.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    tradingRecords.add(list.get(i));
                }
            } else {
                tradingRecords.addAll(list);
            }
            recordAdapter.notifyDataSetChanged();
            recordList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recordList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * id is the key of the tapped WalletOptionBean; keys 1 to 5 come from initData and 0 only from
     * showWalletError.
     */
    public final void onOptionClick(int id) {
        switch (id) {
            case 0: // 开通会员
                startActivity(new Intent(this, OpenVipActivity.class)
                        .putExtra("wallet_balance", balance).putExtra("is_vip", isVip).putExtra("vip_valid_date", vipValidDate));
                break;
            case 1: // 话费充值
                startActivity(new Intent(this, WalletRechargeActivity.class)
                        .putExtra("wallet_balance", balance).putExtra("rate", rate));
                break;
            case 2: // 余额提现
                // 1表示已绑卡
                if ("1".equals(isBindingCard)) {
                    // Below AppConfig.limit a toast naming the limit is shown instead of opening
                    // the withdraw screen.
                    if (balance >= AppConfig.limit) {
                        startActivity(new Intent(this, WithdrawActivity.class)
                                .putExtra("wallet_balance", balance).putExtra("withdraw_rate", withdrawRate));
                    } else {
                        showToast("满" + AppConfig.limit + "元即可提现");
                    }
                } else {
                    // Without a bound card the user is sent to the bank card screen before any
                    // withdrawal.
                    startActivity(new Intent(this, MyBankCardActivity.class));
                }
                break;
            case 3: // 卡券包
                showToast(ResUtils.getString(2131820799));
                break;
            case 4: // 交易记录
                startActivity(new Intent(this, TradingRecordActivity.class));
                break;
            case 5: // 银行卡
                startActivity(new Intent(this, MyBankCardActivity.class));
                break;
        }
    }

    @Override
    public void init() {
        // Makes the status bar translucent on API 19 and up, which is why initView pads the
        // toolbar by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        ToolbarNoLineBinding tb = mBinding.toolbar;
        toolbar = tb.container;
        titleText = tb.subtitleView;
        rightText = tb.titleView;

        optionList = mBinding.recyclerFirst;
        recordList = mBinding.recyclerSecond;
        emptyView = mBinding.emptyState.emptyLayout;

        // These three views share onClick, which tells them apart by view id.
        rightText.setOnClickListener(this::onClick);
        mBinding.textFourth.setOnClickListener(this::onClick);
        mBinding.textFifth.setOnClickListener(this::onClick);

        // The toolbar grows by the status bar height and its content is pushed down by the same
        // amount, e.g. 48 tall plus a 24 bar gives 72 with content starting at 24.
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        int sbHeight = DensityUtil2.getStatusBarHeight();
        layoutParams.height += sbHeight;
        toolbar.setLayoutParams(layoutParams);
        toolbar.setPadding(0, sbHeight, 0, 0);
        toolbar.setBackgroundColor(ResUtils.getColor(2131099903));

        tb.firstIcon.setImageResource(2131231155);
        titleText.setText(2131821009);
        titleText.setTextColor(ResUtils.getColor(2131100046));
        mBinding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        rightText.setText(2131821193);
        rightText.setTextColor(ResUtils.getColor(2131100046));
        rightText.setVisibility(View.VISIBLE);

        // Options are laid out three per row, with the matching column count passed to the item
        // decoration.
        optionList.setLayoutManager(new GridLayoutManager(this, 3));
        optionList.addItemDecoration(new MyGridItemDecoration2(3, 10f));

        recordList.setHasFixedSize(true);
        // Scrolling is left to the enclosing scroll view rather than the record list itself.
        recordList.setNestedScrollingEnabled(false);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.addItemDecoration(new MyItemDecoration());

        // 注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Either extra may be null if the caller did not supply it; both are only passed on to
        // OpenVipActivity.
        isVip = getIntent().getStringExtra("is_vip");
        vipValidDate = getIntent().getStringExtra("vip_valid_date");
        // 添加充值、提现、卡券包、交易记录和银行卡选项
        Map<Integer, String> optionMap = new LinkedHashMap<>();
        optionMap.put(1, "话费充值");
        optionMap.put(2, "余额提现");
        optionMap.put(3, "卡券包");
        optionMap.put(4, "交易记录");
        optionMap.put(5, "银行卡");
        for (Map.Entry<Integer, String> option : optionMap.entrySet()) {
            optionBeans.add(new WalletOptionBean(option.getKey(), option.getValue()));
        }
        Logger.d(optionBeans.toString());
        optionAdapter = new WalletOptionAdapter(optionBeans);
        optionAdapter.setWalletOptionClickListener(this::onOptionClick);
        optionList.setAdapter(optionAdapter);

        // The adapter wraps the same tradingRecords instance, so the clear and add calls in
        // showTradingRecords show up after notifyDataSetChanged.
        recordAdapter = new TradingRecordAdapter(tradingRecords);
        recordList.setAdapter(recordAdapter);

        // Must run after the adapters are set, since the callbacks that answer these requests
        // notify them.
        presenter.loadWalletInfo();
        presenter.loadTradingRecords();
        presenter.checkService();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void showWalletError(String isOpen) {
        // Only "0" inserts the option with id 0 at the front of the grid; any other value leaves
        // the options unchanged.
        if ("0".equals(isOpen)) { // 未开通
            optionBeans.add(0, new WalletOptionBean(0, "开通会员"));
            optionAdapter.notifyDataSetChanged();
        }
    }

    public void onClick(View view) {
        // Dispatches on the clicked view's id; each branch opens a different screen, and only the
        // recharge one receives the balance.
        if (view.getId() == 2131299006) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (view.getId() == 2131299054) {
            // 进入余额充值界面
            Intent intent = new Intent(this, BalanceRechargeActivity.class);
            intent.putExtra("wallet_balance", balance);
            startActivity(intent);
        } else if (view.getId() == 2131299055) {
            // 进入交易记录界面
            startActivity(new Intent(this, TradingRecordActivity.class));
        }
    }

    /**
     * Runs on the main thread, so the presenter reloads can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int what = event.getWhat();
        // Only these three event codes reload wallet info and records; all others are ignored.
        if (what == 127 || what == 133 || what == 1331) {
            presenter.loadWalletInfo();
            presenter.loadTradingRecords();
        }
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        presenter.loadWalletInfo();
        presenter.loadTradingRecords();
    }

    @Override
    public View getLoadingView() {
        // The scroll view is handed to BaseActivity as the area for loading and retry states.
        return mBinding.scrollView;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates and stores the binding; initView depends on mBinding being set here first.
        mBinding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        return mBinding;
    }
}
