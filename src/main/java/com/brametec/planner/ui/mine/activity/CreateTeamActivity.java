/*
 * Runs the company certification screen for creating a team. The presenter loads the stored
 * company detail, and showCompanyDetail switches the form between three states: in review
 * (locked), rejected (editable) and approved (locked, button leads to the team page); with no
 * record the form starts blank. On submit, submitTeamInfo validates the fields and then calls
 * uploadNextImage, which uploads up to three certificate images to Qiniu one after another. It
 * uses a cached upload token while unexpired; otherwise the presenter fetches one and
 * showTempToken resumes the chain. The fields uploadStep, uploadKey, uploadedUrls and
 * companyDetail carry state from image picking through the upload chain to presenter.createTeam.
 */
package com.brametec.planner.ui.mine.activity;

import org.greenrobot.eventbus.EventBus;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityCreateTeamBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.bean.CompanyDetailBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.presenter.CreateTeamPresenter;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.yanzhenjie.permission.runtime.Permission;
import app.image.GlideEngineFactory;
import app.image.ImageLoader;
import app.ui.mine.contract.CompanyDetailView;
import app.util.KeyboardUtils;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.LetterFilter;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the CompanyDetailView for CreateTeamPresenter. The presenter reports back through
 * showCompanyDetail, showTempToken, setSaveResult and setCompanyFlag, and those callbacks move the
 * screen between its states.
 */
public class CreateTeamActivity
        extends BaseActivity<CompanyDetailView, CreateTeamPresenter>
        implements CompanyDetailView {

    //region 视图绑定
    public ActivityCreateTeamBinding binding;

    /**
     * These view references are null until initView copies them out of binding.
     */
    public TextView statusText;
    public TextView stateHint;
    public TextView errorText;
    public TextView authTypeText;
    public EditText companyNameEdit;
    public EditText shortNameEdit;
    public EditText creditCodeEdit;
    public EditText legalPersonEdit;
    public EditText legalIdEdit;
    public EditText addressEdit;
    public ImageView frontImage;
    public ImageView backImage;
    public ImageView licenseImage;
    public EditText accountNameEdit;
    public EditText openBankEdit;
    public EditText bankCardEdit;
    public TextView createdTimeText;
    public Button cancelButton;
    public ConstraintLayout contentLayout;
    //endregion
    //region 上传与状态
    public File frontFile;
    /**
     * A null file means no new image was picked for that slot, so uploadNextImage skips the upload
     * and sends the existing uploadedUrls entry instead.
     */
    public File backFile;
    public File licenseFile;
    /**
     * Each name is built at pick time from a formatted timestamp, eight random characters and
     * ".jpg". It becomes the upload key once the server path prefix is put in front of it.
     */
    public String frontFileName;
    public String backFileName;
    public String licenseFileName;

    /** 当前要上传的文件类型（0: 身份证正面, 1: 身份证反面, 2: 营业执照）*/
    public int uploadStep = 0;

    /** 证件图片地址（本地路径或上传后的Key） */
    public final String[] uploadedUrls = {"", "", ""};

    /** 当前待上传文件在七牛服务器上的完整Key（路径前缀 + 文件名） */
    public String uploadKey;
    /**
     * Index 0 opens the camera and index 1 the gallery, matching the `which` checks in
     * showPickOptionsDialog.
     */
    public final String[] pickOptions = {"拍照", "相册选择"};
    /**
     * Holds "1" or "0", set from the popup or from loaded detail. While it is empty or null,
     * submitTeamInfo refuses to continue.
     */
    public String authType;
    /**
     * Read from shared preferences in initView. initData and onRetry compare it with "0" before
     * loading detail.
     */
    public String companyAudited;
    /**
     * Compared with "1" to decide between loading existing detail and resubmitting on retry.
     */
    public String isLeader;
    /**
     * Set only by showCompanyDetail. "0" shows the in-review state, "1" the approved state and "2"
     * the rejected state; setOnClick reads it to choose between picking and browsing images.
     */
    public String auditStatus;

    /** 是否取消上传（用于页面退出后中断）*/
    public volatile boolean isUploadCancelled = false;
    /** 选择认证类型的弹出窗 */
    public PopupWindow authTypePopup;

    /** 退出确认弹窗 */
    public AlertDialog exitDialog;
    /**
     * Passed to forResult in openPictureSelector, and the only request code onActivityResult
     * handles.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 188;
    /** 当前图片选择目标（0正面，1反面，2营业执照）*/
    public int pickTarget;
    /** 弹窗偏移量 */
    public final int popupOffset = DensityUtil2.dp2px(9.0F);

    /**
     * One bean is reused for every submission. submitTeamInfo fills the text fields,
     * uploadNextImage fills the three image keys, and then it is passed to createTeam. onRetry can
     * resend it unchanged.
     */
    public final CompanyDetailBean companyDetail = new CompanyDetailBean();

    /**
     * Holds server image addresses for browse mode. While it is non-empty and the status is not
     * "2", tapping an image opens PhotoBrowseActivity instead of the picker.
     */
    public List<String> photoUrls = new ArrayList<>();

    //endregion

    // ---------------- UI 回调 ----------------

    @Override
    public ViewBinding getViewBinding() {
        // The binding is kept in a field because initView and setOnClick read views from it later.
        binding = ActivityCreateTeamBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public CreateTeamPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // overridden view methods.
        return new CreateTeamPresenter(this);
    }


    @Override
    public void setCompanyFlag(boolean isSuccess) {
        // On success, the local flags are set to leader with a company in review, two events are
        // posted and detail is reloaded. The progress dialog stays up until showCompanyDetail
        // dismisses it. On failure only the dialog is closed.
        if (isSuccess){
            companyAudited = "0";
            isLeader="1";
            EventBus.getDefault().post(new MessageEvent(1091));
            EventBus.getDefault().post(new MessageEvent("is_audited"));
            presenter.loadCompanyDetail();
        }else{
            dismissProgressDialog();
        }

    }

    @Override
    public void initView() {

        // 绑定控件
        ToolbarNoLineBinding toolbarBinding = binding.toolbar;
        statusText     = toolbarBinding.titleView;
        stateHint      = binding.textView1;
        errorText      = binding.textView2;
        authTypeText   = binding.textView3;
        companyNameEdit = binding.inputField1;
        shortNameEdit  = binding.inputField2;
        creditCodeEdit = binding.inputField3;
        legalPersonEdit = binding.inputField4;
        legalIdEdit    = binding.inputField5;
        addressEdit   =  binding.inputField6;
        frontImage     = binding.imageView1;
        backImage      = binding.imageView2;
        licenseImage   = binding.imageView3;
        accountNameEdit= binding.inputField7;
        openBankEdit   = binding.inputField8;
        bankCardEdit   = binding.inputField9;
        createdTimeText= binding.textView4;
        cancelButton   = binding.firstButton;
        contentLayout  = binding.contentLayout;

        // 点击事件绑定
        toolbarBinding.firstIcon.setOnClickListener(this::setOnClick);
        // Every clickable view is routed to setOnClick, which dispatches by view id.
        authTypeText.setOnClickListener(this::setOnClick);
        frontImage.setOnClickListener(this::setOnClick);
        backImage.setOnClickListener(this::setOnClick);
        licenseImage.setOnClickListener(this::setOnClick);
        cancelButton.setOnClickListener(this::setOnClick);
        binding.secondButton.setOnClickListener(this::setOnClick);

        binding.toolbar.subtitleView.setText(ResUtils.getString(2131821470));
        // 状态初始化
        companyAudited = SharedPrefsUtils.getString2("company_audited","");
        isLeader  = SharedPrefsUtils.getString2("is_leader","");
        // 输入过滤
        LetterFilter allCharFilter = new LetterFilter("[a-zA-Z\u4e00-\u9fa50-9]+");
        // allCharFilter allows only Latin letters, CJK ideographs and digits, and is shared by
        // several fields. Each field also gets its own length cap, for example 30 characters for
        // the company name and 8 for the short name.
        companyNameEdit.setFilters(new InputFilter[]{allCharFilter, new InputFilter.LengthFilter(30)});
        shortNameEdit.setFilters(new InputFilter[]{allCharFilter, new InputFilter.LengthFilter(8)});
        addressEdit.setFilters(new InputFilter[]{allCharFilter, new InputFilter.LengthFilter(50)});
        accountNameEdit.setFilters(new InputFilter[]{allCharFilter, new InputFilter.LengthFilter(30)});
        openBankEdit.setFilters(new InputFilter[]{allCharFilter, new InputFilter.LengthFilter(30)});
        // The legal person field uses LetterFilter's default pattern with a cap of 10. The ID
        // number and bank card fields get no filters at all.
        legalPersonEdit.setFilters(new InputFilter[]{new LetterFilter(), new InputFilter.LengthFilter(10)});
        LetterFilter letterFilter = new LetterFilter("[a-zA-Z0-9]+");
        // The credit code accepts only letters and digits, up to 18 characters.
        creditCodeEdit.setFilters(new InputFilter[]{letterFilter, new InputFilter.LengthFilter(18)});
        // The content is shown right away; initData may then replace it with the loading view when
        // existing detail must be fetched.
        showSuccessView();
    }

    @Override
    public void showCompanyDetail(CompanyDetailBean detail) {
        // A null result shows the timeout view, whose retry goes through onRetry.
        if (detail == null){
            dismissProgressDialog();
            showTimeoutView();
            return;
        }
        //认证类型
        authType = detail.getAuth_type();
        // Any value other than "1", null included, gets the second label, mirroring the two
        // options in showAuthTypePopup.
        if ("1".equals(authType)) {
            authTypeText.setText(2131820772);
        } else {
            authTypeText.setText(2131820773);
        }
        // 公司信息
        companyNameEdit.setText(detail.getCompany_name());
        shortNameEdit.setText(detail.getShort_name());
        addressEdit.setText(detail.getAddress());
        creditCodeEdit.setText(detail.getCredit_code());
        // 法人
        legalPersonEdit.setText(detail.getLegal_person());
        legalIdEdit.setText(detail.getLegal_id_card_num());
        //证件图片
        ImageLoader.loadImage(this, detail.getLegal_id_card_front(), frontImage);
        ImageLoader.loadImage(this, detail.getLegal_id_card_back(), backImage);
        ImageLoader.loadImage(this, detail.getBusiness_license(), licenseImage);
        // 银行信息
        accountNameEdit.setText(detail.getAccount_name());
        bankCardEdit.setText(detail.getBank_card());
        openBankEdit.setText(detail.getOpen_bank());

        // A status other than "0", "1" or "2" leaves the fields filled in but changes no
        // visibility or enabled state.
        auditStatus = detail.getAudit_status();
        //审核中
        if (TextUtils.equals(auditStatus,"0")) {

            // Filling photoUrls here makes the image taps in setOnClick open the browser rather
            // than the picker.
            photoUrls.add(detail.getLegal_id_card_front());
            photoUrls.add(detail.getLegal_id_card_back());
            photoUrls.add(detail.getBusiness_license());
            createdTimeText.setText("创建时间：" + detail.getCreated_at());
            statusText.setText("审核中");
            statusText.setTextColor(ResUtils.getColor(2131099903));
            stateHint.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            createdTimeText.setVisibility(View.VISIBLE);
            // While in review the text fields are locked. The images can still be tapped, but only
            // to browse them.
            setFormEnabled(false);
            //验证失败
        } else if (TextUtils.equals(auditStatus,"2")) {

            // In the rejected branch, the server keys copied into uploadedUrls let validation pass
            // and let the upload chain resend unchanged images as they are.
            cancelButton.setVisibility(View.VISIBLE);
            //保存图片地址
            uploadedUrls[0] = detail.getLegal_id_card_front();
            uploadedUrls[1] = detail.getLegal_id_card_back();
            uploadedUrls[2] = detail.getBusiness_license();
            stateHint.setVisibility(View.GONE);
            // The error view is shown only when the server sent a non-empty reason.
            if (!TextUtils.isEmpty(detail.getAudit_error())){
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(detail.getAudit_error());
            }
            //服务器上的地址
            uploadedUrls[0] = detail.getLegal_id_card_front();
            uploadedUrls[1] = detail.getLegal_id_card_back();
            uploadedUrls[2] = detail.getBusiness_license();

            statusText.setText("审核失败");
            statusText.setTextColor(ResUtils.getColor(2131099970));
            statusText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            createdTimeText.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            // Unlocking the form lets the user correct the data and resubmit.
            setFormEnabled(true);
            //验证成功
        } else if (TextUtils.equals(auditStatus,"1")) {

            // A fresh list is used here, so the browser shows exactly the three approved images.
            photoUrls = new ArrayList<>();
            photoUrls.add(detail.getLegal_id_card_front());
            photoUrls.add(detail.getLegal_id_card_back());
            photoUrls.add(detail.getBusiness_license());
            // The second button is relabelled; setOnClick opens MyTeamActivity instead of
            // submitting while auditStatus is "1".
            binding.secondButton.setText("进入企业");
            createdTimeText.setText("创建时间：" + detail.getCreated_at());
            statusText.setText("已通过");
            statusText.setTextColor(ResUtils.getColor(2131099903));
            stateHint.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            createdTimeText.setVisibility(View.VISIBLE);
            // Both events are posted on every load that finds an approved status.
            EventBus.getDefault().post(new MessageEvent(1091));
            EventBus.getDefault().post(new MessageEvent(1092));
            setFormEnabled(false);
        }
        // Every non-null path ends here, whichever status branch ran.
        dismissProgressDialog();
        showSuccessView();
    }
    // ---------------- 保存 ----------------

    @Override
    public void showTempToken(TempTokenBean detail) {
        // The token, its expiry and the path prefix are cached so the next submitTeamInfo can skip
        // the fetch while the token is still valid.
        SharedPrefsUtils.putString2("qiniu_token", detail.getToken());
        // The expiry is later parsed with Long.parseLong and compared with the current time in
        // seconds, so it must be stored as a numeric string.
        SharedPrefsUtils.putString2("qiniu_timestamp", detail.getToken_expire());
        SharedPrefsUtils.putString2("image_path", detail.getPath());
        // submitTeamInfo set uploadStep to 0 before fetching, so the chain starts with the front
        // image.
        uploadNextImage(detail.getPath(), detail.getToken());
    }

    @Override
    public void setSaveResult(boolean isSuccess) {
        // On failure only the dialog closes; the form stays as it was so the user can try again.
        dismissProgressDialog();
        // On success the screen moves on to JoinChooseActivity and this activity finishes.
        if (isSuccess) {
            startActivity(new Intent(this, JoinChooseActivity.class));
            EventBus.getDefault().post(new MessageEvent(1091));
            finish();
        }
    }

    /**
     * Detail is loaded only when preferences say the user is a leader ("1") and the company flag
     * is "0"; otherwise the blank form shown by initView stays.
     */
    @Override
    public void initData() {
        // 团队负责人且公司未审核时加载详情
        if (TextUtils.equals(isLeader,"1")  && TextUtils.equals(companyAudited, "0")) {
            showLoadingView();
            presenter.loadCompanyDetail();
        }
    }

    // ---------------- 生命周期 ----------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful pick with REQUEST_CODE_PICK_IMAGE is handled; a cancelled pick leaves
        // the previous image in place.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                String path;
                // The path is chosen in priority order: the Android Q copy path, then the
                // compressed file, then the cropped file, then the real path. Because
                // openPictureSelector turns on compression, the compressed path usually wins when
                // no Q copy exists.
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    path = media.getAndroidQToPath();
                } else if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getRealPath();
                }
                // pickTarget was set in setOnClick before the picker opened, so it tells which
                // slot this result fills.
                switch (pickTarget) {
                    case 0:
                        frontFile = new File(path);
                        // Picking again makes a new name, so a re-picked image is uploaded under a
                        // new key.
                        frontFileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";
                        // The local path is stored only so the validation in submitTeamInfo sees a
                        // non-empty value; a successful upload replaces it with the upload key.
                        uploadedUrls[0] = path;
                        runOnUiThread(() -> showFrontImage(path));
                        break;
                    case 1:
                        backFile = new File(path);
                        backFileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";
                        uploadedUrls[1] = path;
                        runOnUiThread(() -> showBackImage(path));
                        break;
                    case 2:
                        licenseFile = new File(path);
                        licenseFileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";
                        uploadedUrls[2] = path;
                        runOnUiThread(() -> showLicenseImage(path));
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Raising this flag makes the cancellation check given to UploadOptions return true, which
        // stops a Qiniu upload still running after the screen is gone.
        isUploadCancelled = true;
    }

    /**
     * Dispatches all clicks by view id. Each image view either picks (after camera and storage
     * permissions are granted) or browses photoUrls starting at its own index.
     */
    public void setOnClick(View v) {
        int id = v.getId();
        if (id == binding.toolbar.firstIcon.getId()) {
            finish();
        } else if (id == authTypeText.getId()) {
            KeyboardUtils.hideKeyboard(this);
            showAuthTypePopup();
        } else if (id == frontImage.getId()) {
            // Picking is allowed when the audit failed or when there are no server photos, which
            // covers a brand-new form. Otherwise the stored images are shown read-only.
            if (TextUtils.equals(auditStatus,"2") || photoUrls.isEmpty()) {
                pickTarget = 0;
                PermissionUtils.getInstance().requestPermissionGroups(
                        this,
                        this::showPickOptionsDialog,
                        Permission.Group.CAMERA,
                        Permission.Group.STORAGE);
            } else {
                // The tapped view is passed along with the list and the start index; index 0 is
                // the front image.
                PhotoBrowseActivity.startPhotoBrowse(this, photoUrls, 0, v);
            }
        } else if (id == backImage.getId()) {
            if (TextUtils.equals(auditStatus,"2") || photoUrls.isEmpty()) {
                pickTarget = 1;
                PermissionUtils.getInstance().requestPermissionGroups(
                        this,
                        this::showPickOptionsDialog,
                        Permission.Group.CAMERA,
                        Permission.Group.STORAGE);
            } else {
                PhotoBrowseActivity.startPhotoBrowse(this, photoUrls, 1, v);
            }
        } else if (id == licenseImage.getId()) {
            if (TextUtils.equals(auditStatus,"2") || photoUrls.isEmpty()) {
                pickTarget = 2;
                PermissionUtils.getInstance().requestPermissionGroups(
                        this,
                        this::showPickOptionsDialog,
                        Permission.Group.CAMERA,
                        Permission.Group.STORAGE);
            } else {
                PhotoBrowseActivity.startPhotoBrowse(this, photoUrls, 2, v);
            }
        } else if (id == cancelButton.getId()) {
            showExitDialog();
        } else if (id == binding.secondButton.getId()) {
            // The same button enters the team page once approved, and submits the form in every
            // other state.
            if (TextUtils.equals("1", auditStatus)) {
                startActivity(new Intent(this, MyTeamActivity.class));
                finish();
            } else {
                submitTeamInfo();
            }
        }
    }

    /**
     * 上传所有信息并保存
     */
    public void submitTeamInfo() {
        // Checks run in a fixed order; the first missing value shows its message and stops the
        // submit. The bank account fields are optional and never checked.
        if (TextUtils.isEmpty(authType)) {
            showErrorMessage(2131821138);
            return;
        }
        String companyName = companyNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showErrorMessage(2131821137);
            return;
        }
        String shortName = shortNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(shortName)) {
            showErrorMessage(2131821140);
            return;
        }
        String creditCode = creditCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(creditCode)) {
            showErrorMessage(2131821134);
            return;
        }
        String legalPerson = legalPersonEdit.getText().toString().trim();
        if (TextUtils.isEmpty(legalPerson)) {
            showErrorMessage(2131821136);
            return;
        }
        String legalId = legalIdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(legalId)) {
            showErrorMessage(2131821135);
            return;
        }
        String address = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showErrorMessage(2131821132);
            return;
        }
        // uploadedUrls holds either a local path from picking or a server key from loaded detail,
        // so either one satisfies the check.
        if (TextUtils.isEmpty(uploadedUrls[0])) {
            showErrorMessage(2131821122);
            return;
        }
        if (TextUtils.isEmpty(uploadedUrls[1])) {
            showErrorMessage(2131821120);
            return;
        }
        if (TextUtils.isEmpty(uploadedUrls[2])) {
            showErrorMessage(2131821121);
            return;
        }

        // The error from an earlier attempt is hidden before the new attempt starts.
        stateHint.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        //公司基本信息
        companyDetail.setAuth_type(authType);
        companyDetail.setCompany_name(companyName);
        companyDetail.setShort_name(shortName);
        companyDetail.setCredit_code(creditCode);
        companyDetail.setLegal_person(legalPerson);
        companyDetail.setLegal_id_card_num(legalId);
        companyDetail.setAddress(address);
        companyDetail.setAccount_name(accountNameEdit.getText().toString().trim());
        companyDetail.setOpen_bank(openBankEdit.getText().toString().trim());
        companyDetail.setBank_card(bankCardEdit.getText().toString().trim());

        // The progress dialog cannot be cancelled; it closes from setSaveResult, the upload
        // failure handler or setCompanyFlag.
        showProgressWithMessage("正在保存...",false);

        // The cached token is reused only when the token and path are non-empty and the current
        // time in seconds is below the stored expiry. For example, an expiry of 1000 with a
        // current second of 999 reuses it, while 1000 fetches a new one. The default "0" always
        // forces a fetch.
        String token = SharedPrefsUtils.getString2("qiniu_token", "");
        String qiniuTimestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
        String imagePath = SharedPrefsUtils.getString2("image_path", "");
        if (!TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(imagePath)
                && DateUtils.currentMillis()/1000L < Long.parseLong(qiniuTimestamp)) {
            // uploadStep is reset on both paths, so files picked after a failed attempt are all
            // uploaded again from the front image.
            uploadStep = 0;
            uploadNextImage(imagePath, token);
        } else {
            uploadStep = 0;
            // showTempToken continues the chain once the token arrives.
            presenter.fetchTempToken(App.getInstance().getToken());
        }
    }

    /**
     * Works through uploadStep 0, 1, 2 as a small state machine. A slot with no new file copies
     * its existing address into companyDetail and recurses to the next slot. A slot with a file
     * uploads it, and the upload callback advances the step. Step 2 ends by calling createTeam.
     * For example, if only the licence was re-picked, steps 0 and 1 recurse at once and a single
     * upload runs.
     */
    public void uploadNextImage(String filenamePrefix, String uploadToken) {
        File uploadFile = null;
        switch (uploadStep) {
            case 0:
                uploadFile = frontFile;
                // Clearing the step before recursing keeps the recursion finite: at most three
                // levels, with step 2 always returning.
                if (uploadFile == null) {
                    uploadStep = 1;
                    companyDetail.setLegal_id_card_front(uploadedUrls[0]);
                    uploadNextImage(filenamePrefix, uploadToken);
                    return;
                }
                // The key is the path prefix joined directly to the generated name, with no
                // separator added. uploadKey stays a field so the completion callback can record
                // it.
                uploadKey = filenamePrefix + frontFileName;
                break;
            case 1:
                uploadFile = backFile;
                if (uploadFile == null) {
                    uploadStep = 2;
                    companyDetail.setLegal_id_card_back(uploadedUrls[1]);
                    uploadNextImage(filenamePrefix, uploadToken);
                    return;
                }
                uploadKey = filenamePrefix + backFileName;
                break;
            case 2:
                uploadFile = licenseFile;
                if (uploadFile == null) {
                    companyDetail.setBusiness_license(uploadedUrls[2]);
                    presenter.createTeam(companyDetail);
                    return;
                }
                uploadKey = filenamePrefix + licenseFileName;
                break;

        }
        // A new UploadManager with automatic zone selection is built for every image.
        Configuration qnConfig = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(qnConfig);
        // The next upload starts only from this callback, so uploadStep and uploadKey still
        // describe the file that just finished when it runs.
        uploadManager.put(uploadFile, uploadKey, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the key goes into uploadedUrls and companyDetail, then the chain
                // moves to the next slot or, after the licence, calls createTeam.
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    switch (uploadStep) {
                        case 0:
                            uploadedUrls[0] = uploadKey;
                            companyDetail.setLegal_id_card_front(uploadedUrls[0]);
                            uploadStep = 1;
                            uploadNextImage(filenamePrefix, uploadToken);
                            Logger.i("上传第二张");
                            break;
                        case 1:
                            uploadedUrls[1] = uploadKey;
                            companyDetail.setLegal_id_card_back(uploadedUrls[1]);
                            uploadStep = 2;
                            uploadNextImage(filenamePrefix, uploadToken);
                            Logger.i("上传第三张");
                            break;
                        case 2:
                            uploadedUrls[2] = uploadKey;
                            companyDetail.setBusiness_license(uploadedUrls[2]);
                            presenter.createTeam(companyDetail);
                            break;
                    }
                } else {
                    // A failure stops the chain. The picked files stay set, so the next submit
                    // uploads them again.
                    Logger.i("qiniu Upload Fail\n" + info);
                    // The error is posted with runOnUiThread so the views are changed on the main
                    // thread whatever thread delivers the callback.
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        stateHint.setVisibility(View.GONE);
                        errorText.setText("图片上传失败，请重试");
                        errorText.setVisibility(View.VISIBLE);
                    });
                }
                // Every completion, success or failure, logs the key, the response info and the
                // response body.
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n "
                        + response);
            }
        }, new UploadOptions(null, null, false, null, () -> isUploadCancelledFlag()));
    }

    /**
     * Changes enabled and focusable together on each text field, but only enabled on the auth type
     * selector. The image views are left alone; setOnClick governs them instead.
     */
    public void setFormEnabled(boolean enabled) {
        authTypeText.setEnabled(enabled);
        companyNameEdit.setEnabled(enabled);
        companyNameEdit.setFocusable(enabled);
        shortNameEdit.setEnabled(enabled);
        shortNameEdit.setFocusable(enabled);
        creditCodeEdit.setEnabled(enabled);
        creditCodeEdit.setFocusable(enabled);
        legalPersonEdit.setEnabled(enabled);
        legalPersonEdit.setFocusable(enabled);
        legalIdEdit.setEnabled(enabled);
        legalIdEdit.setFocusable(enabled);
        addressEdit.setEnabled(enabled);
        addressEdit.setFocusable(enabled);
        accountNameEdit.setEnabled(enabled);
        accountNameEdit.setFocusable(enabled);
        openBankEdit.setEnabled(enabled);
        openBankEdit.setFocusable(enabled);
        bankCardEdit.setEnabled(enabled);
        bankCardEdit.setFocusable(enabled);
    }

    /**
     * The confirm dialog is built on first use and reused afterwards.
     */
    public final void showExitDialog() {
        if (exitDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(2131493086, new ConstraintLayout(this));
            TextView cancelBtn = dialogView.findViewById(R.id.cancelBtn_tv);
            TextView confirmBtn = dialogView.findViewById(R.id.confirmBtn_tv);
            TextView contentView = dialogView.findViewById(R.id.content_tv);
            contentView.setText("如果取消将不保留之前信息，" + "\n" + "是否确认取消？");
            TextView titleTV = dialogView.findViewById(R.id.title_tv);
            titleTV.setText("提示");
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true);
            builder.setView(dialogView);
            exitDialog = builder.create();
            exitDialog.setCanceledOnTouchOutside(false);
            Window window = exitDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
            }
            // Cancel only closes the dialog; nothing is sent.
            cancelBtn.setOnClickListener(v -> exitDialog.dismiss());
            // Confirm shows progress and asks the presenter to delete the company record.
            confirmBtn.setOnClickListener(v -> {
                exitDialog.dismiss();
                showProgress("");
                presenter.deleteCompany();
            });
        }
        exitDialog.show();
    }

    /**
     * The three helpers below load a picked local image into its preview view.
     */
    private void showLicenseImage(String path) {
        ImageLoader.loadImage(this, path, licenseImage);
    }

    private void showFrontImage(String path) {
        ImageLoader.loadImage(this, path, frontImage);
    }

    private void showBackImage(String path) {
        ImageLoader.loadImage(this, path, backImage);
    }

    /**
     * A new dialog is built on every call. The positive button has a null listener, so it only
     * dismisses.
     */
    public final void showPickOptionsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("证件上传")
                .setItems(pickOptions, (dlg, which) -> {
                    // Item 0 opens the camera and item 1 the gallery, in the order of pickOptions.
                    if (which == 0) {
                        openPictureSelector(true);
                    } else if (which == 1) {
                        openPictureSelector(false);
                    }
                })
                .setPositiveButton(ResUtils.getString(2131820698), null)
                .create();
        dialog.show();
        // AlertDialog gives back its buttons only after show, so the colour is set here.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ResUtils.getColor(2131099953));
    }

    /**
     * 显示选择认证类型的弹出窗
     */
    public final void showAuthTypePopup() {
        // Creating the popup once keeps its listeners bound to the fields of this activity for
        // every later show.
        if (authTypePopup == null) {
            View popupView = View.inflate(App.getAppContext(), 2131493412, null);
            TextView localPhoto = popupView.findViewById(R.id.tv_localPhoto);
            TextView takePhoto = popupView.findViewById(R.id.tv_takePhoto);
            TextView cancelBtn = popupView.findViewById(R.id.tv_cancel);
            localPhoto.setText(2131820772);
            localPhoto.setTextColor(ResUtils.getColor(2131099989));
            takePhoto.setText(2131820773);
            takePhoto.setTextColor(ResUtils.getColor(2131099989));
            localPhoto.setOnClickListener(v -> onSelectAuthTypeOne(v));
            takePhoto.setOnClickListener(v -> onSelectAuthTypeZero(v));
            cancelBtn.setOnClickListener(v -> dismissAuthTypePopup(v));
            authTypePopup = new PopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
            authTypePopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // A background drawable together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            authTypePopup.setBackgroundDrawable(new ColorDrawable());
            authTypePopup.setOutsideTouchable(true);
            // Restoring the alpha in the dismiss listener covers every way the popup closes: an
            // option, cancel, an outside touch or back.
            authTypePopup.setOnDismissListener(() -> restoreWindowAlpha());
        }
        // Anchored at the bottom and raised by popupOffset, which is 9dp converted to pixels.
        authTypePopup.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, popupOffset);
        setWindowAlpha(0.8f);
    }

    /**
     * Stores "1", matching the "1" check in showCompanyDetail, then closes the popup.
     */
    private void onSelectAuthTypeOne(View v) {
        authType = "1";
        authTypeText.setText(2131820772);
        authTypePopup.dismiss();
    }

    /**
     * Stores "0", which showCompanyDetail shows with the same second label.
     */
    private void onSelectAuthTypeZero(View v) {
        authType = "0";
        authTypeText.setText(2131820773);
        authTypePopup.dismiss();
    }

    private void dismissAuthTypePopup(View v) {
        authTypePopup.dismiss();
    }

    /**
     * 弹窗消失时恢复窗口透明度
     */
    private void restoreWindowAlpha() {
        // Undoes the 0.8 dimming applied in showAuthTypePopup.
        setWindowAlpha(1.0f);
    }

    /**
     * 上传流程中检查是否被取消
     */
    private boolean isUploadCancelledFlag() {
        // Polled by the uploader through the UploadOptions cancellation signal; true after
        // onDestroy.
        return isUploadCancelled;
    }

    /**
     * 打开PictureSelector选择图片或拍照
     */
    public final void openPictureSelector(boolean isTakePhoto) {
        // Only single selection is allowed, with crop and compression on. The result comes back in
        // onActivityResult under REQUEST_CODE_PICK_IMAGE.
        PictureSelectionModel model = isTakePhoto ?
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()) :
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        // Turning on compression and free-style cropping decides which path onActivityResult reads
        // from LocalMedia.
        model.imageEngine(GlideEngineFactory.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCompress(true)
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Shares its error area with the upload failure message; the hint is hidden so only one of the
     * two shows.
     */
    public final void showErrorMessage(int resId) {
        stateHint.setVisibility(View.GONE);
        errorText.setText(resId);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Called from the timeout or error view. It either reloads detail or resends the current
     * companyDetail.
     */
    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // A leader with a company in review reloads detail; a leader with any other company flag
        // does nothing more.
        if (TextUtils.equals(isLeader,"1")){
            if (TextUtils.equals(companyAudited, "0")) {
                presenter.loadCompanyDetail();
            }
        }else{
            // For non-leaders the existing bean is sent to createTeam as it is, without uploading
            // images again.
            presenter.createTeam(companyDetail);
        }
    }
}
