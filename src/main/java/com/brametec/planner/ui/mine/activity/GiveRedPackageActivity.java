/*
 * Screen for sending a red packet: the user picks single-amount or total-amount mode, enters
 * amount, count and a greeting, and attaches either a poster image or a selected house. Text
 * watchers keep amount and count in fields, checkAmount/checkCount show range errors, and
 * updateSubmitEnabled gates the button. Submitting in poster mode first uploads the image to
 * Qiniu, reusing a cached token until it expires, then opens the pay dialog. The presenter creates
 * the packet and returns a WeChat, Alipay or balance result. Success is broadcast as MessageEvent
 * 133, which onMessageEvent turns into the final toast, event 134 and finish().
 */
package com.brametec.planner.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeui.model.MessageEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityGiveRedPackageBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.PayResult;
import com.brametec.planner.ui.mine.bean.SimpleHouseBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.presenter.GiveRedPackagePresenter;
import com.brametec.planner.ui.mine.wallet.bean.PayChannelBean;
import com.brametec.planner.ui.mine.wallet.bean.PaymentBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.yanzhenjie.permission.runtime.Permission;
import api.callback.PayDialogHelper;
import app.image.GlideEngineFactory;
import app.image.ImageLoader;
import app.ui.mine.contract.PaymentChannelView;
import app.util.KeyboardUtils;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 发红包
 */
public class GiveRedPackageActivity extends BaseActivity<PaymentChannelView, GiveRedPackagePresenter>
        implements PaymentChannelView {
    /**
     * Set by getViewBinding; initView copies its views into the fields below, so initView must run
     * after inflation.
     */
    public ActivityGiveRedPackageBinding binding;
    public ConstraintLayout toolbarLayout;
    public TextView toolbarTitle;
    public ImageView toolbarIcon;
    public TextView errorText;
    public TextView amountLabel;
    public EditText amountInput;
    public EditText countInput;
    public EditText remarkInput;
    public TextView modeText;
    public ImageView posterImage;
    public TextView houseNameText;
    public Button submitButton;

    public AlertDialog dialog;
    public PopupWindow mediaPopup;
    public TextView cameraText;
    public TextView galleryText;

    /**
     * Set in onDestroy and read by the Qiniu cancellation signal through isCancelled; volatile
     * makes the write visible to a read on another thread.
     */
    public volatile boolean destroyed = false;

    /**
     * Read once from the launching intent and passed into the pay dialog's balance comparison.
     */
    public double walletBalance;
    public double amount = 0;
    public int count = 0;
    public String remark;
    public SimpleHouseBean houseBean;
    public File imageFile;
    public String imageName;
    public String houseId;
    public int redPackageType = 1;  //1单个金额 2总金额
    public int shareMode = 0; //0未设置， 1转发海报 2转发楼盘
    /**
     * Full object key of the uploaded poster (cached path prefix plus imageName), sent with the
     * packet request.
     */
    public String uploadKey;
    /**
     * Channel label chosen in the pay dialog; showPaymentStatus switches on it, so it must be set
     * before the presenter replies.
     */
    public String payChannel;

    public IWXAPI wxApi;

    /**
     * Whole packet sum in cents, computed in showPayDialog and split per packet for type 1 in
     * submitRedPackage.
     */
    public int totalCents;

    /**
     * Kept final and refilled in place by showPayChannels so the same list can be handed to the
     * pay dialog.
     */
    public final List<PayChannelBean.ChannelListBean> channelList = new ArrayList<>();

    public final DecimalFormat moneyFormat = new DecimalFormat("#0.00");

    /**
     * Receives the Alipay result map from the background pay thread on the main thread, where UI
     * calls are allowed.
     */
    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what == 1 is the only message sent, from payWithAlipay.
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // "9000" is the only status treated as success; after a 2 s delay
                    // notifyPaySuccess posts event 133, which onMessageEvent answers by finishing
                    // the screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showProgress("");
                        new Handler().postDelayed(() -> notifyPaySuccess(), 2000L);
                    } else {
                        showInfoToast("支付失败！");
                        Logger.e("resultStatus="+payResult.getResultStatus()+"\nmemo="+payResult.getMemo()+"\nresult="+payResult.getResult());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init() {
        // Translucent status bar lets the toolbar draw under it; initView adds padding to
        // compensate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        toolbarLayout = binding.toolbar.container;
        toolbarTitle = binding.toolbar.subtitleView;
        toolbarIcon = binding.toolbar.secondIcon;
        errorText = binding.textView3;
        amountLabel = binding.textView4;
        amountInput = binding.editText1;
        countInput = binding.editText2;
        remarkInput = binding.editText3;
        modeText = binding.textView1;
        posterImage = binding.imageView;
        houseNameText = binding.textView2;
        submitButton = binding.button;

        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.toolbar.secondLayout.setOnClickListener(this::onClick);
        binding.contentLayout.setOnClickListener(this::onClick);
        houseNameText.setOnClickListener(this::onClick);
        posterImage.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);

        // Grow the toolbar by the status bar height and pad its top by the same amount, so its
        // content sits below the translucent status bar.
        ViewGroup.LayoutParams layoutParams = toolbarLayout.getLayoutParams();
        int statusHeight = DensityUtil.getStatusBarHeight();
        layoutParams.height += statusHeight;
        toolbarLayout.setLayoutParams(layoutParams);
        toolbarLayout.setPadding(0, statusHeight, 0, 0);
        toolbarLayout.setBackgroundColor(ResUtils.getColor(R.color.estate_transparent));
        binding.toolbar.firstIcon.setImageResource(R.drawable.back);
        toolbarIcon.setImageResource(R.drawable.dialog_close_white);
        toolbarIcon.setVisibility(View.VISIBLE);
        toolbarTitle.setText(ResUtils.getString(R.string.give_red_package));
        toolbarTitle.setTextColor(ResUtils.getColor(R.color.white));
        // Subscribes onMessageEvent, which needs event 133 from both the balance and Alipay
        // success paths.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        walletBalance = getIntent().getDoubleExtra("wallet_balance", 0);
        binding.radioGroup.setOnCheckedChangeListener(this::onTypeChanged);
        amountInput.addTextChangedListener(amountWatcher);
        countInput.addTextChangedListener(countWatcher);
        remarkInput.addTextChangedListener(remarkWatcher);
        // The channel list arrives later through showPayChannels; the success view is shown
        // without waiting for it.
        presenter.loadPayChannels();
        showSuccessView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the house picker started from onClick or onHouseModeClick.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (null != data) {
                houseBean = data.getParcelableExtra("simple_house_bean");
                if (null != houseBean) {
                    houseNameText.setText(houseBean.getTitle());
                    houseId = houseBean.getHouses_id();
                    // A new houseId may complete the requirements for house mode, so enabling is
                    // re-evaluated.
                    updateSubmitEnabled();
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && !selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                String path;
                // Path preference: Android Q sandbox copy, then compressed file, then cropped
                // file, then the original path.
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    path = media.getAndroidQToPath();
                } else if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getRealPath();
                }
                imageFile = new File(path);
                // Timestamp plus 8 random characters plus ".jpg"; a non-empty imageName is what
                // lets poster mode enable submit, and it becomes the tail of the upload key.
                imageName = DateUtils.formatNow("yyyyMMddHHmmss") +
                        MiscUtils.randomString(8) + ".jpg";
                runOnUiThread(() -> showPoster(path));
            }
        }
    }

    public void onClick(View v) {
        // One handler for all clickable views, matched by view id.
        if (v.getId() == binding.toolbar.firstLayout.getId()) {
            finish();
        } else if (v.getId() == binding.toolbar.secondLayout.getId()) {
            showTipDialog();
        }else if (v.getId() == binding.contentLayout.getId()) {
            // Type 2 makes the popup offer the share modes instead of camera and gallery.
            showPickerPopup(2);
        }
        else if (v.getId() == houseNameText.getId()) {
            Intent intent = new Intent(this, SelectCompanyHouseActivity.class);
            intent.putExtra("simple_house_bean", houseBean);
            startActivityForResult(intent, 0);
        } else if (v.getId() == posterImage.getId()) {
            // The picker popup opens only after the camera and storage groups are granted.
            PermissionUtils.getInstance().requestPermissionGroups(this,
                    this::openImagePicker,
                    Permission.Group.CAMERA,
                    Permission.Group.STORAGE
            );
        } else if (v.getId() == submitButton.getId()) {
            // An empty greeting is replaced by the default for the current packet type, both in
            // the field and in remark.
            if (TextUtils.isEmpty(remarkInput.getText().toString())) {
                if (redPackageType == 1) {
                    remarkInput.setText(ResUtils.getString(R.string.red_req_def_title1));
                    remark = ResUtils.getString(R.string.red_req_def_title1);
                } else {
                    remarkInput.setText(ResUtils.getString(R.string.red_req_def_title2));
                    remark = ResUtils.getString(R.string.red_req_def_title2);
                }
            } else {
                remark = remarkInput.getText().toString();
            }
            // Qiniu token, expiry (seconds) and path prefix cached by showTempToken; defaults of
            // "" and "0" force a fresh token.
            String tempToken = SharedPrefsUtils.getString2
                    ("qiniu_token", "");
            String tempTimeStamp = SharedPrefsUtils.getString2
                    ("qiniu_timestamp", "0");
            String imagePath = SharedPrefsUtils.getString2
                    ("image_path", "");
            // Poster mode must upload before paying; a fresh token is fetched when any cached
            // value is missing or the expiry is not later than now in seconds, otherwise the
            // cached ones are reused. Other modes go straight to the pay dialog.
            if (shareMode == 1) {
                if (TextUtils.isEmpty(tempToken) || TextUtils.isEmpty(imagePath) ||
                        Long.parseLong(tempTimeStamp) <= DateUtils.currentMillis() / 1000) {
                    presenter.fetchTempToken(App.getInstance().getToken());
                } else {
                    uploadImage(imagePath, tempToken);
                }
            } else {
                showPayDialog();
            }
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityGiveRedPackageBinding.inflate(getLayoutInflater());
    }

    @Override
    public GiveRedPackagePresenter createPresenter() {
        return new GiveRedPackagePresenter(this);
    }

    /**
     * Caches the new token, its expiry and the path prefix for later submits, then starts the
     * upload that leads to the pay dialog.
     */
    @Override
    public void showTempToken(TempTokenBean bean) {
        SharedPrefsUtils.putString2("qiniu_token",
                bean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp",
                bean.getToken_expire());
        SharedPrefsUtils.putString2("image_path",
                bean.getPath());
        uploadImage(bean.getPath(), bean.getToken());
    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    /**
     * An empty or null list shows the timeout view and keeps the old list; otherwise the list is
     * replaced in place.
     */
    @Override
    public void showPayChannels(List<PayChannelBean.ChannelListBean> channelList) {
        if (null == channelList || channelList.isEmpty()) {
            showTimeoutView();
        } else {
            this.channelList.clear();
            this.channelList.addAll(channelList);
        }
    }

    /**
     * Presenter reply to the packet request; the progress started in onPayRequested is closed
     * first, then handling depends on the channel chosen there.
     */
    @Override
    public void showPaymentStatus(PaymentBean paymentBean, int code) {
        dismissProgressDialog();
        switch (payChannel) {
            case "微信支付":
                if (null != paymentBean) {
                    launchWechatPay(paymentBean.getWx_result());
                }
                break;
            case "支付宝支付":
                if (null != paymentBean) {
                    launchAliPay(paymentBean.getAli_result());
                }
                break;
            case "余额支付":
                // For balance payment the code picks the outcome: 0 posts success event 133, and
                // -1, 1036 and 1030 each open a different error dialog from PayDialogHelper; other
                // codes do nothing.
                if (code == 0) {
                    EventBus.getDefault().post(new MessageEvent(133));
                } else if (-1 == code) {
                    PayDialogHelper.getInstance().showErrorDialog(2);
                } else if (1036 == code) {
                    PayDialogHelper.getInstance().showErrorDialog(3);
                } else if (1030 == code) {
                    PayDialogHelper.getInstance().showErrorDialog(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switching type changes the label and default greeting and clears amount and count, because
     * the limits differ between the two modes.
     */
    private void onTypeChanged(RadioGroup group, int checkedId) {
        if (R.id.radioButton == checkedId) {
            redPackageType = 1;
            amountLabel.setText("单个红包金额");
            amountInput.setHint("0.3元起发");
            remarkInput.setText(ResUtils.getString
                    (R.string.red_req_def_title1));
        } else if (R.id.radioButton1 == checkedId) {
            redPackageType = 2;
            amountLabel.setText("红包总金额");
            amountInput.setHint("0.3元起发");
            remarkInput.setText(ResUtils.getString
                    (R.string.red_req_def_title2));
        }
        // Clearing the fields fires the watchers, which reset amount and count to 0 and disable
        // submit.
        amountInput.setText("");
        countInput.setText("");
        errorText.setVisibility(View.GONE);
    }

    /**
     * Runs after a picked image; imageName is already set, so updateSubmitEnabled can now pass
     * poster mode.
     */
    private void showPoster(String path) {
        ImageLoader.load(this, path, posterImage);
        updateSubmitEnabled();
    }

    private void openImagePicker() {
        showPickerPopup(1);
    }

    /**
     * Limits the amount text to a valid money format, then parses it into amount and re-runs
     * validation.
     */
    public final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 最多保留两位小数
            if (s.toString().contains(".")) {
                // More than two digits after the point are cut, e.g. "1.234": point at 1, 5 - 1 -
                // 1 = 3 > 2, so the text becomes subSequence(0, 4) = "1.23". Each setText here
                // fires the watcher again on the corrected text.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 2 + 1);
                    amountInput.setText(s);
                    amountInput.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the point.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                amountInput.setText(s);
                amountInput.setSelection(2);
            }

            // A leading 0 may only be followed by ".", so "05" is reset to "0".
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().startsWith(".", 1)) {
                    amountInput.setText(s.subSequence(0, 1));
                    amountInput.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text counts as 0; after the format rules above the text is a parsable number
            // such as "0." or "12.5".
            if (s.length() > 0) {
                amount = Double.parseDouble(s.toString());
            } else {
                amount = 0;
            }
            checkAmount(true);
            updateSubmitEnabled();
        }
    };

    public final TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Mirrors amountWatcher for the packet count; input with no content gives 0, which
        // checkCount reports as below the minimum.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                count = Integer.parseInt(s.toString());
            } else {
                count = 0;
            }
            checkCount(true);
            updateSubmitEnabled();
        }
    };

    public final TextWatcher remarkWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The greeting has no validation; the call only re-evaluates the button state.
            updateSubmitEnabled();
        }
    };

    /**
     * The flag stops the mutual recursion with checkCount. A call with crossCheck == true may cross-check
     * the count with crossCheck == false, and a call with false never calls back. Limits: 0.3 to 20000 for
     * a total (type 2), 0.3 to 200 per packet (type 1).
     */
    public final void checkAmount(boolean crossCheck) {
        if (redPackageType == 2) {
            if (amount < 0.3) {
                updateHint("0.3元起发");
                return;
            } else if (amount > 20000) {
                updateHint("单次支付总额不可超过20000元");
                return;
            } else if (crossCheck) {
                if (TextUtils.isEmpty(countInput.getText())) {
                    updateHint("");
                } else {
                    checkCount(false);
                }
                return;
            }
        } else {
            if (amount < 0.3) {
                updateHint("单个红包金额最小0.3元");
                return;
            } else if (amount > 200) {
                updateHint("单个红包金额最多200元");
                return;
            } else if (crossCheck) {
                if (TextUtils.isEmpty(countInput.getText())) {
                    updateHint("");
                } else {
                    checkCount(false);
                }
                return;
            }
        }
        updateHint("");
    }

    /**
     * Count must lie in 1 to 500; with crossCheck true the amount is then checked with crossCheck
     * false, so the two never recurse further.
     */
    public final void checkCount(boolean crossCheck) {
        if (count < 1) {
            updateHint("一次最少发1个红包");
            return;
        } else if (count > 500) {
            updateHint("一次最多发500个红包");
            return;
        } else if (crossCheck) {
            if (TextUtils.isEmpty(amountInput.getText())) {
                updateHint("");
            } else {
                checkAmount(false);
            }
            return;
        }
        updateHint("");
    }

    /**
     * A non-empty message shows the error; an empty one hides it and shows the total on the
     * button, e.g. type 1 with amount 0.5 and count 4 gives "塞钱2.00元进红包".
     */
    public final void updateHint(String error) {
        if (!TextUtils.isEmpty(error)) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
            if (redPackageType == 2) {
                if (amount > 0) {
                    submitButton.setText(
                            "塞钱" + moneyFormat.format(amount) + "元进红包");
                } else {
                    submitButton.setText(
                            ResUtils.getString(R.string.submit_red_package));
                }
            } else {
                if (count > 0 && amount > 0) {
                    submitButton.setText(
                            "塞钱" + moneyFormat.format(amount * count) + "元进红包");
                } else {
                    submitButton.setText(
                            ResUtils.getString(R.string.submit_red_package));
                }
            }
        }
    }

    /**
     * Disable first and return at the first unmet rule, so only a full pass re-enables: amount in
     * range for the type, count 1 to 500, a share mode chosen, and either an image or a house id
     * other than "0".
     */
    public void updateSubmitEnabled() {
        submitButton.setEnabled(false);
        if (redPackageType == 2) {
            if (amount < 0.3 || amount > 20000) {
                return;
            }
        } else {
            if (amount < 0.3 || amount > 200) {
                return;
            }
        }
        if (count < 1 || count > 500) {
            return;
        }
        if (shareMode == 0) {
            return;
        } else if (shareMode == 1) {
            if (TextUtils.isEmpty(imageName)) {
                return;
            }
        } else {
            if (TextUtils.isEmpty(houseId) ||
                    TextUtils.equals("0", houseId)) {
                return;
            }
        }
        submitButton.setEnabled(true);
    }

    /**
     * Built once on first use and reused; both buttons only dismiss it.
     */
    public final void showTipDialog() {
        if (null == dialog) {
            LayoutInflater inflater = LayoutInflater.from(this);
            ConstraintLayout dialogLayout = new ConstraintLayout(this);
            View dialogView = inflater.inflate
                    (R.layout.dialog_single, dialogLayout);
            TextView textView = dialogView.findViewById(R.id.textView3);
            textView.setText(ResUtils.getString(R.string.red_package_tip));
            TextView okButton = dialogView.findViewById(R.id.positiveButton);
            ImageView cancelButton = dialogView.findViewById(R.id.cancelButton);

            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setCancelable(true);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            cancelButton.setOnClickListener(this::onDialogCancelClick);
            okButton.setOnClickListener(this::onDialogOkClick);
        }
        dialog.show();
    }

    private void onDialogCancelClick(View v) {
        dialog.dismiss();
    }

    private void onDialogOkClick(View v) {
        dialog.dismiss();
    }

    /**
     * true opens the camera, false the gallery; both return to onActivityResult with
     * CHOOSE_REQUEST, single image, crop and compress on.
     */
    public final void openPictureSelector(boolean param) {
        (param ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                : PictureSelector.create(this).openGallery(PictureMimeType.ofImage()))
                .imageEngine(GlideEngineFactory.create())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * One popup serves two menus: type 1 offers camera or gallery, any other type offers poster or
     * house share mode. It is built once, so the item texts and listeners are reset on every show.
     */
    @SuppressLint("RtlHardcoded")
    public void showPickerPopup(int type) {
        if (null == mediaPopup) {
            View view = View.inflate(App.getAppContext(),
                    R.layout.popup_picture_select, null);
            cameraText = view.findViewById(R.id.textView);
            galleryText = view.findViewById(R.id.textView5);
            TextView cancelText = view.findViewById(R.id.textView4);
            cameraText.setTextColor(ResUtils.getColor(R.color.textPrimaryColor));
            galleryText.setTextColor(ResUtils.getColor(R.color.textPrimaryColor));
            mediaPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mediaPopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            mediaPopup.setBackgroundDrawable(new ColorDrawable());
            mediaPopup.setOutsideTouchable(true);
            cancelText.setOnClickListener(this::onPopupCancelClick);
            mediaPopup.setOnDismissListener(this::onPopupDismiss);
        }
        // Hide the keyboard so the bottom popup is not covered; the window is dimmed to 0.6 until
        // onPopupDismiss restores 1.0.
        KeyboardUtils.hideKeyboard(this);
        mediaPopup.showAtLocation(toolbarTitle, Gravity.BOTTOM, 0,
                DensityUtil.dp2px(9.0f));
        setWindowAlpha(0.6f);
        if (type == 1) {
            cameraText.setText("拍摄");
            galleryText.setText("从相册里选择");
            cameraText.setOnClickListener(this::onCameraClick);
            galleryText.setOnClickListener(this::onGalleryClick);
        } else {
            cameraText.setText("转发海报");
            galleryText.setText("转发楼盘");
            cameraText.setOnClickListener(this::onPosterModeClick);
            galleryText.setOnClickListener(this::onHouseModeClick);
        }
    }

    /**
     * Poster mode shows the image slot; the button stays disabled until an image is picked.
     */
    private void onPosterModeClick(View v) {
        shareMode = 1;
        modeText.setText("转发海报");
        posterImage.setVisibility(View.VISIBLE);
        houseNameText.setVisibility(View.GONE);
        mediaPopup.dismiss();
    }

    /**
     * House mode opens the house picker with the current selection; its result comes back to
     * onActivityResult with request 0.
     */
    private void onHouseModeClick(View v) {
        shareMode = 2;
        modeText.setText("转发楼盘");
        Intent intent = new Intent(this, SelectCompanyHouseActivity.class);
        intent.putExtra("simple_house_bean", houseBean);
        startActivityForResult(intent, 0);
        houseNameText.setVisibility(View.VISIBLE);
        posterImage.setVisibility(View.GONE);
        mediaPopup.dismiss();
    }

    private void onPopupCancelClick(View v) {
        mediaPopup.dismiss();
    }

    private void onCameraClick(View v) {
        openPictureSelector(true);
        mediaPopup.dismiss();
    }

    private void onGalleryClick(View v) {
        openPictureSelector(false);
        mediaPopup.dismiss();
    }

    private void onPopupDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * The payable sum is amount for type 2 and amount * count for type 1; it is converted to cents
     * and the pay dialog opens above the toolbar.
     */
    public void showPayDialog() {
        double actualAmount = redPackageType == 2
                ? amount : amount * count;
        // true when the wallet balance is lower than the payable sum; passed as is to setPayInfo.
        boolean enough = walletBalance < actualAmount;
        // Formatting to two decimals before cutting at the point absorbs double error: 0.3 * 3 *
        // 100 is 89.999..., formatted "90.00", giving 90 cents.
        String amountString = String.format(Locale.CHINA,
                "%.2f", actualAmount * 100);
        totalCents = Integer.parseInt(amountString.substring(
                0, amountString.indexOf(".")));
        PayDialogHelper.getInstance()
                .attachActivity(this)
                .setPayInfo(actualAmount, "发红包",
                        enough, channelList)
                .setCallback(this::onPayRequested)
                .showAt(toolbarTitle);
    }

    /**
     * Cancellation signal for the Qiniu upload: true once the activity is destroyed.
     */
    private boolean isCancelled() {
        return destroyed;
    }

    /**
     * Uploads imageFile under the prefix plus imageName using the given token; on success the pay
     * dialog opens, on failure a toast is shown, and the progress closes either way.
     */
    public void uploadImage(String imagePath, String token) {
        showProgress("请稍等...");
        File file = imageFile;
        // Stored in uploadKey so submitRedPackage sends the same key that was uploaded.
        String key = uploadKey = imagePath + imageName;
        Configuration.Builder builder = new Configuration.Builder().zone(AutoZone.autoZone);
        Configuration config = builder.build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Logger.d("qiniu Upload Success");
                            showPayDialog();
                        } else {
                            Logger.e("qiniu Upload Fail\n" + info);
                            showToast("海报上传失败");
                        }
                        dismissProgressDialog();
                        Logger.d("qiniu: \n" + key + ",\r\n " +
                                info + ",\r\n " + res);
                    }
                }, new UploadOptions(null, null, false,
                        null, this::isCancelled));
    }

    /**
     * Pay dialog callback: keeps the channel for showPaymentStatus and sends the request with the
     * password and validation key.
     */
    private void onPayRequested(String password, String channel, String validateKey) {
        payChannel = channel;
        showProgress("");
        submitRedPackage(password, validateKey);
    }

    /**
     * Type 2 sends the total cents and leaves the per-packet field empty; type 1 sends totalCents
     * / count per packet, e.g. 105 / 3 = 35. Poster mode sends share type "1" with no house id,
     * house mode sends "2" with houseId.
     */
    public final void submitRedPackage(String password, String key) {
        if (redPackageType == 2 && shareMode == 1) {
            presenter.requestRedPackage(password, key,
                    totalCents + "", "", count + "",
                    "2", remark, "1", uploadKey, "");
        } else if (redPackageType == 2 && shareMode == 2) {
            presenter.requestRedPackage(password, key,
                    totalCents + "", "", count + "",
                    "2", remark, "2", uploadKey, houseId);
        } else if (redPackageType == 1 && shareMode == 1) {
            presenter.requestRedPackage(password, key,
                    "", (totalCents / count) + "", count + "",
                    "1", remark, "1", uploadKey, "");
        } else {
            presenter.requestRedPackage(password, key,
                    "", (totalCents / count) + "", count + "",
                    "1", remark, "2", uploadKey, houseId);
        }
    }

    /**
     * Reached through event 133; posts 134 and closes the screen.
     */
    public void onSendSuccess() {
        showToast("发送成功");
        EventBus.getDefault().post(new MessageEvent(134));
        finish();
    }

    /**
     * Builds the WeChat pay request from the server's prepay fields; the API object is created and
     * registered once and unregistered in onDestroy.
     */
    public final void launchWechatPay(PaymentBean.WxResultBean wxResultBean) {
        if (null == wxResultBean) return;
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        PayReq request = new PayReq();
        request.appId = wxResultBean.getAppid();
        request.partnerId = wxResultBean.getPartnerid();
        request.prepayId = wxResultBean.getPrepayid();
        request.nonceStr = wxResultBean.getNoncestr();
        request.timeStamp = wxResultBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = wxResultBean.getSign();
        // sendReq returning false shows the install-WeChat toast and closes the progress; success
        // is left to event 133.
        if (wxApi.sendReq(request)) {
            Logger.d("成功");
        } else {
            showToast(ResUtils.getString(R.string.please_install_wechat));
            dismissProgressDialog();
        }
    }

    /**
     * Empty order info is only logged; otherwise payment runs on a new thread so it does not block
     * the main thread.
     */
    public final void launchAliPay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            Logger.e("ali orderInfo can not be empty!");
            return;
        }
        Runnable payRunnable = () -> payWithAlipay(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the pay thread and hands the result map to payHandler as what = 1.
     */
    private void payWithAlipay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Posts event 133, handled by onMessageEvent here, then closes the progress started in
     * payHandler.
     */
    private void notifyPaySuccess() {
        EventBus.getDefault().post(new MessageEvent(133));
        dismissProgressDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Signals any running Qiniu upload to cancel through isCancelled.
        destroyed = true;
        if (null != wxApi) {
            wxApi.unregisterApp();
        }
    }

    /**
     * Event 133 comes from balance payment, Alipay success or any other poster on the bus; all end
     * in onSendSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getWhat() == 133) {
            onSendSuccess();
        }
    }

}
