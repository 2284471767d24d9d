/*
 * Drives a wallet top-up screen. initData asks the presenter for recharge schemes and pay
 * channels, shows the schemes in a three-column grid with the first one preselected, and keeps the
 * chosen scheme id and its price in yuan. Pressing the pay button, allowed only once the agreement
 * box is ticked, opens the shared pay dialog; its callback records the channel name and submits
 * the recharge. showRechargeResult routes the reply by that name: balance results become an event
 * or an error dialog, and WeChat or Alipay data goes to the matching SDK. Balance success and
 * Alipay success both post event 133, which this activity, registered on EventBus in initView,
 * turns into a jump to the success screen.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityWalletRechargeBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.mine.bean.PayResult;
import com.brametec.planner.ui.mine.wallet.adapter.WalletRechargeAdapter;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.bean.RechargeSchemeBean;
import com.brametec.planner.ui.mine.wallet.presenter.WalletRechargePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.mine.wallet.view.RechargeView;
import app.util.DensityUtil2;
import app.util.ResUtils;
import api.callback.PayDialogHelper;
import api.callback.TextLinkSpan;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletRechargeActivity extends BaseActivity<RechargeView, WalletRechargePresenter> implements RechargeView {

    public ActivityWalletRechargeBinding binding;

    public ConstraintLayout toolbarLayout;
    public TextView titleView;
    public TextView actionTextView;

    public RecyclerView schemeRecyclerView;
    public WalletRechargeAdapter adapter;
    /**
     * Cleared and refilled on each successful load, so the adapter and selectScheme index the same
     * list.
     */
    public final List<RechargeSchemeBean.SchemeListBean> schemeList = new ArrayList<>();
    /**
     * Set only by selectScheme, so it stays null until the user taps a scheme, while
     * selectedSchemeId is already preset from the first scheme.
     */
    public RechargeSchemeBean.SchemeListBean selectedScheme;
    public String selectedSchemeId;
    /**
     * Yuan amount taken from the scheme's pay_price string divided by 100; it keeps its previous
     * value when pay_price is empty.
     */
    public double payAmount;
    /**
     * Compared with payAmount when the pay dialog opens; it is 0 when the intent carries no
     * wallet_balance extra.
     */
    public double walletBalance = 0;

    public CheckBox agreementCheckBox;
    public TextView agreementHintView;
    public TextView agreementTextView;

    public final List<PayChannelBean.ChannelListBean> channelList = new ArrayList<>();
    /**
     * Channel name from the pay dialog callback, set before submitRecharge so that
     * showRechargeResult can pick its branch from it.
     */
    public String payMethod;
    /**
     * Passed to the pay dialog and later to the success screen as order_info.
     */
    public String orderName;

    /**
     * Created on the first WeChat payment, reused after that, and unregistered in onDestroy.
     */
    public IWXAPI wxApi;

    //region < 创建方法，支付方式操作 >
    @Override
    public WalletRechargePresenter createPresenter() {
        return new WalletRechargePresenter(this);
    }

    @Override
    public void showRechargeSchemes(List<RechargeSchemeBean.SchemeListBean> schemes) {
        // A null or empty list switches to the timeout view, from which onRetry reloads both
        // lists.
        if (null == schemes || schemes.isEmpty()) {
            showTimeoutView();
            return;
        }
        schemeList.clear();
        schemeList.addAll(schemes);
        //默认选中项
        schemeList.get(0).setChecked(true);
        //应付款
        selectedSchemeId = schemeList.get(0).getId();
        // The first scheme is marked checked and becomes the payable amount, e.g. pay_price "1990"
        // gives 19.9.
        if (!TextUtils.isEmpty(schemeList.get(0).getPay_price())) {
            payAmount = Double.parseDouble(schemeList.get(0).getPay_price()) / 100;
        }
        //通知适配器更新
        adapter.setSchemes(schemeList);
        // The content view is shown only here, so a successful channel load alone does not reveal
        // the screen.
        showSuccessView();
    }

    @Override
    public void showRechargeChannels(List<PayChannelBean.ChannelListBean> channels) {
        // An empty channel list also shows the timeout view, even when the schemes have already
        // loaded.
        if (null == channels || channels.isEmpty()) {
            showTimeoutView();
            return;
        }
        channelList.clear();
        channelList.addAll(channels);
    }

    @Override
    public void showRechargeResult(PaymentBean paymentBean, int error) {
        // Every branch below runs after the progress shown in the pay callback has been dismissed.
        dismissProgressDialog();
        // Branches on the label chosen in the dialog (balance, WeChat, Alipay); any other name
        // does nothing.
        switch (payMethod) {
            case "余额支付":
                // For a balance payment, 0 means success and posts event 133 for onMessageEvent;
                // -1, 1036 and 1030 each pick a different error dialog variant, and any other code
                // shows nothing.
                if (0 == error) {
                    EventBus.getDefault().post(new MessageEvent(133));
                } else if (-1 == error) {
                    PayDialogHelper.getInstance().showErrorDialog(2);
                } else if (1036 == error) {
                    PayDialogHelper.getInstance().showErrorDialog(3);
                } else if (1030 == error) {
                    PayDialogHelper.getInstance().showErrorDialog(0);
                }
                break;
            case "微信支付":
                // With no payment data nothing more happens; the progress dialog is already gone.
                if (null != paymentBean) {
                    payByWechat(paymentBean.getWx_result());
                }
                break;
            case "支付宝支付":
                if (null != paymentBean) {
                    payByAli(paymentBean.getAli_result());
                }
                break;
            default:
                break;
        }
    }
    //endregion

    //region < 常规操作 >
    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        toolbarLayout = binding.toolbar.container;
        titleView = binding.toolbar.subtitleView;
        actionTextView = binding.toolbar.titleView;
        schemeRecyclerView = binding.recyclerView;
        agreementCheckBox = binding.checkBox;
        agreementHintView = binding.firstText;
        agreementTextView = binding.thirdText;

        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.toolbar.secondLayout.setOnClickListener(this::onClick);
        binding.button.setOnClickListener(this::onClick);

        //沉浸状态栏
        ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
        int statusBarHeight = DensityUtil2.getStatusBarHeight();
        // The toolbar grows by the status bar height and gets the same top padding, so its content
        // sits below the translucent status bar requested in init.
        layoutParams.height += statusBarHeight;
        toolbarLayout.setLayoutParams(layoutParams);
        //内容没有附加高度，所以要使用padding处理
        toolbarLayout.setPadding(0, statusBarHeight, 0, 0);
        toolbarLayout.setBackgroundColor(ResUtils.getColor(2131099903));
        binding.toolbar.firstIcon.setImageResource(2131231155);
        titleView.setText(2131821420);
        titleView.setTextColor(ResUtils.getColor(2131100046));
        // Without the enter_type extra the value is 0, and only then is the action text made
        // visible.
        int enterType = getIntent().getIntExtra("enter_type", 0);
        if (0 == enterType) {
            actionTextView.setText(2131821193);
            actionTextView.setTextColor(ResUtils.getColor(2131100046));
            actionTextView.setVisibility(View.VISIBLE);
        }
        //设置协议文本
        SpannableString ss = new SpannableString("同意《青枫阁充值服务条款》");
        //跳转协议界面
        TextLinkSpan linkSpan = new TextLinkSpan(2131099904, itemView -> {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("html_tag", 10);
            intent.putExtra("html_title", "青枫阁服务协议");
            startActivity(intent);
        });
        // The text is 13 characters long, so length minus 11 starts the span at index 2; the
        // bracketed title becomes the link and the leading word does not.
        ss.setSpan(linkSpan, ss.length() - 11, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The link movement method is needed for the span's click handler to receive taps.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTextView.setHighlightColor(ResUtils.getColor(2131100006));
        agreementTextView.setText(ss);

        //第二项文字
        String vipRate = getIntent().getStringExtra("rate");
        // The rate extra is divided by 100 before formatting, e.g. "85" becomes 0.85.
        if (null != vipRate && !TextUtils.isEmpty(vipRate)) {
            String secondText = String.format(ResUtils.getString(2131821535),
                    Double.parseDouble(vipRate) / 100);
            binding.secondText.setText(secondText);
        }
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent, which makes needScan true for any positive
        // price.
        walletBalance = getIntent().getDoubleExtra("wallet_balance", 0);

        //充值方案列表
        int columnNum = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnNum);
        schemeRecyclerView.setLayoutManager(layoutManager);
        adapter = new WalletRechargeAdapter();
        schemeRecyclerView.setAdapter(adapter);
        // The adapter reports the tapped position, and selectScheme moves the id and amount to
        // that scheme.
        adapter.setListener(position -> selectScheme(position));
        //协议CheckBox
        agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The warning hint stays visible for as long as the box is unchecked.
            if (isChecked) {
                agreementHintView.setVisibility(View.GONE);
            } else {
                agreementHintView.setVisibility(View.VISIBLE);
            }
        });
        //加载数据
        presenter.loadRechargeSchemes();
        presenter.loadPayChannels();
    }
    //endregion

    private void selectScheme(int position) {
        // The position must be a valid index into schemeList, as filled by showRechargeSchemes.
        selectedScheme = schemeList.get(position);
        selectedSchemeId = selectedScheme.getId();
        if (!TextUtils.isEmpty(selectedScheme.getPay_price())) {
            payAmount = Double.parseDouble(selectedScheme.getPay_price()) / 100;
        }
    }

    public void onClick(View v) {
        if (v.getId() == 2131296720) {
            finish();
        } else if (v.getId() == 2131296722) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (v.getId() == 2131296429) {
            if (agreementCheckBox.isChecked()) {
                // True when the balance cannot cover the price, e.g. balance 10 against payAmount
                // 19.9; it is handed to the dialog together with the channel list.
                final boolean needScan = walletBalance < payAmount;
                orderName = "话费充值";
                PayDialogHelper.getInstance()
                        .attachActivity(this)
                        .setPayInfo(payAmount, orderName, needScan, channelList)
                        .setCallback((channelType, channelName, password) -> {
                            // Recorded before the request so that the later result is matched to
                            // the same channel.
                            payMethod = channelName;
                            showProgress("");
                            presenter.submitRecharge(selectedSchemeId, channelType, password);
                        })
                        .showAt(titleView);
            } else {
                // The pay dialog never opens while the agreement is unticked.
                showToast("请阅读并同意《青枫阁充值服务条款》");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册微信
        if (null != wxApi) {
            wxApi.unregisterApp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event 133 comes from balance success or from notifyPaySuccess; jumpToSuccess also
        // finishes this activity.
        if (event.getWhat() == 133) {
            jumpToSuccess();
            Logger.d("话费充值-支付成功");
        }
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        // Retry repeats both loads, because either one failing leads to the timeout view.
        presenter.loadRechargeSchemes();
        presenter.loadPayChannels();
    }

    @Override
    public View getLoadingView() {
        return binding.constraintLayout;
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding is assigned here, so initView and initData depend on getViewBinding having
        // run first.
        binding = ActivityWalletRechargeBinding.inflate(getLayoutInflater());
        return binding;
    }

    //region < 支付相关操作 >
    public final void jumpToSuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_info", orderName);
        startActivity(intent);
        finish();
    }

    public final void payByWechat(PaymentBean.WxResultBean wxResult) {
        if (wxResult == null) {
            return;
        }

        //1.注册APP
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        //2.构建支付参数
        PayReq request = new PayReq();
        request.appId = wxResult.getAppid();
        request.partnerId = wxResult.getPartnerid();
        request.prepayId = wxResult.getPrepayid();
        request.nonceStr = wxResult.getNoncestr();
        request.timeStamp = wxResult.getTimestamp();
        // Fixed package value used by WeChat app payments, while the other fields are copied from
        // the server result.
        request.packageValue = "Sign=WXPay";
        request.sign = wxResult.getSign();
        //3.调用API
        boolean isOK = wxApi.sendReq(request);
        // True only means the request was handed to WeChat; false shows a toast and drops the
        // progress dialog.
        if (isOK) {
            Logger.d("成功");
        } else {
            showToast(ResUtils.getString(2131821027));
            dismissProgressDialog();
        }
    }

    public final void payByAli (String result) {
        if (TextUtils.isEmpty(result)) {
            Logger.e("ali orderInfo can not be empty!");
            return;
        }
        // payV2 blocks until the payment finishes, so it runs on a new thread and reports back
        // through messageHandler.
        Thread payThread = new Thread(() -> runAliPay(result));
        payThread.start();
    }

    private void runAliPay(String orderInfo) {
        PayTask aliPay = new PayTask(this);
        // The second argument asks the SDK to show its own loading UI while the payment runs.
        Map<String, String> result = aliPay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        messageHandler.sendMessage(msg);
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showProgress("");
                        new Handler().postDelayed(() -> notifyPaySuccess(), 2000);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        showInfoToast("支付失败！");
                        Logger.e("resultStatus=" + resultStatus + "\nmemo=" + payResult.getMemo() + "\nresult=" +payResult.getResult());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void notifyPaySuccess() {
        // Posting event 133 reuses the same path as balance success, which leads onMessageEvent to
        // the success screen.
        EventBus.getDefault().post(new MessageEvent(133));
        dismissProgressDialog();
    }
    //endregion
}
