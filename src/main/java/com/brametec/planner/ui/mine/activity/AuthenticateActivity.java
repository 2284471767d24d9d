/*
 * Collects a user's real name, ID number and front and back ID photos, uploads both photos to
 * Qiniu cloud storage, then hands the uploaded keys and the text to the presenter. initData picks
 * the mode from the cached "has_check_real_name" flag: an editable form, or a locked view that
 * showAuthenticate fills once the presenter returns the saved record. A submit validates the form
 * and then either reuses a cached upload token or fetches one through showTempToken. uploadImage
 * sends the front photo first, and its completion callback sends the back photo before calling the
 * presenter. onAuthSubmitted marks the user verified and moves on to the personal data screen.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAuthenticateBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.AuthenticateBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.presenter.AuthenticatePresenter;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.yanzhenjie.permission.runtime.Permission;
import app.image.GlideEngineFactory;
import app.image.ImageLoader;
import app.ui.mine.contract.AuthView;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.LetterFilter;
import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 身份认证
 */
public class AuthenticateActivity extends BaseActivity<AuthView, AuthenticatePresenter> implements AuthView {

    /**
     * Assigned in getViewBinding; initView reads it, so getViewBinding must run first.
     */
    public ActivityAuthenticateBinding binding;
    public TextView statusHintView;
    public EditText nameEdit;
    public EditText idCardEdit;
    public ImageView frontImageView;
    public ImageView backImageView;
    public LinearLayout uploadLayout;
    /**
     * Order matters: onDialogItemClick treats index 0 as camera and 1 as gallery.
     */
    public final String[] dialogItems = {"拍照", "相册选择"};
    /**
     * Slot 0 is the front photo and slot 1 the back. Each holds the local path after a pick and is
     * overwritten with the Qiniu key once that photo uploads; submitAuth only checks that each
     * slot is non-empty.
     */
    public final String[] imagePaths = {"", ""};

    /**
     * Chooses which photo uploadImage sends: 2 means the back, any other value the front. It
     * becomes 2 after the front upload succeeds and returns to 1 only when a new front photo is
     * picked, so a retry after a failed back upload resumes at the back photo.
     */
    public int step = 1;
    /**
     * Volatile because the upload cancellation signal reads it outside the thread that runs
     * onDestroy.
     */
    public volatile boolean destroyed = false;
    public File frontFile; // 正面照文件
    public File backFile; // 背面照文件
    public String frontFileName; // 正面照文件名
    public String backFileName; // 背面照文件名
    public String uploadPath; // 上传路径
    public String realName; // 姓名
    public String idCardNumber; // 身份证号码
    /**
     * Set by setOnClick before the picker opens: 1 sends the next picked image to the front slot,
     * any other value to the back slot.
     */
    public int pickSide; // 选择正面/背面照片

    @Override
    public AuthenticatePresenter createPresenter() {
        return new AuthenticatePresenter(this);
    }

    /**
     * 展示已提交的认证信息
     */
    @Override
    public void showAuthenticate(AuthenticateBean authenticateBean) {
        nameEdit.setText(authenticateBean.getName());
        idCardEdit.setText(authenticateBean.getId_card());
        ImageLoader.loadImage(this, authenticateBean.getId_card_front(), frontImageView);
        ImageLoader.loadImage(this, authenticateBean.getId_card_reverse(), backImageView);
        // In the verified branch initData does not call showSuccessView, so the page content
        // appears only once this data arrives.
        showSuccessView();
    }

    /**
     * 七牛上传的凭证处理
     */
    @Override
    public void showTempToken(TempTokenBean tempTokenBean) {
        // Caches the token, its expiry in seconds and the storage path prefix, so later submits
        // can skip the token request until that expiry passes.
        SharedPrefsUtils.putString2("qiniu_token", tempTokenBean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", tempTokenBean.getToken_expire());
        SharedPrefsUtils.putString2("image_path", tempTokenBean.getPath());
        uploadImage(tempTokenBean.getPath(), tempTokenBean.getToken());
    }

    /**
     * Validation stops at the first missing field, checked in the order name, ID number, front
     * photo, back photo, and shows one toast for it.
     */
    public void submitAuth() {
        realName = nameEdit.getText().toString();
        idCardNumber = idCardEdit.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(idCardNumber)) {
            showToast("请填写身份证号");
        } else if (TextUtils.isEmpty(imagePaths[0])) {
            showToast("请上传身份证正面照片");
        } else if (TextUtils.isEmpty(imagePaths[1])) {
            showToast("请上传身份证背面照片");
        } else {
            showProgressWithMessage("正在保存...", false);
            String token = SharedPrefsUtils.getString2("qiniu_token", "");
            String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
            String imagePath = SharedPrefsUtils.getString2("image_path", "");
            // The expiry is compared in seconds. For example, an expiry of 5000 and a clock of
            // 5000999 ms give 5000 >= 5000, so a fresh token is requested and showTempToken starts
            // the upload. A missing expiry defaults to "0" and so always counts as expired, and a
            // missing token or path also forces the request.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(imagePath) || DateUtils.currentMillis() / 1000 >= Long.parseLong(timestamp)) {
                presenter.getTempToken(App.getInstance().getToken());
            } else {
                uploadImage(imagePath, token);
            }
        }
    }

    /**
     * 显示选择弹窗
     */
    public final void showPickDialog() {
        AlertDialog pickDialog = new AlertDialog.Builder(this)
                .setTitle("身份认证")
                .setItems(dialogItems, (dialog, which) -> onDialogItemClick(dialog, which))
                .setPositiveButton(ResUtils.getString(R.string.app_cancel), null)
                .create();
        pickDialog.show();
        // getButton only returns the button once the dialog has been shown, so the cancel text
        // color is set after show.
        pickDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.appTextAux));
    }

    /**
     * 选择弹窗点击事件
     */
    private void onDialogItemClick(DialogInterface dialog, int which) {
        // Any other index does nothing.
        switch (which) {
            case 0:
                openPicker(true); // 拍照
                break;
            case 1:
                openPicker(false); // 相册选择
                break;
        }
    }

    /**
     * 展示选取的图片
     */
    private void showFrontImage(String imagePath) {
        ImageLoader.loadImage(this, imagePath, frontImageView);
    }

    private void showBackImage(String imagePath) {
        ImageLoader.loadImage(this, imagePath, backImageView);
    }

    /**
     * 选择/拍摄照
     */
    public final void openPicker(boolean isCamera) {
        // Camera and gallery share the settings below: one image, preview, free-style crop without
        // rotation, compression, and a result delivered to onActivityResult under CHOOSE_REQUEST.
        PictureSelectionModel selectionModel = isCamera
                ? PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                : PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        selectionModel.imageEngine(GlideEngineFactory.createEngine())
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

    @Override
    public void initView() {
        // Views are kept under role names that differ from their binding names: codeInput holds
        // the name, nameInput the ID number, backImage shows the front photo and frontImage the
        // back. setOnClick uses the same pairing, so tapping binding.backImage picks the front
        // photo.
        statusHintView = binding.statusText;
        nameEdit = binding.codeInput;
        idCardEdit = binding.nameInput;
        frontImageView = binding.backImage;
        backImageView = binding.frontImage;
        uploadLayout = binding.container;

        binding.toolbar.firstIcon.setOnClickListener(this::setOnClick);
        binding.backImage.setOnClickListener(this::setOnClick);
        binding.frontImage.setOnClickListener(this::setOnClick);
        binding.submitButton.setOnClickListener(this::setOnClick);
        binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.identity_auth));
        // Names are limited to 10 characters, with LetterFilter applied first.
        nameEdit.setFilters(new InputFilter[]{new LetterFilter(), new InputFilter.LengthFilter(10)});
    }

    @Override
    public void initData() {
        // Any value other than "1", including no stored value, counts as unverified and shows the
        // editable upload form.
        if (!TextUtils.equals("1", SharedPrefsUtils.getString2("has_check_real_name", ""))) { // 未认证
            statusHintView.setVisibility(View.GONE);
            uploadLayout.setVisibility(View.VISIBLE);
            showSuccessView();
        } else {
            statusHintView.setVisibility(View.VISIBLE);
            uploadLayout.setVisibility(View.GONE);
            // Verified users get a locked form: both fields lose focus and both photos ignore
            // taps, while requestAuthenticateInfo fills them through showAuthenticate.
            idCardEdit.setFocusable(false);
            nameEdit.setFocusable(false);
            backImageView.setClickable(false);
            frontImageView.setClickable(false);
            // 请求服务器的认证信息
            presenter.requestAuthenticateInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker started in openPicker is handled; a cancel
        // leaves the current photos in place.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                String path;
                // android Q版本特殊处理
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    path = media.getAndroidQToPath();
                } else { // 图片筛选路径
                    if (media.isCompressed()) { // 压缩
                        path = media.getCompressPath();
                    } else if (media.isCut()) { // 裁剪路径
                        path = media.getCutPath();
                    } else { // 原图
                        path = media.getRealPath();
                    }
                }
                if (pickSide == 1) {
                    frontFile = new File(path);
                    // The remote name is the current time formatted as yyyyMMddHHmmss, plus 8
                    // random characters and ".jpg"; uploadImage appends it to the path prefix that
                    // comes with the token.
                    frontFileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";
                    imagePaths[0] = path;
                    // Resetting step makes the next submit upload this new front photo before the
                    // back one.
                    step = 1;
                    runOnUiThread(() -> showFrontImage(path));
                } else {
                    backFile = new File(path);
                    backFileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";
                    imagePaths[1] = path;
                    runOnUiThread(() -> showBackImage(path));
                }
            }
        }
    }

    /**
     * 上传到七牛云
     */
    public void uploadImage(String imagePath, String token) {
        File file;
        // step chooses the file, and the object key is the token's path prefix joined directly to
        // that file's generated name.
        if (step != 2) {
            file = frontFile;
            uploadPath = imagePath + frontFileName;
        } else {
            file = backFile;
            uploadPath = imagePath + backFileName;
        }
        // A new upload manager with automatic zone selection is built on every call, including the
        // chained back-photo upload.
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, uploadPath, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // Success on the front photo stores its key, moves step to 2 and calls
                    // uploadImage again with the same path and token for the back photo. Success
                    // on the back photo submits all four values to the presenter.
                    if (step != 2) {
                        imagePaths[0] = uploadPath;
                        step = 2;
                        uploadImage(imagePath, token);
                        Logger.e("上传第二张");
                    } else {
                        imagePaths[1] = uploadPath;
                        Logger.e("保存信息");
                        presenter.completeAuthenticateInfo(realName, idCardNumber, imagePaths[0], imagePaths[1]);
                    }
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    // A failure on either photo stops the chain, and showErrorMessage clears the
                    // progress dialog.
                    showErrorMessage("图片上传失败，请重试");
                }
                Logger.d("qiniu: \n" + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false,
                null, this::isUploadCancelled));
    }

    // 页面销毁后取消上传
    private boolean isUploadCancelled() {
        // Passed as the upload's cancellation signal, so uploads still running report cancelled
        // once onDestroy has set destroyed.
        return destroyed;
    }

    /**
     * 提交认证信息成功回调
     */
    @Override
    public void onAuthSubmitted() {
        // Setting the flag to "1" makes initData open in the locked mode on later visits.
        SharedPrefsUtils.putString2("has_check_real_name", "1"); // 已认证
        dismissProgressDialog();
        // Posts event code 1091 to EventBus subscribers before leaving.
        EventBus.getDefault().post(new MessageEvent(1091));
        startActivity(new Intent(this, PersonalDataActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once set, isUploadCancelled reports true to any upload still in flight.
        destroyed = true;
    }

    @Override
    public void showErrorMessage(String msg) {
        // Upload failures and presenter errors both arrive here, so the progress dialog is cleared
        // before the toast.
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void hideAuthLoading() {
        dismissProgressDialog();
    }

    public void setOnClick(View view) {
        int id = view.getId();
        if (id == binding.toolbar.firstIcon.getId()) {
            finish();
        } else if (id == binding.backImage.getId()) {
            // pickSide is set before the permission request, so it is already in place when
            // showPickDialog runs and when the picked image comes back.
            pickSide = 1;
            PermissionUtils.getInstance().requestPermissionGroups(this, this::showPickDialog,
                    Permission.Group.CAMERA, Permission.Group.STORAGE);
        } else if (id == binding.frontImage.getId()) {
            pickSide = 2;
            PermissionUtils.getInstance().requestPermissionGroups(this, this::showPickDialog,
                    Permission.Group.CAMERA, Permission.Group.STORAGE);
        } else if (id == binding.submitButton.getId()) { // 点击上传
            submitAuth();
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates the layout and keeps the binding in one step; initView and setOnClick read that
        // field.
        return binding = ActivityAuthenticateBinding.inflate(getLayoutInflater());
    }
}
