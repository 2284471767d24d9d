/*
 * Runs the wallet top-up screen. A text watcher cleans up the typed amount, updates the tip text
 * and enables the button. The presenter loads payment channels into channelList, and the recharge
 * button opens a pay dialog built from that list. The dialog's callback stores payType and submits
 * the order. The presenter then calls showPaymentResult, which starts Alipay on a worker thread or
 * sends a WeChat request. An Alipay success posts MessageEvent 133 after a delay, and this
 * activity catches it to open PaySuccessActivity and finish.
 */
package com.brametec.planner.ui.mine.wallet.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityBalanceRechargeBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.HtmlActivity;
import com.brametec.planner.ui.mine.bean.PayResult;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.ui.mine.wallet.presenter.BalanceRechargePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.callback.PayDialogHelper;
import app.mine.wallet.view.PaymentView;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BalanceRechargeActivity extends BaseActivity<PaymentView, BalanceRechargePresenter> implements PaymentView {

    public ActivityBalanceRechargeBinding binding;

    /**
     * Views taken from the binding in initView; the text watcher and click handler use them, so
     * initView must run before initData.
     */
    public TextView titleView, balanceView, tipView; // 标题、余额、提示文字
    public EditText amountInput; // 充值金额
    public ImageView clearIcon; // 删除已输入内容图标
    public Button rechargeButton; // 充值按钮

    public IWXAPI wxApi;
    /**
     * payType is set in startPayment and read in showPaymentResult to pick the SDK; orderTitle is
     * set when recharge is clicked and forwarded to PaySuccessActivity.
     */
    public String payType, orderTitle;
    /**
     * Holds the last amount the watcher parsed, in yuan. When the field is emptied it keeps its
     * old value, but the button is disabled then, so onClick never uses it.
     */
    public double amount = 0; // 输入的充值金额

    /**
     * Filled only by showPayChannels and handed to the pay dialog; it stays empty until the
     * presenter answers.
     */
    public final List<PayChannelBean.ChannelListBean> channelList = new ArrayList<>();

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityBalanceRechargeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public BalanceRechargePresenter createPresenter() {
        return new BalanceRechargePresenter(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        titleView = binding.toolbar.subtitleView;
        balanceView = binding.balanceText;
        amountInput = binding.amountInput;
        clearIcon = binding.rechargeImage;
        tipView = binding.hintText;
        rechargeButton = binding.rechargeButton;

        titleView.setText("余额充值");
        // 让输入框获取焦点
        amountInput.setFocusable(true);
        amountInput.setFocusableInTouchMode(true);
        amountInput.requestFocus();

        // 标题栏左侧按钮(返回键)
        binding.toolbar.firstIcon.setOnClickListener(this::onClick);
        // 充值记录
        binding.noteText.setOnClickListener(this::onClick);
        // 帮助与反馈(常见问题)
        binding.toolbar.secondIcon.setImageResource(R.drawable.wallet_help);
        binding.toolbar.secondIcon.setVisibility(View.VISIBLE);
        binding.toolbar.secondIcon.setOnClickListener(this::onClick);
        // 删除已输入充值金额
        clearIcon.setOnClickListener(this::onClick);
        // 立即充值
        rechargeButton.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // Shows the balance passed by the caller, or 0.0 when no "wallet_balance" extra exists.
        double walletBalance = getIntent().getDoubleExtra("wallet_balance", 0.00d);
        balanceView.setText(String.valueOf(walletBalance));

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Every setText call inside this method fires the watcher again, so each fix-up is
            // checked once more on the new text.
            @Override
            public void onTextChanged(CharSequence editStr, int start, int before, int count) {
                final String dot = ".";
                if (editStr.toString().contains(dot)) {
                    // Counts the digits after the first dot and keeps at most two. For "12.345"
                    // the length is 6 and the dot is at 2, so 6-1-2 = 3 > 2 and the text becomes
                    // "12.34".
                    if (editStr.length() - 1 - editStr.toString().indexOf(dot) > 2) {
                        editStr = editStr.toString().subSequence(0, editStr.toString().indexOf(dot) + 2 + 1);
                        amountInput.setText(editStr);
                        amountInput.setSelection(editStr.length());
                    }
                }

                // A lone "." is turned into "0." with the cursor after the dot.
                if (editStr.toString().trim().equals(dot)) {
                    editStr = "0" + editStr;
                    amountInput.setText(editStr);
                    amountInput.setSelection(2);
                }

                // Drops a leading zero that is not followed by a dot: "05" is reset to "0". The
                // re-fired watcher then handles "0", so this pass leaves the tip and the button
                // alone.
                if (editStr.toString().startsWith("0") && editStr.toString().trim().length() > 1
                        && !editStr.toString().substring(1, 2).equals(dot)) {
                    amountInput.setText(editStr.subSequence(0, 1));
                    amountInput.setSelection(1);
                } else {
                    if (editStr.length() > 0) {
                        balanceView.setTextSize(20f);
                        balanceView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        // 8 is the value of View.GONE, so the clear icon is shown only when it was
                        // hidden.
                        if (8 == clearIcon.getVisibility())
                            clearIcon.setVisibility(View.VISIBLE);

                        // Input such as "12." or "0." parses to 12.0 or 0.0.
                        amount = Double.parseDouble(editStr.toString());
                        // Amounts below 0.1 show the warning and fall through to the disable at
                        // the end. For example, "0.05" leaves the button disabled.
                        if (amount < 0.1d) {
                            tipView.setText("充值金额需大于等于0.1元");
                            tipView.setTextColor(ResUtils.getColor(2131099970));
                        } else {
                            tipView.setText("充值成功后到账");
                            tipView.setTextColor(ResUtils.getColor(2131099994));
                            rechargeButton.setEnabled(true);
                            // Returning here skips the disable below, so only a valid amount
                            // leaves the button enabled.
                            return;
                        }
                    } else {
                        // An empty field restores the large bold balance style and hides the clear
                        // icon; 0 is View.VISIBLE.
                        balanceView.setTextSize(48f);
                        balanceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        if (0 == clearIcon.getVisibility())
                            clearIcon.setVisibility(View.GONE);

                        tipView.setText("充值成功后到账");
                        tipView.setTextColor(ResUtils.getColor(2131099994));
                    }
                    rechargeButton.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        // 加载支付渠道
        presenter.loadPayChannels();

        // Builds the Alipay result handler. It is created with the no-argument constructor on the
        // UI thread, so handleMessage runs on that thread even though payByAlipay's worker thread
        // sends the message.
        showSuccessView();
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what == 1 is the code payByAlipay uses, and msg.obj is the map returned by payV2.
            if (msg.what == 1) {
                Map<String, String> res = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(res);
                // 支付宝返回此次支付结果及加签
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" takes the success path. Any other status shows a failure
                // toast and logs the status, memo and result.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 延迟两秒后通知支付成功
                    showProgress("");
                    // Keeps the progress dialog up for two seconds, then notifyPaySuccess posts
                    // the event and closes the dialog.
                    new Handler().postDelayed(this::notifyPaySuccess, 2000);
                } else {
                    showInfoToast("支付失败！");
                    Logger.e("resultStatus="+resultStatus+"\nmemo="+payResult.getMemo()+"\nresult="+resultInfo);
                }
            }
        }

        private void notifyPaySuccess() {
            // Event 133 is received by onMessageEvent on the main thread, which leads to
            // goToPaySuccess.
            EventBus.getDefault().post(new MessageEvent(133));
            dismissProgressDialog();
        }
    };

    /**
     * Called from the pay dialog callback. The payCode is kept so that showPaymentResult can tell
     * which SDK to start once the order comes back.
     */
    private void startPayment(String fenAmount, String integral, String payCode, String payChannelId) {
        this.payType = payCode;
        showProgress("");
        // 开始支付
        presenter.submitRecharge(fenAmount, integral, payChannelId);
    }

    /**
     * Reached after submitRecharge. The progress dialog is closed first, then payType, which is
     * the dialog's payCode label, picks Alipay or WeChat. Any other label, or a null result, ends
     * here with nothing started.
     */
    @Override
    public void showPaymentResult(PaymentBean result, int orderType) {
        dismissProgressDialog();
        switch (payType) {
            case "支付宝支付":
                if (result != null) payByAlipay(result.getAli_result());
                break;
            case "微信支付":
                if (result != null) payByWechat(result.getWx_result());
                break;
            default:
                break;
        }
    }

    /**
     * Returns with only a log line when orderInfo is empty. Otherwise payV2 runs on a new thread,
     * because it blocks until the Alipay flow ends, and its result map reaches the handler as
     * message 1.
     */
    public final void payByAlipay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            Logger.e("ali orderInfo can not be empty!");
            return;
        }
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(orderInfo,true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Passes the order title set in onClick and finishes this screen so Back does not return to
     * the top-up form.
     */
    public final void goToPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_info", orderTitle);
        startActivity(intent);
        finish();
    }

    // 微信支付
    public final void payByWechat(PaymentBean.WxResultBean result) {
        // The IWXAPI is created and registered once, on the first WeChat payment, and reused after
        // that.
        if (result != null) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this, null);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }

            // Every field except packageValue comes from the server's WeChat result; packageValue
            // is always "Sign=WXPay". If sendReq returns false, an error toast is shown.
            PayReq request = new PayReq();
            request.appId = result.getAppid();
            request.partnerId = result.getPartnerid();
            request.prepayId = result.getPrepayid();
            request.nonceStr = result.getNoncestr();
            request.timeStamp = result.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = result.getSign();
            if (wxApi.sendReq(request)) {
                Logger.d("成功");
            } else {
                showToast(ResUtils.getString(2131821027));
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() == 2131297280) {
            finish();
        } else if (view.getId() == R.id.recharge_image) {
            amountInput.setText("");
        } else if (view.getId() == R.id.note_text) { // 充值记录
            startActivity(new Intent(this, TradingRecordActivity.class));
        } else if (view.getId() == 2131297284) { // 帮助与反馈(常见问题)
            startActivity(new Intent(this, HtmlActivity.class)
                    .putExtra("html_tag", 9)
                    .putExtra("html_title", "常见问题")
            );
        } else if (view.getId() == R.id.recharge_button) { // 立即充值
            KeyboardUtils.hideKeyboard(this);
            // Converts yuan to fen with a dot decimal, which Locale.CHINA guarantees, and later
            // cuts the text at the dot. For example, 12.34 becomes "1234.00" and then "1234". The
            // amount is fixed at click time inside the callback.
            String fenAmount = String.format(Locale.CHINA, "%.2f", amount * 100d);
            // 订单标题
            String title = "钱包余额充值";
            orderTitle = title;
            PayDialogHelper.getInstance().attachActivity(this)
                    .setPayInfo(amount, title, false, channelList)
                    .setCallback((integral, payCode, payChannelId) -> startPayment(fenAmount.substring(0, fenAmount.indexOf(".")), integral, payCode, payChannelId))
                    .showAt(titleView);
        }
    }

    // 支付成功后跳转
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only event 133, posted by the Alipay handler, is acted on; other events are ignored.
        int what = messageEvent.getWhat();
        if (what == 133) {
            goToPaySuccess();
        }
    }

    @Override
    public void showPayChannels(List<PayChannelBean.ChannelListBean> channels) {
        if (channels != null && !channels.isEmpty()) {
            channelList.clear();
            channelList.addAll(channels);
        }
    }
}
