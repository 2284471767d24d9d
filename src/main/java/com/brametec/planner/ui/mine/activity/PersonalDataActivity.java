/*
 * Shows the signed-in user's profile and lets the user edit its fields, change the avatar and
 * upload a short video. Profile data comes from the "user_bean" Intent extra or from the presenter
 * through showUserInfo, and bindUserInfo copies it into fields that are later passed to the edit
 * pages. For an upload, the chosen path goes into imagePath or videoPath. uploadPendingFile then
 * chooses the file and either reuses a cached upload token or asks the presenter for one, which
 * arrives in showTempToken. uploadToQiniu sends the file and reports its key to the presenter,
 * whose reply callbacks end the flow with clearPendingFiles. The fields imagePath, imageFile,
 * fileName and uploadKey carry a single upload through these asynchronous steps.
 */
package com.brametec.planner.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cktim.camera2library.camera.Camera2RecordActivity;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.MessageEvent;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityPersonalDataBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.activity.AddTagsActivity;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.bean.UserInfoBean;
import com.brametec.planner.ui.mine.presenter.UserInfoPresenter;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.yanzhenjie.permission.runtime.Permission;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cktim.camera2library.Camera2Config;
import app.image.GlideEngineFactory;
import app.image.ImageLoader;
import app.ui.mine.contract.ProfileView;
import app.util.SharedPrefsUtils;
import app.util.PermissionUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.ImageFileUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description：个人资料页面
 */

public class PersonalDataActivity extends BaseActivity<ProfileView, UserInfoPresenter> implements ProfileView {

    public ImageView avatarView, nicknameEditIcon;
    public TextView nicknameTip, nicknameView, idCardView, schoolView, advantageView,
            descriptionView, wxAccountView, tagsView;

    public PopupWindow popupWindow;
    public String videoPath, videoUrl;//视频本地路径与网络地址
    public String uploadKey;//上传到七牛的文件key
    /**
     * tags starts as "" so tagsView and the AddTagsActivity extra get an empty string, not null,
     * when the profile has no labels.
     */
    public String userId, mobile, name, idCard, school, advantage, wxAccount, description, hasPass, tags = "";
    public ActivityPersonalDataBinding binding;

    public File imageFile;//待上传的文件
    public String imagePath;//图片本地路径
    public String fileName;//上传的文件名
    /**
     * Index 0 opens the camera and index 1 opens the gallery in onPickOptionSelected.
     */
    public final String[] pickOptions = new String[]{"拍照", "相册选择"};

    /**
     * "1" hides the nickname edit icon and stops onClick from opening the nickname editor.
     */
    public String hasModifyNickname;//是否已经修改过昵称

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityPersonalDataBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }


    /**
     * Read by the cancellation check that uploadToQiniu passes to the upload, which may run on
     * another thread, so a destroyed screen stops an upload in progress.
     */
    public volatile boolean destroyed = false;//是否已销毁

    @Override
    public void onLoginRequired() {
        // Must run before clearPendingFiles, which sets imageFile to null; it shows the uploaded
        // local file without reloading it from the server.
        ImageLoader.loadFile(App.getAppContext(), imageFile, avatarView);

        showToast("上传成功");
        // Posts the same event 1091 as the success branch of setBusy.
        EventBus.getDefault().post(new MessageEvent(1091));
        dismissProgressDialog();

        clearPendingFiles();
    }

    @Override
    public void onRefresh() {
        showToast("上传失败");
        dismissProgressDialog();

        // Resets the upload state so the next pick starts from a clean state.
        clearPendingFiles();
    }

    @Override
    public void setBusy(boolean success) {
        dismissProgressDialog();

        if (success) {
            showToast("上传成功");
            EventBus.getDefault().post(new MessageEvent(1091));
        } else {
            showToast("上传失败");
        }

        // Runs on both outcomes, so a failed submit still frees the pending upload state.
        clearPendingFiles();
    }

    public final void clearPendingFiles() {
        // videoPath is not cleared, so the thumbnail click and loadVideoThumbnail keep using the
        // local video after an upload.
        imagePath = null;
        imageFile = null;
        fileName = null;
        uploadKey = null;
    }

    @Override
    public void showTempToken(TempTokenBean data) {
        // Caches the upload path, the token, its type and its expiry (seconds), so uploadPendingFile can
        // skip a token request until the expiry passes. Caching comes before the upload starts.
        SharedPrefsUtils.putString2("qiniu_token_type", TextUtils.isEmpty(imagePath) ? "2" : "1");
        // head_path is the key prefix; uploadToQiniu appends fileName to it to build the object
        // key.
        SharedPrefsUtils.putString2("head_path", data.getPath());
        SharedPrefsUtils.putString2("qiniu_token", data.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", data.getToken_expire());

        uploadToQiniu(data.getPath(), data.getToken());
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        bindUserInfo(data);
    }

    @Override
    public void initView() {
        // Lets onMessageEvent receive events on the main thread.
        EventBus.getDefault().register(this);

        avatarView = binding.secondImage;
        nicknameTip = binding.textFirst;
        nicknameView = binding.textEighth;
        nicknameEditIcon = binding.firstImage;
        idCardView = binding.textFifth;
        schoolView = binding.textTenth;
        advantageView = binding.textSecond;
        descriptionView = binding.textFourth;
        wxAccountView = binding.textEleventh;
        tagsView = binding.textSixth;

        binding.toolbar.subtitleView.setText("个人资料");
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        binding.seventhLayout.setOnClickListener(this::onClick);
        binding.fifthLayout.setOnClickListener(this::onClick);
        binding.eighthLayout.setOnClickListener(this::onClick);
        binding.firstLayout.setOnClickListener(this::onClick);
        binding.sixthLayout.setOnClickListener(this::onClick);
        binding.thirdLayout.setOnClickListener(this::onClick);
        binding.secondLayout.setOnClickListener(this::onClick);
        binding.ninthLayout.setOnClickListener(this::onClick);
        binding.fourthLayout.setOnClickListener(this::onClick);
        binding.fifthImage.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        UserInfoBean userInfo = getIntent().getParcelableExtra("user_bean");
        // The app token serves as the user id in every presenter call on this screen.
        userId = App.getInstance().getToken();

        if (userInfo != null) {
            // A bean from the Intent avoids a network load; otherwise the presenter's reply
            // reaches bindUserInfo through showUserInfo.
            bindUserInfo(userInfo);
        } else {
            presenter.loadPlannerCenterInfo(userId);
        }

        showSuccessView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 comes from openModifyPage, and the result code picks the field: 1 nickname, 2
        // school, 3 ID card, 4 advantage, 5 description, 6 WeChat account. Other codes are
        // ignored.
        if (requestCode == 0 && data != null) {
            String value = data.getStringExtra("new_data");
            switch (resultCode) {
                case 1:
                    name = value;
                    nicknameView.setText(value);

                    // Marks the nickname as changed in the same way bindUserInfo does, so it
                    // cannot be edited again on this screen.
                    hasModifyNickname = "1";
                    nicknameTip.setText(ResUtils.getString(2131820995));
                    nicknameEditIcon.setVisibility(View.GONE);
                    break;

                case 2:
                    school = value;
                    schoolView.setText(value);
                    break;

                case 3:
                    idCard = value;
                    idCardView.setText(value);
                    break;

                case 4:
                    advantage = value;
                    advantageView.setText(value);
                    break;

                case 5:
                    description = value;
                    descriptionView.setText(value);
                    break;

                case 6:
                    wxAccount = value;
                    wxAccountView.setText(value);
                    break;
            }
        } else if (129 == requestCode && resultCode == Activity.RESULT_OK) {
            // Request 129 is the camera recorder. checkVideoDuration both checks the clip and
            // starts its upload; a rejected clip is cleared so it is neither played nor uploaded
            // later.
            if (data != null) {
                videoPath = data.getStringExtra("INTENT_PATH_SAVE_VIDEO");
                if (!checkVideoDuration()) {
                    videoPath = "";
                }
            }
        } else if (166 == requestCode && resultCode == Activity.RESULT_OK) {
            // Request 166 comes from openVideoPicker. The path is chosen in this order: the
            // Android Q copy, then the compressed file, then the cropped file, then the real path.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.isEmpty()) {
                return;
            }
            LocalMedia media = selectList.get(0);
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                videoPath = media.getAndroidQToPath();
            } else if (media.isCompressed()) {
                videoPath = media.getCompressPath();
            } else if (media.isCut()) {
                videoPath = media.getCutPath();
            } else {
                videoPath = media.getRealPath();
            }
            if (!checkVideoDuration()) {
                videoPath = "";
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Request 1 comes from the AddTagsActivity launch in onClick.
                tags = data.getStringExtra("my_tag");
                Logger.d("onActivityResult myTags = " + tags);
                tagsView.setText(tags);
            }
        } else if (PictureConfig.CHOOSE_REQUEST == requestCode && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Same path order as the video branch; the upload is started through runOnUiThread.
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia media = selectList.get(0);
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                imagePath = media.getAndroidQToPath();
            } else if (media.isCompressed()) {
                imagePath = media.getCompressPath();
            } else if (media.isCut()) {
                imagePath = media.getCutPath();
            } else {
                imagePath = media.getRealPath();
            }
            runOnUiThread(this::uploadPendingFile);
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.toolbar.firstLayout.getId()) {
            finish();
        } else if (id == binding.secondLayout.getId()) {
            startActivity(new Intent(this, AuthenticateActivity.class));
        } else if (id == binding.seventhLayout.getId()) {
            // Camera and storage permission groups must be granted before the avatar source dialog
            // appears.
            PermissionUtils.getInstance().requestPermissionGroups(this, () -> showAvatarDialog(), Permission.Group.CAMERA, Permission.Group.STORAGE);
        } else if (id == binding.fifthLayout.getId()) {
            // The nickname editor opens only while hasModifyNickname is not "1".
            if (!TextUtils.equals(hasModifyNickname, "1")) {
                openModifyPage(1, name);
            }
        } else if (id == binding.eighthLayout.getId()) {
            openModifyPage(2, school);
        } else if (id == binding.firstLayout.getId()) {
            openModifyPage(4, advantage);
        } else if (id == binding.sixthLayout.getId()) {
            Intent intent = new Intent(this, PasswordActivity.class);
            intent.putExtra("mobile", mobile);
            // hasPass is passed as "hasPwd", which PasswordActivity uses to choose its subtitle.
            intent.putExtra("hasPwd", hasPass);
            startActivity(intent);
        } else if (id == binding.thirdLayout.getId()) {
            openModifyPage(5, description);
        } else if (id == binding.ninthLayout.getId()) {
            openModifyPage(6, wxAccount);
        } else if (id == binding.fourthLayout.getId()) {
            startActivityForResult(new Intent(this, AddTagsActivity.class)
                    .putExtra("enter_type", 1).putExtra("my_tag", tags), 1);
        } else if (id == binding.fifthImage.getId()) {
            // video thumbnail: play the video, or pick one if none exists
            if (!TextUtils.isEmpty(videoPath)) {
                // A local recording takes priority; a remote video is played through the proxy
                // cache's URL.
                PhotoBrowseActivity.startVideoWithOptions(this, videoPath, v, true, true);
            } else if (!TextUtils.isEmpty(videoUrl)) {
                PhotoBrowseActivity.startVideoWithOptions(this, App.getProxyCache().getProxyUrl(videoUrl), v, true, false);
            } else {
                showPickerPopup();
            }
        }
    }

    /**
     * Needed by the camera recorder to capture video and audio and to write the file.
     */
    public final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private void onRecordVideoClick(View v) {
        //拍摄视频
        Camera2Config.RECORD_MAX_TIME = 20;
        // These are static settings, so they must be set before startCameraRecord launches the
        // recorder to take effect there.
        Camera2Config.RECORD_MIN_TIME = 2;
        Camera2Config.RECORD_PROGRESS_VIEW_COLOR = 2131099953;
        PermissionUtils.getInstance().requestPermissions(this, () -> {
            startCameraRecord();
        }, permissions);
        // The popup is dismissed at once, without waiting for the permission result.
        popupWindow.dismiss();

    }

    private void startCameraRecord() {
        startActivityForResult(new Intent(this, Camera2RecordActivity.class), 129);
    }

    private void onPickVideoClick(View v) {
        //本地视频
        PermissionUtils.getInstance().requestPermissions(this, () -> {
            openVideoPicker();
        }, Permission.Group.STORAGE);
        popupWindow.dismiss();

    }

    private void onCancelPickerClick(View v) {
        popupWindow.dismiss();
    }

    public void showPickerPopup() {
        //设置contentView
        if (popupWindow == null) {
            // The popup is built only on first use and then reused, so its listeners are attached
            // once.
            View contentView = View.inflate(App.getAppContext(), 2131493412, null);
            TextView record = contentView.findViewById(2131298811);
            TextView picker = contentView.findViewById(2131298812);
            TextView cancel = contentView.findViewById(2131298810);

            record.setText("拍摄视频");
            record.setTextColor(ResUtils.getColor(2131099685));
            picker.setText("本地视频");
            picker.setTextColor(ResUtils.getColor(2131099685));

            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            record.setOnClickListener(this::onRecordVideoClick);
            // Restores full window brightness whenever the popup closes, however it is dismissed.
            popupWindow.setOnDismissListener(this::restoreWindowAlpha);
            picker.setOnClickListener(this::onPickVideoClick);
            cancel.setOnClickListener(this::onCancelPickerClick);
        }
        popupWindow.showAtLocation(binding.toolbar.subtitleView, Gravity.BOTTOM, 0, 0);
        // Dims the window to 0.6 alpha while the popup is shown.
        setWindowAlpha(0.6f);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes the upload cancellation check in uploadToQiniu return true.
        destroyed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends the back key through the toolbar back button's handler, which calls finish.
            binding.toolbar.firstLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getWhat() == 2056) {
            // Event 2056 reopens the video picker popup after a 500 ms delay.
            new Handler().postDelayed(this::showPickerPopup, 500);
        }
    }

    private void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    /*视频缩略图*/
    public final void loadVideoThumbnail() {
        Uri uri = null;
        // A local file is preferred over the remote URL, the same order the thumbnail click uses.
        if (!TextUtils.isEmpty(videoPath)) {
            uri = Uri.fromFile(new File(videoPath));
        } else if (!TextUtils.isEmpty(videoUrl)) {
            uri = Uri.parse(videoUrl);
        }
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.fifthImage.setImageBitmap(resource);
                        // Once the frame loads, it fills the thumbnail and makes sixthImage
                        // visible.
                        binding.sixthImage.setVisibility(View.VISIBLE);
                    }
                });
    }

    public final boolean checkVideoDuration() {
        // Duration is in milliseconds. A clip is accepted when it is above 0 and at most 21000, so
        // 20500 ms passes and 21500 ms is rejected. Accepting also loads the thumbnail and starts
        // the upload, so callers do not upload themselves.
        int duration = ImageFileUtils.getVideoDuration(videoPath);
        if (duration > 0) {
            if (duration <= 21000) {// duration in milliseconds
                loadVideoThumbnail();
                uploadPendingFile();

                return true;
            } else {
                showToast("上传视频不能超过20秒");
            }
        } else {
            showToast("上传视频不能少于0秒");
        }
        return false;
    }

    public final void uploadPendingFile() {
        showProgressWithMessage("正在上传...", false);
        // An image takes priority over a video when both paths are set.
        if (!TextUtils.isEmpty(imagePath)) {
            imageFile = new File(imagePath);
            // Image names are a yyyyMMddHHmmss timestamp followed by 8 random characters and
            // ".jpg".
            fileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";
        } else if (!TextUtils.isEmpty(videoPath)) {
            imageFile = new File(videoPath);
            // Video keeps its own file name, so "/sdcard/a/clip.mp4" gives "clip.mp4".
            fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        }
        String token = SharedPrefsUtils.getString2("qiniu_token", "");
        String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
        String path = SharedPrefsUtils.getString2("head_path", "");
        // "1" for an image and "2" for a video, the same rule showTempToken uses when caching the
        // token type.
        String tokenType = TextUtils.isEmpty(imagePath) ? "2" : "1";
        // The cached token is reused only when token and path are non-empty, its type matches the
        // file type and the current time in seconds is before the stored expiry. The default "0"
        // makes a missing expiry always stale. The stored value must parse as a long.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)
                && TextUtils.equals(tokenType, SharedPrefsUtils.getString2("qiniu_token_type", ""))
                && DateUtils.currentMillis() / 1000 < Long.parseLong(timestamp)) {
            uploadToQiniu(path, token);
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                // The token type sent is 1 for an image and 2 for a video; the reply reaches
                // showTempToken, which caches the token and uploads.
                presenter.loadTempToken(userId, 1);
            } else {
                presenter.loadTempToken(userId, 2);
            }
        }
    }

    public void bindUserInfo(UserInfoBean data) {
        // With no data the screen cannot be shown, so it closes.
        if (data == null) {
            showToast("资料获取失败");
            finish();
            return;
        }

        // The verified label comes from the stored "has_check_real_name" flag, and a missing flag
        // defaults to "0", which shows not verified.
        if (TextUtils.equals(SharedPrefsUtils.getString2("has_check_real_name", "0"), "1")) {
            binding.textThird.setText("已认证");
        } else {
            binding.textThird.setText("未认证");
        }

        mobile = data.getMobile();
        name = data.getName();
        idCard = data.getId_card();
        school = data.getSchool();
        advantage = data.getAdvantage();
        description = data.getDescription();
        wxAccount = data.getWx_account();

        List<String> lables = data.getLables();
        // Labels are joined with commas, so ["a","b","c"] gives "a,b,c"; a null or empty list
        // leaves tags unchanged.
        if (lables != null && !lables.isEmpty()) {
            StringBuilder lableBuilder = new StringBuilder();
            for (int i = 0; i < lables.size(); i++) {
                lableBuilder.append(lables.get(i));
                if (i < lables.size() - 1) {
                    lableBuilder.append(",");
                }
            }
            tags = lableBuilder.toString();
        }

        if (!TextUtils.isEmpty(data.getVideo())) {
            // Values starting with "http" are used as they are; any other value gets a fixed host
            // prefix.
            if (data.getVideo().startsWith("http")) {
                videoUrl = data.getVideo();
            } else {
                videoUrl = "https://img.media.example/" + data.getVideo();
            }
            loadVideoThumbnail();
        }

        //用户密码状态
        hasPass = data.getHas_pass();
        // Only "1" changes this text; other values leave the layout's own text.
        if ("1".equals(hasPass)) {
            binding.textThirteenth.setText(ResUtils.getString(2131820700));
        }

        //是否已经修改过昵称
        hasModifyNickname = data.getHas_modify_nickname();
        if ("1".equals(hasModifyNickname)) {
            nicknameTip.setText(ResUtils.getString(2131820995));
            nicknameEditIcon.setVisibility(View.GONE);
        }

        ImageLoader.loadUrl(App.getAppContext(), data.getIcon(), avatarView);
        // The fields are stored before being shown so the edit pages and PasswordActivity receive
        // the current values.
        binding.textSeventh.setText(mobile);
        nicknameView.setText(name);
        idCardView.setText(idCard);
        schoolView.setText(school);
        advantageView.setText(advantage);
        descriptionView.setText(description);
        wxAccountView.setText(wxAccount);
        tagsView.setText(tags);
    }

    public final void showAvatarDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("上传头像")
                .setItems(pickOptions, (dialog1, which) -> onPickOptionSelected(dialog1, which))
                .setPositiveButton("取消", null)
                .create();
        dialog.show();
        // AlertDialog returns its buttons only after show, so the color is set afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(2131099953));
    }

    private void onPickOptionSelected(DialogInterface dialog, int which) {
        // The cancel button has no listener; only the two list items open a picker.
        switch (which) {
            case 0:
                openPicker(true);
                break;
            case 1:
                openPicker(false);
                break;
        }
    }

    public final void openPicker(boolean camera) {
        PictureSelectionModel model;
        if (camera) {
            model = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        } else {
            model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        }
        // Both sources allow one image, with circular cropping and compression, and return under
        // PictureConfig.CHOOSE_REQUEST to the image branch of onActivityResult.
        model.imageEngine(GlideEngineFactory.createEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void openVideoPicker() {
        // The 21-second limit matches the 21000 ms check in checkVideoDuration; the result returns
        // under request 166.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngineFactory.createEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .videoMaxSecond(21)
                .isCompress(true)
                .forResult(166);
    }

    public final void openModifyPage(int type, String value) {
        Intent intent = new Intent(this, ModifyDataActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", value);
        // onActivityResult reads the edited value from "new_data" and picks the field from the
        // result code, using the same numbers as type.
        startActivityForResult(intent, 0);
    }

    public void uploadToQiniu(String path, String token) {
        // The key is path plus fileName, so "avatar/" and "clip.mp4" give "avatar/clip.mp4". It is
        // kept in a field because the completion handler reports it to the presenter.
        uploadKey = path + fileName;
        // AutoZone lets the SDK choose the storage region itself.
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(imageFile, uploadKey, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Logger.d("qiniu Upload Success");
                            // Checks the image before the video, in the same order as
                            // uploadPendingFile. The progress dialog stays open until the
                            // presenter's reply callback dismisses it.
                            if (!TextUtils.isEmpty(imagePath)) {
                                presenter.submitUploadPath(userId, uploadKey);
                            } else if (!TextUtils.isEmpty(videoPath)) {
                                presenter.submitVideoUpdate(userId, uploadKey);
                            }
                        } else {
                            Logger.e("qiniu Upload Fail\n" + info);
                            showToast("上传失败");
                            dismissProgressDialog();
                            // A failed transfer ends the flow here, because no presenter call
                            // follows.
                            clearPendingFiles();
                        }
                        Logger.d("qiniu: \n" + key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, new UploadOptions(null, null, false,
                        null, () -> destroyed));
    }
}
