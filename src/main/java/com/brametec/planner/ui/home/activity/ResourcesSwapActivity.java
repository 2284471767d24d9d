/*
 * Shows a paged grid of group QR-code images filtered by a region picker, saves group images to
 * the photo album in a batch or one at a time, and sells extra download counts through a recharge
 * popup. The presenter loads groups and pay channels and answers through the PaymentView callbacks
 * showGroup, showError, showPayChannels and showPayment. A purchase runs recharge popup, optional
 * pay-way popup, a password popup for balance payments, then submitPayment; showPayment then
 * branches on the selected channel title to balance result codes, a WeChat PayReq, or an Alipay
 * call on a background thread whose result comes back through handler. Balance success and Alipay
 * success both post MessageEvent 133, which opens the pay-success screen, and its RESULT_OK
 * reloads the list. downloadTimes is shared state: it is decremented for each saved image and
 * gates both the batch download button and the single save button.
 */
package com.brametec.planner.ui.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityResourcesSwapBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.adapter.RechargeOptionsAdapter;
import com.brametec.planner.ui.home.adapter.ResourcesSwapAdapter;
import com.brametec.planner.ui.home.bean.GroupBean;
import com.brametec.planner.ui.home.bean.RechargeOptionBean;
import com.brametec.planner.ui.home.presenter.ResourcesSwapPresenter;
import com.brametec.planner.ui.mine.bean.PayResult;
import com.brametec.planner.ui.mine.wallet.activity.PaySuccessActivity;
import com.brametec.planner.ui.mine.wallet.activity.SetPaymentCodeActivity;
import com.brametec.planner.ui.mine.wallet.adapter.ChoosePayWayAdapter;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.brametec.planner.widget.MyGridItemDecoration2;
import com.brametec.planner.widget.MyItemDecoration;
import com.brametec.planner.widget.PasswordEditText;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.callback.RefreshHelper;
import app.home.PaymentView;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.ImageFileUtils;
import app.util.KeyboardUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.ui.AddressPicker;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view handed to ResourcesSwapPresenter and as the EventBus subscriber registered in
 * initView.
 */
public class ResourcesSwapActivity extends BaseActivity<PaymentView, ResourcesSwapPresenter> implements PaymentView {

    /**
     * Assigned in getViewBinding; initView reads every view from it, so getViewBinding must have
     * run before initView.
     */
    public ActivityResourcesSwapBinding binding;

    //补充这次下载的群id
    public StringBuilder sbId = new StringBuilder();
    public ImageView groupImage;
    /**
     * Images saved in the current batch; saveBitmapToAlbum raises it for batch saves and
     * finishDownload compares it with 9 and resets it to 0.
     */
    public int savedCount;
    /**
     * Rewritten on every loop pass in the batch click, so after a full loop over a non-empty list
     * it is true, which is what lets finishDownload report when fewer than 9 images were saved.
     */
    public boolean lastBatch;
    /**
     * Read once when the activity object is built; groups whose mobile equals it are skipped by
     * the batch download.
     */
    public String mobile = SharedPrefsUtils.getString2("mobile", "");
    /**
     * Remaining downloads; parsed from server strings in showGroup and showError and decremented
     * once per image written, and both save buttons are enabled only while it is above 0.
     */
    public int downloadTimes;
    /**
     * Holds the token from App and is passed as the first argument of most presenter calls.
     */
    public String userId;

    /**
     * The toolbar subtitle; every popup here is shown with it as the anchor for showAtLocation.
     */
    public TextView anchorView;
    public TextView helpText;
    public RecyclerView recyclerView;
    /**
     * Reset to 1 before each reload; showGroup replaces the list on page 1 and appends on any
     * other page.
     */
    public int page = 1;
    public SmartRefreshLayout refreshLayout;
    public TextView countText;
    public TextView areaText;
    public TextView downloadButton;
    public AddressPicker areaPicker;
    /**
     * The three region codes stay null until the picker reports a choice and are passed unchanged
     * to loadGroupList.
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    /**
     * Backs groupAdapter and is indexed directly by onGroupClick and the batch loop, so positions
     * must stay in step with the adapter.
     */
    public List<GroupBean.GroupListBean> groups = new ArrayList<>();
    public ResourcesSwapAdapter groupAdapter;
    /**
     * Bitmap of the group currently shown in groupPopup; it is null until Glide delivers the
     * image, and saveGroupImage ignores clicks while it is null.
     */
    public Bitmap groupBitmap;
    public TextView deadlineText;
    public PopupWindow rechargePopup;
    public TextView groupNameText;
    public PopupWindow payWayPopup;
    public AlertDialog errorDialog;
    public TextView errorActionText;
    public PopupWindow passwordPopup;

    public TextView amountText;
    public TextView payTitleText;
    public TextView payHintText;
    public ChoosePayWayAdapter payWayAdapter;

    public PasswordEditText passwordEdit;
    public TextView forgetPasswordText;
    public PopupWindow groupPopup;
    public TextView saveButton;
    public TextView errorMessageText;
    /**
     * 3密码输错超限
     * 2网络不给力
     */
    public int errorType;
    /**
     * Set just before a single save and read in saveBitmapToAlbum to report that group, then
     * cleared to null.
     */
    public String currentGroupId;
    // 当前弹窗展示的群
    private GroupBean.GroupListBean shownGroup;

    /**
     * Runs on the thread that built the activity, so the Alipay result map produced on the worker
     * thread in payByAli is handled here; only what == 1 is acted on.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the progress dialog shows for 2 seconds before event 133 is
                    // posted, the same event the balance route posts, so both lead to
                    // openPaySuccess.
                    showProgress("");

                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post(new MessageEvent(133));
                        dismissProgressDialog();
                    }, 2000);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    showInfoToast("支付失败！");
                    Logger.e("resultStatus=" + payResult.getResultStatus() + "\nmemo=" + payResult.getMemo() + "\nresult=" + payResult.getResult());

                }
            }
        }
    };

    /**
     * Shared by the pay-way adapter and the selection code; refreshSelectedChannel reorders it in
     * place, so adapter positions used by selectPayChannel refer to the reordered list.
     */
    public List<PayChannelBean.ChannelListBean> channels = new ArrayList<>();
    /**
     * The id goes to the presenter; the title alone picks the branch in showPayment,
     * updatePayTexts and onPopupClick, so showPayment needs a title set by refreshSelectedChannel
     * or selectPayChannel first.
     */
    public String selectedChannelId;
    public String selectedChannelTitle;

    /**
     * Last full password entered in the password popup; it stays as it was for WeChat and Alipay
     * submissions.
     */
    public String password = "";

    /**
     * When true, refreshSelectedChannel disables the balance entry, moves it to the end and
     * selects another channel.
     */
    public boolean balanceFirst = false;//余额是否排第一
    /**
     * -1 makes refreshSelectedChannel select the first channel; any other value is the index the
     * balance entry is moved to.
     */
    public int defaultChannelIndex = -1;
    /**
     * One-based index of the chosen recharge option as a string; "1" matches the first option,
     * whose amount is shown when the popup is first built.
     */
    public String rechargeType = "1";
    /**
     * Created and registered lazily on the first WeChat payment, then reused.
     */
    public IWXAPI wxApi;

    @Override
    public ResourcesSwapPresenter createPresenter() {
        return new ResourcesSwapPresenter(this);
    }

    /**
     * Load-more is switched off, so only pull-to-refresh (or autoRefresh) calls onRefresh, which
     * reloads page 1.
     */
    public void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        MaterialHeader header = new MaterialHeader(App.getAppContext());
        header.setColorSchemeResources(2131099953, 2131099683, 2131099787);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void showPayChannels(List<PayChannelBean.ChannelListBean> channelList) {
        // A null or empty list does not clear the current channels; it asks the presenter to load
        // again and keeps the previous list.
        if (channelList == null || channelList.isEmpty()) {
            presenter.loadPayChannels();
        } else {
            channels.clear();
            channels.addAll(channelList);
        }
    }

    @Override
    public void showPayment(PaymentBean payment, int resultCode) {
        dismissProgressDialog();
        switch (selectedChannelTitle) {
            case "余额支付":
                // Balance result codes: 0 posts the success event, -1 opens the network dialog
                // (type 2), 1036 the too-many-attempts dialog (type 3), 1030 the wrong-password
                // dialog (type 0); any other code only dismisses the progress dialog.
                if (0 == resultCode) {
                    EventBus.getDefault().post(new MessageEvent(133));
                } else if (-1 == resultCode) {
                    showErrorDialog(2);
                } else if (1036 == resultCode) {
                    showErrorDialog(3);
                } else if (1030 == resultCode) {
                    showErrorDialog(0);
                }
                break;
            case "微信支付":
                // A null payment, or a null or empty payload inside it, ends here with the
                // progress dialog already dismissed.
                if (payment != null) {

                    payByWechat(payment.getWx_result());
                }
                break;
            case "支付宝支付":
                if (payment != null) {
                    payByAli(payment.getAli_result());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showGroup(GroupBean data) {
        // download_times must be an integer string when present; showError(null) then redraws the
        // count text from the new downloadTimes.
        if (!TextUtils.isEmpty(data.getDownload_times())) {
            downloadTimes = Integer.parseInt(data.getDownload_times());
            showError(null);
        }

        // The download button is off when the page has no groups or no downloads remain; for
        // example 12 groups with download_times "0" leaves it disabled.
        boolean isShow = data.getGroup_list() == null || data.getGroup_list().isEmpty() || downloadTimes <= 0;
        downloadButton.setEnabled(!isShow);

        // Page 1 replaces the list; later pages are appended to what is already loaded.
        if (page == 1) {
            groups.clear();
        }
        if (data.getGroup_list() != null) {
            groups.addAll(data.getGroup_list());
        }

        groupAdapter.setGroups(groups);

        // Receives the page's own list, not the accumulated one, together with the current page
        // number.
        RefreshHelper.getInstance().handleResult(data.getGroup_list(), page, refreshLayout, this);
    }

    @Override
    public void showError(String msg) {
        // With no message the count text is rebuilt from downloadTimes; otherwise the message is
        // shown and parsed as the new count, so "3" shows 3, sets downloadTimes to 3 and enables
        // the download button.
        if (TextUtils.isEmpty(msg)) {
            countText.setText(String.format(ResUtils.getString(2131821476), downloadTimes));
        } else {
            //可下载数量
            countText.setText(String.format(ResUtils.getString(2131821476), msg));

            //开放下载按钮
            if (!TextUtils.isEmpty(msg)) {
                downloadTimes = Integer.parseInt(msg);
                downloadButton.setEnabled(downloadTimes > 0);
            }
        }

    }

    @Override
    public void initView() {
        anchorView = binding.toolbar.subtitleView;
        helpText = binding.toolbar.titleView;
        areaText = binding.textView1;
        countText = binding.textView3;

        refreshLayout = binding.refreshLayout;

        recyclerView = binding.recyclerView;

        downloadButton = binding.textView4;

        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        helpText.setOnClickListener(this::onClick);
        areaText.setOnClickListener(this::onClick);
        binding.textView2.setOnClickListener(this::onClick);
        downloadButton.setOnClickListener(this::onClick);
        binding.textView5.setOnClickListener(this::onClick);

        anchorView.setText(2131821545);
        helpText.setWidth(DensityUtil2.dp2px(22f));
        helpText.setHeight(DensityUtil2.dp2px(22f));
        helpText.setBackground(ResUtils.getDrawable(2131230885));
        helpText.setTextColor(ResUtils.getColor(2131099899));
        helpText.setText("?");
        helpText.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.addItemDecoration(new MyGridItemDecoration2(3,10f));
        initRefresh();

        // Registration is what lets onMessageEvent receive event 133 after a payment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        userId = App.getInstance().getToken();
        areaPicker = new AddressPicker(this, "请选择地区", new AddressPicker.AddressSelectedListener() {
            @Override
            public void onAddressSelected(String provinceId, String province, String cityId, String city, String areaId, String area) {
                provinceCode = provinceId;
                cityCode = cityId;
                districtCode = areaId;

                // The label depth follows the codes: a province code of "0" shows only the
                // province name, a city code of "0" shows province/city, and anything else shows
                // province/city/area.
                if ("0".equals(provinceCode)) {
                    areaText.setText(province);
                } else if ("0".equals(cityCode)) {
                    areaText.setText(province + "/" + city);
                } else {
                    areaText.setText(province + "/" + city + "/" + area);
                }
                // autoRefresh ends in onRefresh, which reloads page 1 with the codes just stored.
                refreshLayout.autoRefresh();//重新刷新
            }
        }, true);

        groupAdapter = new ResourcesSwapAdapter();
        groupAdapter.setItemClickListener(this::onGroupClick);
        recyclerView.setAdapter(groupAdapter);

        refreshLayout.autoRefresh();
        presenter.loadPayChannels();

        showSuccessView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the pay-success screen and 1 the upload screen; a RESULT_OK from
        // either reloads the list.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();//重新刷新
        } else if (requestCode == 1 && RESULT_OK == resultCode) {
            refreshLayout.autoRefresh();//重新刷新
        }
    }

    public void onClick(View v) {
        // Dispatches by view id: back, help page, region picker, recharge, batch download and
        // upload.
        if (v.getId() == R.id.firstLayout) {
            finish();
        } else if (v.getId() == R.id.titleView) {//帮助说明
            Intent intent1 = new Intent(this, HtmlActivity.class);
            intent1.putExtra("html_tag", 13);
            intent1.putExtra("html_title", "资源互换帮助说明");
            startActivity(intent1);
        } else if (v.getId() == R.id.text_view1) {
            areaPicker.show();
        } else if (v.getId() == R.id.text_view2) {//充值
            showRechargePopup();
        } else if (v.getId() == R.id.text_view4) {//一键保存相册

            // Batch download: walks the loaded groups, skips the user's own groups and those
            // without a cached bitmap, records each remaining id in sbId and requests a save.
            showProgressWithMessage("正在下载...", false);
            //序数
            savedCount = 0;
            for (int i = 0; i < groups.size(); i++) {
                lastBatch = i == groups.size() - 1;

                GroupBean.GroupListBean download = groups.get(i);
                //保存大于9次 或者 是自己发布的
                if (savedCount >= 9 || TextUtils.equals(download.getMobile(), mobile)) {
                    // When a skip happens before anything has been saved, the progress dialog is
                    // closed at once.
                    if (savedCount == 0) {
                        dismissProgressDialog();
                    }
                    continue;
                }

                if (download.getBitmap() == null) {
                    continue;
                }

                // The id is appended with a trailing comma before the save is requested, so "a,b,"
                // is what finishDownload reports for two groups.
                sbId.append(download.getGroup_id()).append(",");
                requestSaveBitmap(download.getBitmap(),true);

            }

            // Runs after the loop to report the collected ids, show the count and disable the
            // button once downloads run out.
            finishDownload();
        } else if (v.getId() == R.id.text_view5) {//上传资源二维码
            Intent intent = new Intent(this, ResourcesSwapUploadActivity.class);
            // The count goes over as a string; request code 1 lets onActivityResult reload the
            // list when that screen returns RESULT_OK.
            intent.putExtra("download_times", ""+downloadTimes);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        groupBitmap = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 133 is posted by the balance success path and the Alipay success path.
        if (messageEvent.getWhat() == 133) {
            openPaySuccess();
        }
    }

    @Override
    public void onRetry(@NonNull View retryView) {
        super.onRetry(retryView);
        // Reloads page 1 with the current region codes, the same request onRefresh makes.
        page = 1;
        presenter.loadGroupList(userId, provinceCode, cityCode, districtCode);
    }

    @Override
    public View getLoadingView() {
        return binding.refreshLayout.getLayout();
    }

    @Override
    public ViewBinding getViewBinding() {
        // Assigns binding as a side effect, which the views read in initView depend on.
        binding = ActivityResourcesSwapBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadGroupList(userId, provinceCode, cityCode, districtCode);
    }

    private void onGroupClick(int position) {
        // The position indexes groups, the same list handed to the adapter in showGroup.
        showGroupPopup(groups.get(position));
    }

    //续费

    public final View.OnClickListener clickListener = view -> onPopupClick(view);

    /**
     * Shared handler for the recharge popup, the error dialog's action text and the
     * forgot-password text, told apart by view id.
     */
    private void onPopupClick(View view) {
        if (view.getId() == R.id.imageView17) {//关闭续费
            rechargePopup.dismiss();
        }else if (view.getId() == R.id.constraintLayout27){//选支付方式
            showPayWayPopup();
        } else if (R.id.button3 == view.getId()) {//支付
            rechargePopup.dismiss();
            // WeChat and Alipay submit straight away with whatever password is held; balance needs
            // the password popup first, whose completion submits.
            if ("支付宝支付".equals(selectedChannelTitle)) {
                submitPayment(selectedChannelId, selectedChannelTitle,password);
            } else if ("微信支付".equals(selectedChannelTitle)) {
                submitPayment(selectedChannelId, selectedChannelTitle,password);
            } else if ("余额支付".equals(selectedChannelTitle)) {//余额支付需要输支付密码
                showPasswordPopup();
            }
        }else if (view.getId() == R.id.textView96) {//密码错误,重试
            errorDialog.dismiss();
            // Type 3 clicks forgetPasswordText, which loops back into the forgot-password branch
            // below; that view exists because the balance route always opens the password popup
            // before any balance error.
            if (errorType == 3) {
                Logger.d("忘记密码");
                forgetPasswordText.performClick();
            } else if (errorType==2) {
                // A network error resubmits with the same channel and password.
                submitPayment(selectedChannelId, selectedChannelTitle,password);
            } else {
                // Type 0 and any other type reopen the password popup for another try.
                showPasswordPopup();
            }
        }else if (view.getId() == R.id.textView98) {//忘记密码
        {//忘记密码,设置支付密码
            // enter_type 1 opens the payment-code screen in its change-password mode.
            Intent intent = new Intent(this, SetPaymentCodeActivity.class);
            intent.putExtra("enter_type", 1);//修改支付密码
            startActivity(intent);
        }
        }
    }

    private void dismissPayWayPopup(View view) {
        payWayPopup.dismiss();
    }

    /**
     * The position indexes channels as currently ordered; the labels in the recharge popup are
     * then updated to match.
     */
    private void selectPayChannel(int position) {
        selectedChannelId = channels.get(position).getId();
        selectedChannelTitle = channels.get(position).getTitle();
        updatePayTexts();

        payWayPopup.dismiss();
    }


    private void selectRechargeOption(List<RechargeOptionBean> rechargeOptions, int position) {

        // The option index becomes the one-based type: position 2 gives "3" and shows "10.00元".
        rechargeType = String.valueOf(position + 1);

        amountText.setText(rechargeOptions.get(position).getMoney() + ".00元");
    }

    /**
     * Runs when the recharge popup closes: restores full brightness and clears every channel's
     * selected flag so the next opening selects again through refreshSelectedChannel.
     */
    private void resetChannels() {
        setWindowAlpha(1f);
        for (PayChannelBean.ChannelListBean channel : channels) {
            channel.setEnable(true);
            channel.setSelected(false);
        }
    }

    private void dismissErrorDialog(View view) {
        errorDialog.dismiss();
    }

    private void dismissPasswordPopup(View view) {
        passwordPopup.dismiss();
    }

    /**
     * Submits before closing the popup; closing runs onPasswordDismiss, which also clears the
     * field, so the next entry starts empty.
     */
    private void onPasswordComplete(String value) {
        password = value;
        KeyboardUtils.hideKeyboard(this);
        submitPayment(selectedChannelId, selectedChannelTitle,password);

        passwordPopup.dismiss();
        passwordEdit.clearPassword();
    }

    private void onPasswordDismiss() {
        KeyboardUtils.hideKeyboard(this);
        passwordEdit.clearPassword();
        setWindowAlpha(1f);
    }

    /**
     * Only the channel id, rechargeType and password reach the presenter; the answer returns
     * through showPayment.
     */
    public final void submitPayment(String paymentTypeId, String selectedChannelTitle,String password) {
        showProgress("");
        presenter.buyDownloadTimes2(userId, rechargeType, paymentTypeId,password);
    }

    /**
     * A title matching none of the three channels leaves the labels unchanged.
     */
    public final void updatePayTexts() {
        if ("支付宝支付".equals(selectedChannelTitle)) {
            payTitleText.setText(2131821412);
            payHintText.setVisibility(View.GONE);
        } else if ("微信支付".equals(selectedChannelTitle)) {
            payTitleText.setText(2131821584);
            payHintText.setVisibility(View.GONE);
        } else if ("余额支付".equals(selectedChannelTitle)) {
            payTitleText.setText(2131821416);
            payHintText.setVisibility(View.GONE);
        }
    }

    /**
     * Built once on first use; each later call only refreshes the adapter with the current
     * channels before showing.
     */
    public final void showPayWayPopup() {
        if (payWayPopup == null) {
            View payWayPopupView = View.inflate(this, 2131493404, new ConstraintLayout(this));

            ImageView closeImg = payWayPopupView.findViewById(R.id.imageView13);
            RecyclerView payWayRecycler = payWayPopupView.findViewById(R.id.recycler_way);

            closeImg.setOnClickListener(this::dismissPayWayPopup);


            payWayRecycler.setLayoutManager(new LinearLayoutManager(this));
            payWayRecycler.addItemDecoration(new MyItemDecoration());
            payWayAdapter = new ChoosePayWayAdapter();
            payWayAdapter.setListener(this::selectPayChannel);
            payWayRecycler.setAdapter(payWayAdapter);

            // -1 and -2 are the platform's match-parent width and wrap-content height.
            payWayPopup = new PopupWindow(payWayPopupView, -1, -2);
            payWayPopup.setFocusable(true);
            payWayPopup.setOutsideTouchable(true);
            // A background drawable is set so touches outside can dismiss the window on platform
            // versions that require one.
            payWayPopup.setBackgroundDrawable(new ColorDrawable());
            payWayPopup.setAnimationStyle(2131886087);
        }

        payWayAdapter.setChannels(channels);

        payWayPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Built once on first use; every call reselects a channel, refreshes the labels, shows the
     * popup at the bottom and dims the window.
     */
    public final void showRechargePopup() {
        if (rechargePopup == null) {
            View rechargePopupView = View.inflate(this, 2131493401, new ConstraintLayout(this));

            ImageView closeImg = rechargePopupView.findViewById(R.id.imageView17);
            amountText = rechargePopupView.findViewById(R.id.textView90);
            ConstraintLayout payWayLayout = rechargePopupView.findViewById(R.id.constraintLayout27);
            payTitleText = rechargePopupView.findViewById(R.id.textView87);
            payHintText = rechargePopupView.findViewById(R.id.textView97);
            Button submitButton = rechargePopupView.findViewById(R.id.button3);


            RecyclerView rechargeOptionsRecycler = rechargePopupView.findViewById(R.id.recycler_options);
            //方式 纵向
            rechargeOptionsRecycler.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3, GridLayoutManager.VERTICAL, false));
            rechargeOptionsRecycler.addItemDecoration(new MyGridItemDecoration2(3,6f));

            // Four fixed options whose first value is the amount in yuan, shown with ".00元"
            // appended.
            List<RechargeOptionBean> rechargeOptions = new ArrayList<>();
            rechargeOptions.add(new RechargeOptionBean("1", "5次下载"));
            rechargeOptions.add(new RechargeOptionBean("5", "25次下载"));
            rechargeOptions.add(new RechargeOptionBean("10", "50次下载"));
            rechargeOptions.add(new RechargeOptionBean("20", "100次下载"));

            RechargeOptionsAdapter rechargeOptionsAdapter = new RechargeOptionsAdapter(rechargeOptions);
            rechargeOptionsAdapter.setItemClickListener(position -> selectRechargeOption(rechargeOptions, position));
            rechargeOptionsRecycler.setAdapter(rechargeOptionsAdapter);

            // The first option's amount is shown to match the default rechargeType of "1".
            amountText.setText(rechargeOptions.get(0).getMoney() + ".00元");

            closeImg.setOnClickListener(clickListener);
            payWayLayout.setOnClickListener(clickListener);
            submitButton.setOnClickListener(clickListener);

            rechargePopup = new PopupWindow(rechargePopupView, -1, -2);
            rechargePopup.setFocusable(true);
            rechargePopup.setOutsideTouchable(true);
            rechargePopup.setBackgroundDrawable(new ColorDrawable());
            rechargePopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            rechargePopup.setOnDismissListener(this::resetChannels);
        }

        // Selection runs before updatePayTexts so the labels reflect the channel just chosen.
        refreshSelectedChannel();
        updatePayTexts();

        rechargePopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
    }

    /**
     * errorType is stored first because onPopupClick reads it when the action text is clicked; the
     * dialog is built once and only its texts change per type.
     */
    public void showErrorDialog(int type) {
        errorType = type;
        if (errorDialog == null) {
            View errorView = View.inflate(this, 2131493081, new RelativeLayout(this));

            errorMessageText = errorView.findViewById(R.id.textView94);
            TextView backButton = errorView.findViewById(R.id.textView95);
            errorActionText = errorView.findViewById(R.id.textView96);

            backButton.setOnClickListener(this::dismissErrorDialog);
            errorActionText.setOnClickListener(clickListener);

            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setCancelable(true);
            builder.setView(errorView);

            errorDialog = builder.create();
            errorDialog.setCanceledOnTouchOutside(false);

            Window window = errorDialog.getWindow();
            if (window != null) {
                //弹窗背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }

        // Type 3 offers forgot password, type 2 reconnect, and any other type a retry.
        if (type == 3) {
            errorMessageText.setText("密码输错超限，请联系管理员");
            errorActionText.setText("忘记密码");
        } else if (type == 2) {
            errorMessageText.setText("网络不给力，请重新连接");
            errorActionText.setText("重新连接");
        } else {
            errorMessageText.setText("支付密码错误，请重试");
            errorActionText.setText("重试");
        }
        errorDialog.show();
    }

    /**
     * Built once; every call shows it at the bottom, opens the keyboard for the password field and
     * dims the window.
     */
    public final void showPasswordPopup() {
        if (passwordPopup == null) {
            View passwordPopupView = View.inflate(this, 2131493408, new ConstraintLayout(this));

            ImageView closeImg = passwordPopupView.findViewById(R.id.imageView18);
            passwordEdit = passwordPopupView.findViewById(R.id.passwordEditText);
            forgetPasswordText = passwordPopupView.findViewById(R.id.textView98);

            closeImg.setOnClickListener(this::dismissPasswordPopup);
            passwordEdit.setPasswordFullListener(this::onPasswordComplete);
            forgetPasswordText.setOnClickListener(clickListener);

            passwordPopup = new PopupWindow(passwordPopupView, -1, -2);
            passwordPopup.setFocusable(true);
            passwordPopup.setOutsideTouchable(true);
            passwordPopup.setBackgroundDrawable(new ColorDrawable());
            passwordPopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // The next call sets the mode again and replaces this value, adding always-visible
            // input.
            passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            passwordPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            passwordPopup.setOnDismissListener(this::onPasswordDismiss);
        }

        passwordPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        KeyboardUtils.showKeyboard(this, passwordEdit);
        setWindowAlpha(0.5f);
    }

    private void resetBackgroundAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * Does nothing until the image has loaded; the group id is stored before saving because the
     * single-save branch of saveBitmapToAlbum reports and then clears it.
     */
    private void saveGroupImage(GroupBean.GroupListBean bean, View view) {
        if (groupBitmap == null) {
            return;
        }
        currentGroupId = bean.getGroup_id();
        requestSaveBitmap(groupBitmap,false);
        groupPopup.dismiss();
    }

    /**
     * getLaunchIntentForPackage returns null when the app is not installed, and then nothing is
     * started.
     */
    private void openWechat(View view) {
        Intent wechat = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (wechat != null) {
            startActivity(wechat);
        }
    }

    private void shareGroup(GroupBean.GroupListBean bean, View view) {
        presenter.reportQrCode2(userId, bean.getGroup_id());
    }

    private void dismissGroupPopup(View view) {
        groupPopup.dismiss();
    }

    /**
     * Shows one group's name, expiry and QR image in a centred popup with share, open-WeChat, save
     * and close actions.
     */
    public final void showGroupPopup(GroupBean.GroupListBean bean) {
        showInfoToast("保存相册将消耗1次下载次数");
        // The listeners are created only once, so they read shownGroup at click time to act on the
        // group shown now rather than the first one.
        shownGroup = bean;
        if (groupPopup == null) {
            View rechargePopupView = View.inflate(App.getAppContext(), 2131493411, null);

            groupNameText = rechargePopupView.findViewById(R.id.textView117);
            deadlineText = rechargePopupView.findViewById(R.id.textView116);
            groupImage = rechargePopupView.findViewById(R.id.imageView34);

            TextView shareTv = rechargePopupView.findViewById(R.id.textView107);
            TextView wechatTv = rechargePopupView.findViewById(R.id.textView99);
            ImageView closeImg = rechargePopupView.findViewById(R.id.imageView33);
            saveButton = rechargePopupView.findViewById(R.id.textView108);

            shareTv.setOnClickListener(view -> shareGroup(shownGroup, view));
            wechatTv.setOnClickListener(this::openWechat);
            closeImg.setOnClickListener(this::dismissGroupPopup);
            saveButton.setOnClickListener(view -> saveGroupImage(shownGroup, view));

            groupPopup = new PopupWindow(rechargePopupView, -1, -2, true);
            groupPopup.setAnimationStyle(2131886391);
            groupPopup.setBackgroundDrawable(new ColorDrawable());
            groupPopup.setOutsideTouchable(true);
            groupPopup.setOnDismissListener(this::resetBackgroundAlpha);
        }


        groupNameText.setText(bean.getGroup_name());
        deadlineText.setText(bean.getDeadline() + "天后失效");

        // Cleared before loading so the save button cannot save the previous group's image while
        // the new one loads.
        groupBitmap = null;
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
        request.load(bean.getGroup_url());
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // A load that finishes after another group has been opened is dropped, so a late
                // image never replaces the current one.
                if (shownGroup != bean) {
                    return;
                }
                groupBitmap = resource;
                groupImage.setImageBitmap(resource);
            }
        });

        // Saving costs one download, so the button is enabled only while downloads remain.
        saveButton.setEnabled(downloadTimes>0);
        groupPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.6f);
    }


    /**
     * Request code 0 makes onActivityResult reload the list when this screen returns RESULT_OK.
     */
    public final void openPaySuccess() {
        Intent intent2 = new Intent(this, PaySuccessActivity.class);
        intent2.putExtra("order_info", "");
        startActivityForResult(intent2, 0);
    }


    /**
     * 微信支付
     */
    public final void payByWechat(@Nullable PaymentBean.WxResultBean weChatPay) {
        // A missing WeChat payload returns without sending a request.
        if (weChatPay == null) {
            return;
        }

        if (wxApi == null) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            wxApi = WXAPIFactory.createWXAPI(this, null);

            // 将该app注册到微信
            wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        }

        // Every field but packageValue comes from the server's prepay result; packageValue is the
        // fixed value the WeChat SDK expects for app payments.
        PayReq request = new PayReq();

        request.appId = weChatPay.getAppid();

        request.partnerId = weChatPay.getPartnerid();

        request.prepayId = weChatPay.getPrepayid();

        request.nonceStr = weChatPay.getNoncestr();

        request.timeStamp = weChatPay.getTimestamp();

        request.packageValue = "Sign=WXPay";

        request.sign = weChatPay.getSign();


        // sendReq returning false shows a toast and closes the progress dialog; on true the dialog
        // stays open.
        boolean isWechatPayUnavailable = !wxApi.sendReq(request);
        if (isWechatPayUnavailable) {
            showToast(ResUtils.getString(2131821027));
            dismissProgressDialog();
        } else {
            Logger.d("成功");
        }
    }

    /**
     * 支付宝
     */
    public final void payByAli(String ali_url) {
        // An empty order string is logged and no payment starts.
        if (TextUtils.isEmpty(ali_url)) {
            Logger.e("ali orderInfo can not be empty!");
            return;
        }
        final String orderInfo = ali_url;
        // payV2 blocks until the payment finishes, so it runs on a new thread and hands the result
        // map to handler as what == 1.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(ResourcesSwapActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * With defaultChannelIndex at -1 the first channel is selected. Otherwise the balance entry is
     * found and, for example, [WeChat, Alipay, Balance] with index 0 and balanceFirst false
     * selects Balance, inserts it at 0 giving [Balance, WeChat, Alipay, Balance], then removes
     * index 3 to get [Balance, WeChat, Alipay].
     */
    public final void refreshSelectedChannel() {

        if (-1 == defaultChannelIndex) {
            if (!channels.isEmpty()) {
                selectedChannelId = channels.get(0).getId();
                selectedChannelTitle = channels.get(0).getTitle();

                channels.get(0).setEnable(true);
                channels.get(0).setSelected(true);

            }
        } else {

            for (int i = 0; i < channels.size(); i++) {

                if ("余额支付".equals(channels.get(i).getTitle())) {
                    if (balanceFirst) {//余额排首个
                        // With balance first, [Balance, WeChat, Alipay] selects WeChat, appends
                        // Balance and removes index 0, giving [WeChat, Alipay, Balance]; this
                        // needs at least one other channel after it.
                        if (i == 0) {
                            //余额排首个
                            selectedChannelId = channels.get(i + 1).getId();
                            selectedChannelTitle = channels.get(i + 1).getTitle();

                            channels.get(i + 1).setEnable(true);
                            channels.get(i + 1).setSelected(true);
                        } else {
                            selectedChannelId = channels.get(0).getId();
                            selectedChannelTitle = channels.get(0).getTitle();

                            channels.get(0).setEnable(true);
                            channels.get(0).setSelected(true);
                        }

                        channels.get(i).setEnable(false);
                        channels.get(i).setSelected(false);

                        //置底
                        channels.add(channels.get(i));
                        channels.remove(i);
                    } else {

                        selectedChannelId = channels.get(i).getId();
                        selectedChannelTitle = channels.get(i).getTitle();

                        channels.get(i).setEnable(true);
                        channels.get(i).setSelected(true);


                        if (i != defaultChannelIndex) {
                            //置顶 ,注意不要插在余额元素前面,否则置空处理后,影响余额元素的操作
                            channels.add(defaultChannelIndex, channels.get(i));
                            Logger.e(channels.toString());
                            //移除原位置的元素
                            channels.remove(i + 1);
                        }
                    }
                    // Only the first balance entry is handled, and stopping here avoids walking a
                    // list that has just changed.
                    break;
                }
            }

            // The adapter exists only after the pay-way popup has been built once.
            if (payWayAdapter != null) {
                payWayAdapter.setChannels(channels);
            }
        }

        Logger.d(channels.toString());
    }

    /**
     * The save runs only from the permission callback, after storage-write permission is granted.
     */
    public void requestSaveBitmap(Bitmap bitmap,boolean isLastBatch) {
        PermissionUtils.getInstance().requestPermissions(this, () -> saveBitmap(bitmap, isLastBatch), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void saveBitmap(Bitmap bitmap, boolean isLastBatch) {
        saveBitmapToAlbum(bitmap, isLastBatch);
    }

    public void saveBitmapToAlbum(Bitmap bitmap, boolean isLastBatch) {
        // The file name is the current time in milliseconds plus ".jpg".
        String name = DateUtils.currentMillis() + ".jpg";

        String path = ImageFileUtils.saveImage(this, name, bitmap, true);

        // An empty path means nothing was written, and no count changes.
        if (!TextUtils.isEmpty(path)) {
            downloadTimes--;
            // Batch saves pass true and only raise savedCount; single saves pass false and show a
            // toast, report currentGroupId, then clear it.
            if (isLastBatch) {
                savedCount++;
            } else {
                showInfoToast("已保存1张到相册");
                presenter.reportQrCode(userId, currentGroupId);
                currentGroupId = null;
            }
        }
    }

    /**
     * An empty sbId means the loop recorded no group, so only a toast is shown. Otherwise the ids
     * are reported when savedCount is 9 or the loop reached the last group; for example 3 saved of
     * 4 groups reports "a,b,c," and shows 3 saved.
     */
    public final void finishDownload() {
        if (TextUtils.isEmpty(sbId.toString())){
            showInfoToast("没有可下载的资源");
            dismissProgressDialog();
            return;
        }
        if (savedCount == 9) {
            //报告
            presenter.loadQrCodeDownloadsList(userId, sbId.toString());
            sbId.delete(0, sbId.length());
            showInfoToast("已保存"+savedCount+"张到相册");
            savedCount = 0;
            dismissProgressDialog();
        } else if (lastBatch) {
            //报告
            presenter.loadQrCodeDownloadsList(userId, sbId.toString());
            sbId.delete(0, sbId.length());

            showInfoToast("已保存" + savedCount + "张到相册");
            savedCount = 0;
            dismissProgressDialog();
        }

        // Once no downloads remain the batch download button is disabled.
        if (downloadTimes<=0){
            downloadButton.setEnabled(false);
        }
    }
    
}
