/*
 * Screen where the user builds a number-detection order by picking a province, city, operator,
 * prefix, optional precise segment, count and age bracket, then confirms it, optionally pays, and
 * opens ConnectionShowActivity with the choices packed in a ParamsBean. Presenter requests fill
 * the picker lists through the WalletView callbacks, and most pickers refuse to open until the
 * choice before them is set. One shared confirmation dialog serves several prompts, and
 * actionState decides what its confirm button does. Balance and Alipay success post MessageEvent
 * 133, which opens PaySuccessActivity; an OK result from that screen opens the result screen.
 */
package com.brametec.planner.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityChinaConnectionBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.activity.NumListActivity;
import com.brametec.planner.ui.mine.bean.CityBean;
import com.brametec.planner.ui.mine.bean.ParamsBean;
import com.brametec.planner.ui.mine.bean.PayResult;
import com.brametec.planner.ui.mine.bean.PreciseBean;
import com.brametec.planner.ui.mine.bean.PrefixBean;
import com.brametec.planner.ui.mine.bean.ProvinceBean;
import com.brametec.planner.ui.mine.presenter.ChinaConnectionPresenter;
import com.brametec.planner.ui.mine.wallet.activity.PaySuccessActivity;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import api.callback.PayDialogHelper;
import app.ui.mine.contract.WalletView;
import app.util.ContactUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChinaConnectionActivity extends BaseActivity<WalletView, ChinaConnectionPresenter> implements WalletView {

    /**
     * Assigned in getViewBinding, so every view lookup in initView depends on that method having
     * run first.
     */
    private ActivityChinaConnectionBinding binding;
    private TextView titleView;
    private TextView dialogTitle;
    /**
     * Despite the name, this holds the province name text taken from the selected ProvinceBean
     * entry, and it is also what requestChinaCity2 receives.
     */
    private String provinceCode;
    private String cityCode;
    private String prefix;
    private String precise;
    /**
     * Selected count as text. The confirm path parses it with Integer.parseInt, so every
     * count_ranges entry must be an integer string. Each upstream picker selection resets it to
     * "", which makes the check button report that no count is chosen.
     */
    private String countValue = "0";
    /**
     * "0" until a payment or restored parameters set it to "1"; it is forwarded in ParamsBean
     * together with payId.
     */
    private String payStatus = "0";
    private String payId;
    private String cityName;

    private TextView rightText;
    private AlertDialog confirmDialog;
    private TextView dialogMessage;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView cityView;
    private TextView ispView;
    private TextView prefixView;
    private TextView preciseView;
    private TextView countView;
    private TextView ageView;

    private OptionsPickerView<String> provincePicker, cityPicker;
    private OptionsPickerView<String> ispPicker, prefixPicker, precisePicker, countPicker, agePicker;
    private final List<String> provinceNames = new ArrayList<>();
    private final List<String> cityNames = new ArrayList<>();
    private final List<String> prefixNames = new ArrayList<>();
    private final List<String> preciseNames = new ArrayList<>();
    /**
     * Replaced in initData with fixed-size lists built from string arrays, so these initial empty
     * lists are only placeholders until then.
     */
    private List<String> countNames = new ArrayList<>(), ageNames = new ArrayList<>(), ispNames = new ArrayList<>();
    private List<ProvinceBean.ProvinceListBean> provinceList;
    private List<CityBean.CityListBean> cityList;
    private List<PrefixBean.PrefixListBean> prefixList;
    private List<PreciseBean.PreciseListBean> preciseList;

    /**
     * Last chosen positions, used to preselect each picker when it is reopened. An index is stored
     * even when its backing list turns out to be empty.
     */
    private int provinceIndex, cityIndex, prefixIndex, preciseIndex;
    /**
     * ispCode is the operator picker position. Its decimal text becomes ispId, so index 2 gives
     * "2".
     */
    private int countIndex, ageIndex, ispCode;

    /**
     * pickerType tells the shared pickerListener which picker fired (0 province, 1 city, 2
     * operator, 3 prefix, 4 precise, 5 count, 6 age). actionState selects the confirm-button
     * behaviour; -1 means no action is pending.
     */
    private int enterType, pickerType, actionState = -1;
    private String payChannel, ispId, unknownText;
    private String orderInfo;
    private boolean detectionEnabled;
    /**
     * submitOrder stores the channel string from the pay dialog in payChannel, and
     * showPaymentResult switches on it against these labels, so they must match the dialog's
     * labels exactly.
     */
    private static final String CHANNEL_ALIPAY = "支付宝支付", CHANNEL_WECHAT = "微信支付", CHANNEL_BALANCE = "余额支付";
    private final List<PayChannelBean.ChannelListBean> channelList = new ArrayList<>();
    /**
     * unitPrice is in yuan per number; initView overwrites it from the "unit_price" extra divided
     * by 100.
     */
    private double walletBalance = 0, unitPrice = 0.01;

    /**
     * Receives the contact-deletion outcome from the worker thread. It holds the activity only
     * weakly, so a pending message neither keeps a destroyed activity alive nor touches it.
     */
    private static class DeleteHandler extends Handler {
        private final WeakReference<ChinaConnectionActivity> activityRef;

        public DeleteHandler(ChinaConnectionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChinaConnectionActivity activity = activityRef.get();
            if (activity == null) return;
            // what 1 is the only message sent, from deleteContactsBatch; arg1 is 1 on success and
            // 0 on failure.
            if (1 == msg.what) {
                activity.dismissProgressDialog();
                activity.showToast(1 == msg.arg1 ? "联系人批量删除成功" : "联系人批量删除失败");
            }
        }
    }

    private DeleteHandler deleteHandler;
    private ActivityResultLauncher<Intent> aliLauncher, batchLauncher;
    private static final int ACTION_CHECK = 0, ACTION_DELETE = 1, ACTION_OPEN_CALL = 2;

    /**
     * Runs on the main thread and receives the result map that payAliSync produces on a background
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only the status string "9000" takes the success path; every other status shows a
                // failure toast and logs the memo and result.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showProgress("");
                    // The success event is posted after a two-second delay while a progress dialog
                    // is shown; notifyPaySuccess then posts it and hides the dialog.
                    new Handler().postDelayed(this::notifyPaySuccess, 2000);
                } else {
                    showInfoToast("支付失败！");
                    Logger.d("resultStatus=" + resultStatus + "\nmemo=" + payResult.getMemo() + "\nresult=" + payResult.getResult());
                }
            }
        }

        private void notifyPaySuccess() {
            // Event 133 is handled by onMessageEvent, which opens PaySuccessActivity.
            EventBus.getDefault().post(new MessageEvent(133));
            dismissProgressDialog();
        }
    };

    @Override
    public void initView() {
        titleView = binding.toolbar.subtitleView;
        rightText = binding.toolbar.titleView;
        cityView = binding.textFour;
        ispView = binding.textFive;
        prefixView = binding.textTwo;
        preciseView = binding.textOne;
        countView = binding.textEight;
        ageView = binding.textThree;

        // A single click handler serves the toolbar, all seven picker rows and the check button;
        // setonClick tells them apart by view id.
        binding.toolbar.firstLayout.setOnClickListener(this::setonClick);
        binding.toolbar.secondLayout.setOnClickListener(this::setonClick);
        binding.sixthLayout.setOnClickListener(this::setonClick);
        binding.fourthLayout.setOnClickListener(this::setonClick);
        binding.thirdLayout.setOnClickListener(this::setonClick);
        binding.fifthLayout.setOnClickListener(this::setonClick);
        binding.secondLayout.setOnClickListener(this::setonClick);
        binding.firstLayout.setOnClickListener(this::setonClick);
        binding.seventhLayout.setOnClickListener(this::setonClick);
        binding.button.setOnClickListener(this::setonClick);

        titleView.setText(ResUtils.getString(R.string.menu_connection));
        rightText.setText(R.string.connection_open_bill);
        rightText.setTextColor(ResUtils.getColor(R.color.theme_mjx));
        rightText.setVisibility(View.VISIBLE);
        unknownText = ResUtils.getString(R.string.connection_empty_counts);

        // Extras from the caller: the wallet balance decides whether the pay dialog offers a
        // top-up, and the unit price is sent in hundredths. For example, "5" becomes 0.05 yuan per
        // number.
        walletBalance = getIntent().getDoubleExtra("wallet_balance", 0);
        String unit = getIntent().getStringExtra("unit_price");
        if (!TextUtils.isEmpty(unit)) {
            unitPrice = Double.parseDouble(unit) / 100;
        }
        binding.textSeven.setText("（服务费" + unitPrice + "元/条,可识别98%空号）");

        // Subscribes so that payment-success event 133 reaches onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // enterType 2 changes the toolbar label, sends the toolbar button to NumListActivity
        // instead of ConnectionRecordActivity, and changes the no-parameters tip in showParams.
        enterType = getIntent().getIntExtra("enter_type", 0);
        if (enterType == 2) {
            rightText.setText("号码列表");
        }

        showSuccessView();
        // The progress dialog shown here is dismissed by showProvinces when the province list
        // arrives.
        showProgressWithMessage("", false);

        presenter.checkExceptions();
        presenter.requestChinaProvince();
        presenter.requestPayChannels();
        // The age, count and operator lists are fixed resource arrays; only the region and prefix
        // lists come from the presenter.
        ageNames = Arrays.asList(ResUtils.getStringArray(R.array.age_ranges));
        countNames = Arrays.asList(ResUtils.getStringArray(R.array.count_ranges));
        ispNames = Arrays.asList(ResUtils.getStringArray(R.array.operator_isp));
        deleteHandler = new DeleteHandler(this);

        initConfirmDialog();

        // Both launchers finish this screen with a result only when the launched screen returned
        // data; a result without data leaves the screen open.
        aliLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPayResult);
        batchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBatchDeleteResult);
    }

    private void onPayResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            String orderId = data.getStringExtra("order_id");
            String isTest = data.getStringExtra("is_test");
            // Passes the record screen's order id and test flag through to this activity's caller.
            setResult(RESULT_OK, new Intent().putExtra("order_id", orderId)
                    .putExtra("is_test", isTest));
            finish();
        }
    }

    private void onBatchDeleteResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            String orderIds = data.getStringExtra("order_ids");
            setResult(RESULT_OK, new Intent().putExtra("order_ids", orderIds));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one goPaySuccess uses, so an OK return from the payment-success
        // screen opens the result screen and keeps this activity alive.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                goToConnectionShow(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WeChat API exists only if payWechat created it; queued deletion results are dropped
        // so they are not delivered after destruction.
        if (wxApi != null) wxApi.unregisterApp();
        if (deleteHandler != null) deleteHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int what = event.getWhat();
        if (what == 133) {
            goPaySuccess();
            Logger.d("号码检测-微信支付成功");
        }
    }

    public void setonClick(View view) {
        int vid = view.getId();
        if (vid == binding.toolbar.firstLayout.getId()) {
            finish();
        } else if (vid == binding.toolbar.secondLayout.getId()) {
            if (2 == enterType) {
                batchLauncher.launch(new Intent(this, NumListActivity.class));
            } else {
                aliLauncher.launch(new Intent(this, ConnectionRecordActivity.class));
            }
        } else if (vid == binding.firstLayout.getId()) {// 省
            // pickerType must be set before show() because one listener serves every picker.
            // Pickers are built on first use and reused afterwards.
            pickerType = 0;
            if (provincePicker == null) {
                provincePicker = createOptionsPicker(ResUtils.getString(R.string.connection_hint_select_province), pickerListener);
            }
            // Names are reloaded on every open because showProvinces and showCities can refill
            // these lists.
            provincePicker.setPicker(provinceNames);
            provincePicker.setSelectOptions(provinceIndex);
            provincePicker.show();
        } else if (vid == binding.secondLayout.getId()) {// 市
            // pickerType is set even when the guard below returns, but no picker opens in that
            // case, so the listener is not triggered.
            pickerType = 1;
            if (TextUtils.isEmpty(provinceCode)) {
                showToast("请先选择省份");
                return;
            }
            if (cityPicker == null) {
                cityPicker = createOptionsPicker(ResUtils.getString(R.string.connection_hint_select_city), pickerListener);
            }
            cityPicker.setPicker(cityNames);
            cityPicker.setSelectOptions(cityIndex);
            cityPicker.show();
        } else if (vid == binding.thirdLayout.getId()) {// 年龄
            // The age picker has no prerequisite. ageIndex is sent with the operator request, so
            // the bracket picked before choosing an operator is the one that takes effect.
            pickerType = 6;
            if (agePicker == null) {
                agePicker = createOptionsPicker("选择年龄段", pickerListener);
            }
            agePicker.setPicker(ageNames);
            agePicker.setSelectOptions(ageIndex);
            agePicker.show();
        } else if (vid == binding.fourthLayout.getId()) {// 运营商
            // The operator picker requires a city, and the prefix picker requires an operator; the
            // prefix list itself is loaded when an operator is picked.
            pickerType = 2;
            if (TextUtils.isEmpty(cityCode)) {
                showToast("请先选择城市");
                return;
            }
            if (ispPicker == null) {
                ispPicker = createOptionsPicker("运营商", pickerListener);
            }
            ispPicker.setPicker(ispNames);
            ispPicker.setSelectOptions(ispCode);
            ispPicker.show();
        } else if (vid == binding.fifthLayout.getId()) {// 号段
            pickerType = 3;
            if (TextUtils.isEmpty(ispId)) {
                showToast("请先选择运营商");
                return;
            }
            if (prefixPicker == null) {
                prefixPicker = createOptionsPicker("选择号段", pickerListener);
            }
            prefixPicker.setPicker(prefixNames);
            prefixPicker.setSelectOptions(prefixIndex);
            prefixPicker.show();
        } else if (vid == binding.sixthLayout.getId()) {// 精准号
            // The precise picker opens only after a prefix has been chosen, since the prefix
            // selection is what loads its list.
            pickerType = 4;
            if (TextUtils.isEmpty(prefix)) {
                showToast("请先选择号段");
                return;
            }
            if (precisePicker == null) {
                precisePicker = createOptionsPicker("选择精准号段", pickerListener);
            }
            precisePicker.setPicker(preciseNames);
            precisePicker.setSelectOptions(preciseIndex);
            precisePicker.show();
        } else if (vid == binding.seventhLayout.getId()) {// 数量
            // The count list never changes after initData, so it is set once when the picker is
            // built.
            pickerType = 5;
            if (countPicker == null) {
                countPicker = createOptionsPicker("选择号码数量", pickerListener);
                countPicker.setPicker(countNames);
            }
            countPicker.setSelectOptions(countIndex);
            countPicker.show();
        } else if (vid == binding.button.getId()) {// 检测
            // The precise segment and age are optional and are not checked here; an operator is
            // needed implicitly, because the prefix picker cannot be used without one.
            if (TextUtils.isEmpty(provinceCode)) {
                showToast("请选择省份");
            } else if (TextUtils.isEmpty(cityCode)) {
                showToast("请选择城市");
            } else if (TextUtils.isEmpty(prefix)) {
                showToast("请选择号段");
            } else if (TextUtils.isEmpty(countValue)) {
                showToast("请选择号码数量");
            } else {
                // The check action stores ACTION_CHECK first, so the shared dialog's confirm
                // button starts the payment or direct-run path.
                actionState = ACTION_CHECK;
                dialogMessage.setText(MiscUtils.fromHtml(ResUtils.getString(R.string.connection_dialog_tip_check)));
                confirmButton.setText(R.string.connection_dialog_ensure);
                cancelButton.setVisibility(View.VISIBLE);
                confirmDialog.show();
            }
        }
    }

    private void onCancelClick(View view) {
        confirmDialog.dismiss();
        // Only a dismissal with no pending action re-enables cancelling the shared dialog.
        if (-1 == actionState) {
            confirmDialog.setCancelable(true);
        }
    }

    private void onConfirmClick(View view) {
        // The dialog is dismissed first in every case; with actionState -1, as after the info tip
        // from showParams, confirm does nothing more.
        confirmDialog.dismiss();
        switch (actionState) {
            case ACTION_CHECK:
                // With the checkbox ticked the detection is paid: totalFee = count × unitPrice, so
                // 100 numbers at 0.05 cost 5.0, and the pay dialog offers a top-up when the wallet
                // balance is below that.
                detectionEnabled = binding.checkBox.isChecked();
                if (detectionEnabled) {
                    double totalFee = Integer.parseInt(countValue) * unitPrice;
                    boolean showGoPay = walletBalance < totalFee;
                    orderInfo = "号码检测" + countValue + "条";
                    PayDialogHelper.getInstance()
                            .attachActivity(this)
                            .setPayInfo(totalFee, orderInfo, showGoPay, channelList)
                            .setCallback(this::submitOrder)
                            .showAt(titleView);
                } else {
                    // Without detection nothing is paid, so the ParamsBean carries payStatus "0"
                    // and payId "0".
                    payStatus = "0";
                    payId = "0";
                    goToConnectionShow(false);
                }
                break;
            case ACTION_DELETE:
                showProgressWithMessage("正在删除...", false);
                // Contact deletion runs on a worker thread; deleteHandler hides the progress
                // dialog and reports the outcome on the main thread.
                new Thread(this::deleteContactsBatch).start();
                break;
            case ACTION_OPEN_CALL:
                goToConnectionShow(true);
                break;
        }
    }

    /**
     * Callback from PayDialogHelper. It records the channel for showPaymentResult and sends the
     * order with every current selection; the presenter answers through showPaymentResult.
     */
    private void submitOrder(String amount, String channel, String count) {
        payChannel = channel;
        showProgress("");
        presenter.detectNumber(amount, count, provinceCode, prefix, countValue, ispId, cityCode, precise);
    }

    private void deleteContactsBatch() {
        // Deletes contacts matching a fixed name and reports the outcome as message 1 with arg1 1
        // or 0.
        boolean deleted = ContactUtils.getInstance().deleteContacts(this, null, "A示例热线");
        deleteHandler.obtainMessage(1, deleted ? 1 : 0, 0).sendToTarget();
    }

    private final OnOptionsSelectListener pickerListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            switch (pickerType) {
                case 0:// 省
                    provinceIndex = options1;
                    if (provinceList == null || provinceList.isEmpty()) {
                        return;
                    }
                    // Any new province clears city, age text, prefix, precise and count, then
                    // loads that province's cities. The operator field is not cleared here.
                    ProvinceBean.ProvinceListBean bean = provinceList.get(options1);
                    binding.textSix.setText(bean.getProvince());
                    provinceCode = bean.getProvince();
                    cityView.setText("");
                    cityCode = "";
                    ageView.setText("");
                    prefixView.setText("");
                    prefix = "";
                    preciseView.setText("");
                    precise = "";
                    countView.setText("");
                    countValue = "";
                    showProgress("");
                    presenter.requestChinaCity2(provinceCode);
                    break;
                case 1:// 市
                    cityIndex = options1;
                    if (cityList == null || cityList.isEmpty()) {
                        return;
                    }
                    // A new city clears the operator and everything after it. No request is made
                    // here, because the prefix list depends on the operator.
                    CityBean.CityListBean cityBean = cityList.get(options1);
                    cityView.setText(cityBean.getCity());
                    cityCode = cityBean.getCity_code();
                    cityName = cityBean.getCity();
                    ageView.setText("");
                    ispView.setText("");
                    ispId = "";
                    prefixView.setText("");
                    prefix = "";
                    preciseView.setText("");
                    precise = "";
                    countView.setText("");
                    countValue = "";
                    break;
                case 2:// 运营商
                    // The operator id is the picker position as text; it is sent with ageIndex to
                    // load the prefix list.
                    ispCode = options1;
                    ispView.setText(ispNames.get(options1));
                    ispId = "" + ispCode;
                    prefixView.setText("");
                    prefix = "";
                    preciseView.setText("");
                    precise = "";
                    countView.setText("");
                    countValue = "";
                    showProgress("");
                    presenter.requestChinaNumber2(ispId, ageIndex);
                    break;
                case 3:// 号段
                    prefixIndex = options1;
                    if (prefixList == null || prefixList.isEmpty()) {
                        return;
                    }
                    PrefixBean.PrefixListBean prefixBean = prefixList.get(options1);
                    prefixView.setText(prefixBean.getPrefix());
                    prefix = prefixBean.getPrefix();
                    preciseView.setText("");
                    precise = "";
                    countView.setText("");
                    countValue = "";
                    showProgress("");
                    // The precise list is requested for the current province, city and prefix.
                    presenter.requestChinaPrecise2(provinceCode, cityCode, prefix);
                    break;
                case 4:// 精准号
                    preciseIndex = options1;
                    if (preciseList == null || preciseList.isEmpty()) {
                        return;
                    }
                    // Position 0 is the placeholder entry that showPreciseInfo inserts, so picking
                    // it leaves the precise segment empty.
                    if (options1 == 0) {
                        preciseView.setText("");
                        precise = "";
                    } else {
                        PreciseBean.PreciseListBean preciseBean = preciseList.get(options1);
                        preciseView.setText(preciseBean.getPrecise());
                        precise = preciseBean.getPrecise();
                    }
                    countView.setText("");
                    countValue = "";
                    break;
                case 5:// 数量
                    countIndex = options1;
                    countView.setText(countNames.get(options1));
                    countValue = countNames.get(options1);
                    break;
                case 6:// 年龄
                    ageIndex = options1;
                    ageView.setText(ageNames.get(options1));
                    break;
            }
        }
    };

    /**
     * Every picker shares this styling and the single pickerListener.
     */
    private OptionsPickerView<String> createOptionsPicker(String title, OnOptionsSelectListener listener) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, listener);
        builder.setTitleText(title);
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(2.0F);
        builder.setSubmitColor(ResUtils.getColor(R.color.title_color));
        builder.setCancelColor(Color.GRAY);
        return builder.build();
    }

    private void initConfirmDialog() {
        // One dialog layout is reused for the check confirmation, the open-call prompt and the
        // info tips. Callers rewrite its texts and button visibility before each show().
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update_ver, new ConstraintLayout(this));
        cancelButton = dialogView.findViewById(R.id.cancel_btn);
        confirmButton = dialogView.findViewById(R.id.confirm_btn);
        dialogMessage = dialogView.findViewById(R.id.message_text);
        dialogTitle = dialogView.findViewById(R.id.dialog_title_tv);
        // Not cancellable by default, so the user has to answer through one of its buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
        builder.setView(dialogView);
        confirmDialog = builder.create();
        confirmDialog.setCanceledOnTouchOutside(false);

        Window window = confirmDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void showProvinces(ProvinceBean bean) {
        if (bean != null) {
            provinceList = bean.getProvince_list();
            provinceNames.clear();
            for (ProvinceBean.ProvinceListBean listBean : provinceList) {
                provinceNames.add(listBean.getProvince());
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void showCities(CityBean bean) {
        if (bean != null) {
            // The same holds here: city names follow cityList order, so the city picker position
            // indexes cityList directly.
            cityList = bean.getCity_list();
            cityNames.clear();
            for (CityBean.CityListBean listBean : cityList) {
                cityNames.add(listBean.getCity());
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void showPrefixList(PrefixBean bean) {
        if (bean != null) {
            prefixList = bean.getPrefix_list();
            prefixNames.clear();
            for (PrefixBean.PrefixListBean listBean : prefixList) {
                // The label adds the entry's situation text in parentheses, but prefix itself
                // keeps only the bare prefix from prefixList.
                String operators = listBean.getPrefix() + "（" + listBean.getSituation() + "）";
                prefixNames.add(operators);
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void showPreciseInfo(PreciseBean bean) {
        if (bean != null) {
            preciseList = bean.getPrecise_list();
            // A "none" entry is inserted at position 0, so picker positions are one ahead of the
            // server list and position 0 means no precise segment.
            preciseList.add(0, new PreciseBean.PreciseListBean("-1", "无"));
            preciseNames.clear();
            for (PreciseBean.PreciseListBean listBean : preciseList) {
                preciseNames.add(listBean.getPrecise());
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void showParams(ParamsBean bean) {
        // A bean with a pay_id restores every earlier selection with payStatus "1" and turns the
        // dialog into a single-button prompt whose confirm opens the result screen and finishes
        // this activity.
        if (bean != null && bean.getPay_id() != null) {
            provinceCode = bean.getProvince();
            cityCode = bean.getCity_code();
            ispId = bean.getIspId();
            prefix = bean.getPrefix();
            precise = bean.getPrecise();
            countValue = bean.getCount();
            payStatus = "1";
            payId = bean.getPay_id();
            actionState = ACTION_OPEN_CALL;
            dialogMessage.setText(R.string.connection_dialog_tip_open_call);
            confirmButton.setText(R.string.connection_dialog_open);
            cancelButton.setVisibility(View.GONE);
            dialogTitle.setVisibility(View.GONE);
            confirmDialog.setCancelable(false);
        } else {
            // Without saved parameters, only an informational tip is shown; actionState is left
            // unchanged, so its confirm button just dismisses the dialog.
            if (enterType == 2) {
                dialogTitle.setText("温馨提示");
                String tip = "如在余额不充足的情况下，建议每条生成数量为50个，否则无法启动任务，\n若余额非常充足请忽略提示！";
                dialogMessage.setText(tip);
                confirmButton.setTextColor(ResUtils.getColor(R.color.theme_jhq));
            } else {
                dialogMessage.setText(MiscUtils.fromHtml(unknownText));
            }
            confirmButton.setText(ResUtils.getString(R.string.i_know));
            cancelButton.setVisibility(View.GONE);
        }
        confirmDialog.show();
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showPayChannels(List<PayChannelBean.ChannelListBean> data) {
        // An empty or null channel list is requested again, and this repeats until a non-empty
        // list arrives.
        if (data != null && !data.isEmpty()) {
            channelList.clear();
            channelList.addAll(data);
        } else {
            presenter.requestPayChannels();
        }
    }

    @Override
    public void showPaymentResult(PaymentBean bean, int result) {
        dismissProgressDialog();
        if (bean != null) {
            // The pay id from the reply is kept for the ParamsBean even when the payment itself
            // later fails.
            payStatus = "1";
            payId = bean.getPay_id();
        }
        // payChannel was set by submitOrder just before the request that leads here.
        switch (payChannel) {
            case CHANNEL_BALANCE:
                // result 0 follows the same success event as Alipay; -1, 1036 and 1030 each open a
                // different PayDialogHelper error dialog, and other codes do nothing.
                if (result == 0) {
                    EventBus.getDefault().post(new MessageEvent(133));
                } else if (-1 == result) {
                    PayDialogHelper.getInstance().showErrorDialog(2);
                } else if (1036 == result) {
                    PayDialogHelper.getInstance().showErrorDialog(3);
                } else if (1030 == result) {
                    PayDialogHelper.getInstance().showErrorDialog(0);
                }
                break;
            case CHANNEL_ALIPAY:
                if (bean != null) {
                    String orderInfo = bean.getAli_result();
                    startAliPay(orderInfo);
                }
                break;
            case CHANNEL_WECHAT:
                if (bean != null) {
                    payWechat(bean.getWx_result());
                }
                break;
        }
    }

    // 跳转到支付成功页面
    private void goPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_info", orderInfo);
        // Request code 0 is matched in onActivityResult.
        startActivityForResult(intent, 0);
    }

    // 调起支付宝支付
    private void startAliPay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            Logger.e("ali orderInfo can not be empty!");
            return;
        }
        // PayTask.payV2 blocks, so it runs off the main thread and hands its result to payHandler.
        new Thread(() -> payAliSync(orderInfo)).start();
    }

    /**
     * 支付宝支付业务
     */
    private void payAliSync(String orderInfo) {
        PayTask alipay = new PayTask(this);
        // The true argument lets the SDK show its loading UI while the payment runs.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    // 微信支付
    private IWXAPI wxApi;

    private void payWechat(PaymentBean.WxResultBean wxResult) {
        if (wxResult != null) {
            // The WeChat API is created once and reused; onDestroy unregisters it.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this, null);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            PayReq req = new PayReq();
            req.appId = wxResult.getAppid();
            req.partnerId = wxResult.getPartnerid();
            req.prepayId = wxResult.getPrepayid();
            req.nonceStr = wxResult.getNoncestr();
            req.timeStamp = wxResult.getTimestamp();
            // Every field of the request except the package value comes from the server reply.
            req.packageValue = "Sign=WXPay";
            req.sign = wxResult.getSign();
            // sendReq returning true only means the request was handed off; no payment result is
            // handled in this method.
            boolean noError = wxApi.sendReq(req);
            if (noError) {// 成功
                Logger.d("成功");
            } else {// 失败
                showToast(ResUtils.getString(R.string.pay_error));
                dismissProgressDialog();
            }
        }
    }

    private void goToConnectionShow(boolean isFirst) {
        Intent intent = new Intent(this, ConnectionShowActivity.class);
        // Every selection, the pay state, the detection flag and the entry type are passed on.
        // When isFirst is true, as from the open-call prompt, this screen also finishes.
        intent.putExtra("number_tag", 1);
        intent.putExtra("params", new ParamsBean(provinceCode, cityName, cityCode, prefix,
                precise, countValue, ispId, payStatus, payId));
        intent.putExtra("detection", detectionEnabled);
        intent.putExtra("enter_type", enterType);
        startActivity(intent);
        if (isFirst) finish();
    }

    @Override
    public ChinaConnectionPresenter createPresenter() {
        return new ChinaConnectionPresenter(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityChinaConnectionBinding.inflate(getLayoutInflater());
    }

}
