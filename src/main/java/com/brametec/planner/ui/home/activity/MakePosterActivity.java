/*
 * Builds a shareable poster from one picked image, a typed display name, the stored avatar and
 * username, and a code image decoded from a Base64 string. At start the code comes from the
 * "acode" intent extra or from presenter.loadAcode, and showError renders it. createImage
 * snapshots posterContainer into posterBitmap, which is then uploaded to Qiniu for saving or
 * written to storage and handed to ShareSDK for sharing. The fields nameChanged, posterBitmap and
 * imagePath decide when the snapshot and the saved file must be rebuilt before use.
 */
package com.brametec.planner.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wework.Wework;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityMakePosterBinding;
import app.image.GlideEngineFactory;
import app.image.ImageLoader;
import app.home.PayStatusView;
import app.share.listener.ShareActionListener;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.presenter.MakePosterPresenter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import app.util.DateUtils;
import app.util.DensityUtil2;
import app.util.ImageFileUtils;
import app.util.KeyboardUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.ui.ActionPopup;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.yanzhenjie.permission.runtime.Permission;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 海报
 */
public class MakePosterActivity extends BaseActivity<PayStatusView, MakePosterPresenter> implements PayStatusView, ActionPopup.ActionListener {

    public ActivityMakePosterBinding binding;
    public TextView titleView, rightButtonText;
    public ConstraintLayout placeholderLayout;
    public LinearLayout posterContainer;
    public ImageView posterImageView;
    public ImageView avatarImageView;
    public TextView usernameView;
    public TextView previewNameView;
    public ImageView previewImageView;
    public EditText nameInput;
    public NestedScrollView scrollView;
    public ConstraintLayout posterContainerLayout;
    public Button saveButton;
    public ActionPopup shareDialog;
    /**
     * Passed back to the picker as selectionData so it reopens with the last choice marked; each
     * picker result replaces it.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * pickedBitmap is the decoded chosen image, posterBitmap is the latest snapshot from
     * createImage, and networkBitmap is decoded from the code string in showError.
     */
    public Bitmap pickedBitmap, posterBitmap, networkBitmap;
    public String userId, plannerId, posterName, username, portraitUrl;
    /**
     * imageFileName is regenerated before every save or upload; imagePath stays empty until
     * saveImage succeeds; remoteUrl holds the upload key.
     */
    public String imageFileName, imageMd5, imagePath, remoteUrl;
    /**
     * Encoded from posterBitmap in showResult and sent as-is by uploadImageToQiniu.
     */
    public byte[] imageBytes;
    /**
     * Becomes true once the trimmed preview name differs from posterName and stays true until a
     * successful saveImage clears it; while true, sharing re-renders and re-saves the poster.
     */
    public boolean nameChanged = false;
    /**
     * Gates the "saved to album" toast in sharePoster and saveImage; the QQ and Wework branches
     * clear it so sharing saves without that toast.
     */
    public boolean showSavedToast = false;
    /**
     * Result of the latest saveImage call; when sharePoster reuses an existing file it keeps its
     * earlier value, so a previous successful save still allows sharing.
     */
    public boolean imageReady = false;
    /**
     * Read through isPosterDestroyed by the upload's cancellation signal, so it is volatile to
     * make the write in onDestroy visible to that check.
     */
    public volatile boolean destroyed = false;

    @Override
    public MakePosterPresenter createPresenter() {
        return new MakePosterPresenter(this);
    }

    @Override
    public View getLoadingView() {
        return findViewById(R.id.layoutThree);
    }

    @Override
    public ViewBinding getViewBinding() {
        // initView and initData read every view from binding, so they rely on this having run
        // first.
        binding = ActivityMakePosterBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        titleView = binding.toolbar.subtitleView;
        rightButtonText = binding.toolbar.titleView;
        placeholderLayout = binding.layoutOne;
        posterImageView = binding.imageOne;
        avatarImageView = binding.imageTwo;
        usernameView = binding.textThree;
        previewNameView = binding.textTwo;
        previewImageView = binding.imageThree;
        nameInput = binding.editText;
        posterContainerLayout = binding.layoutTwo;
        posterContainer = binding.listLayout;
        scrollView = binding.scrollView;
        saveButton = binding.actionButton;
        // All four click targets share onClick, which dispatches on the view id.
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        rightButtonText.setOnClickListener(this::onClick);
        findViewById(R.id.textOne).setOnClickListener(this::onClick);
        saveButton.setOnClickListener(this::onClick);

        titleView.setText(2131821525);
        // This toolbar text is the save trigger; loadPickedImage makes it visible once an image
        // exists.
        rightButtonText.setText(R.string.update_poster);
        rightButtonText.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty input falls back to the default name string, so the preview never shows
                // a blank name.
                if (TextUtils.isEmpty(s.toString())) {
                    previewNameView.setText(R.string.default_name);
                } else {
                    previewNameView.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Comparison uses the trimmed preview text, e.g. posterName "Tom" and input "Tom "
                // leaves the flag false, while "Tomy" sets it and updates posterName to "Tomy";
                // once set, later edits cannot clear it.
                nameChanged = nameChanged || !TextUtils.equals(posterName, previewNameView.getText().toString().trim());
                if (nameChanged) {
                    posterName = previewNameView.getText().toString().trim();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The app token is what every presenter call in this class receives as the user id.
        userId = App.getInstance().getToken();
        plannerId = SharedPrefsUtils.getString2("planner_id", "");
        String acode = getIntent().getStringExtra("acode");
        // A non-empty extra skips the network request and is rendered directly by showError.
        if (!TextUtils.isEmpty(acode)) {
            showError(acode);
        } else {
            // The request key is plannerId plus "_planner", e.g. "42_planner"; an empty plannerId
            // yields just "_planner".
            presenter.loadAcode(plannerId + "_planner");
        }
        portraitUrl = SharedPrefsUtils.getString2("portrait", "");
        if (!TextUtils.isEmpty(portraitUrl)) {
            ImageLoader.loadImage(this, portraitUrl, avatarImageView);
        }
        username = SharedPrefsUtils.getString2("username", "示例用户");
        usernameView.setText(username);
        // Seeded from the preview text so the watcher only flags edits made after this point.
        posterName = previewNameView.getText().toString().trim();
    }

    @Override
    public void onRetry(@NonNull View retryView) {
        super.onRetry(retryView);
        presenter.loadAcode(plannerId + "_planner");
    }

    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this);
        if (v.getId() == R.id.firstLayout) {
            finish();
        } else if (v.getId() == R.id.titleView) {
            showProgress("");
            // Starts the save chain: showResult, then upload, then setPosterShow, then
            // showMessage. imageMd5 stays null until an image has been picked.
            presenter.loadPosterShow(userId, username, posterName, portraitUrl, imageMd5);
        } else if (v.getId() == R.id.textOne) {
            // The picker allows taking a photo, so it opens only after both the camera and storage
            // permission groups are granted.
            PermissionUtils.getInstance().requestPermissionGroups(this,
                    this::openGallery,
                    Permission.Group.CAMERA, Permission.Group.STORAGE);
        } else if (v.getId() == R.id.actionButton) {
            // Created once on first use and reused for later clicks.
            if (shareDialog == null) {
                shareDialog = new ActionPopup(this, this, true, true, false, this);
            }
            shareDialog.showAt(titleView);
        }
    }

    @Override
    public void onActionSelected(int actionId) {
        shareDialog.dismiss();
        // Re-rendering here ensures the in-memory bitmap carries the current name; nameChanged
        // stays set, because only saveImage clears it.
        if (posterBitmap == null || nameChanged) {
            createImage(posterContainer);
        }
        // WeChat, Moments and Weibo read posterBitmap directly (see shareCallback), while QQ and
        // Wework read imagePath, so only those two save a file first when none exists or the name
        // changed; ids without a case do nothing after the dismiss.
        switch (actionId) {
            case 0:// 微信好友
                shareToPlatform(Wechat.NAME);
                break;
            case 1:// 微信朋友圈
                shareToPlatform(WechatMoments.NAME);
                break;
            case 2:// QQ好友
                if (TextUtils.isEmpty(imagePath) || nameChanged) {
                    showSavedToast = false;
                    requestStoragePermissionAndShare(QQ.NAME);
                } else {
                    shareToPlatform(QQ.NAME);
                }
                break;
            case 3:// 微博
                shareToPlatform(SinaWeibo.NAME);
                break;
            case 5:// 企业微信
                if (TextUtils.isEmpty(imagePath) || nameChanged) {
                    showSavedToast = false;
                    requestStoragePermissionAndShare(Wework.NAME);
                } else {
                    shareToPlatform(Wework.NAME);
                }
                break;
        }
    }

    /**
     * Serves as the upload cancellation check passed to UploadOptions.
     */
    private boolean isPosterDestroyed() {
        return destroyed;
    }

    @Override
    public void showMessage(String msg) {
        dismissProgressDialog();
        setResult(RESULT_OK);
        showToast("保存成功");
    }

    @Override
    public void showResult(boolean success, String message) {
        if (success) {
            if (!TextUtils.isEmpty(message)) { // 已保存到我的海报
                dismissProgressDialog();
                showToast("已保存到我的海报！");
            } else { // 上传七牛云
                // The poster is re-rendered at upload time so the uploaded image matches the name
                // being sent to the presenter.
                createImage(posterContainer); // 生成海报
                // Must precede the upload because the upload key is built from imageFileName.
                generateImageName();
                imageBytes = ImageFileUtils.bitmapToBytes(posterBitmap);
                String token = SharedPrefsUtils.getString2("qiniu_token", "");
                String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
                String path = SharedPrefsUtils.getString2("head_path", "");
                // A new token is requested when the token or path is missing or the stored expiry,
                // in seconds, has been reached, e.g. expiry 1000 with now 999 uploads directly,
                // while now 1000 refreshes; the default "0" forces a refresh on first use.
                if (TextUtils.isEmpty(token) ||
                        TextUtils.isEmpty(path) ||
                        DateUtils.currentMillis() / 1000 >= Long.parseLong(timestamp)) {
                    presenter.requestTempToken(userId);
                } else {
                    uploadImageToQiniu(path, token);
                }
            }
        } else {
            dismissProgressDialog();
        }
    }

    // platform为空时只保存到相册，不分享
    public void requestStoragePermissionAndShare(String platform) {
        // sharePoster runs only from the grant callback.
        PermissionUtils.getInstance().requestPermissions(this, () -> sharePoster(platform),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public final void openGallery() {
        // Single image, camera allowed, compressed, no crop; onActivityResult reads the result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngineFactory.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes or cancelled picks are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia != null && !selectedMedia.isEmpty()) {
                LocalMedia media = selectedMedia.get(0);
                // The first available path wins, in this order, and only the first selected item
                // is used.
                String path;
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    path = media.getAndroidQToPath();   // android q版本特有返回的字段
                } else if (media.isCompressed()) {
                    path = media.getCompressPath(); // 压缩图
                } else if (media.isCut()) {
                    path = media.getCutPath(); // 裁剪图
                } else {
                    // 图片原路径
                    path = media.getRealPath();
                }
                loadPickedImage(path);
            }
        }
    }

    public final void loadPickedImage(String path) {
        // This hash is sent by both loadPosterShow and setPosterShow.
        imageMd5 = ImageFileUtils.getFileMd5(new File(path));
        Logger.d("图片md5 = " + imageMd5);

        // Decoding with these options fills outWidth and outHeight with the image's real size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        pickedBitmap = BitmapFactory.decodeFile(path, options);
        int imgHeight = options.outHeight;
        int imgWidth = options.outWidth;
        // 修改图片展示的高度 = 图片真实高度/真实宽度*当前view的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) posterImageView.getLayoutParams();
        // Keeps the aspect ratio, e.g. a 800 wide by 1600 tall image in a 540 px wide view gets a
        // height of 1080 px.
        layoutParams.height = (int) (imgHeight / (float) imgWidth * posterImageView.getWidth());
        posterImageView.setLayoutParams(layoutParams);
        // 内容高度不足一屏时，让海报区域垂直居中
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) posterContainer.getLayoutParams();
        int verticalMargins = layoutParams2.topMargin + layoutParams2.bottomMargin;
        // 屏幕高度-状态栏高度-边距
        float maxHeight = DensityUtil2.getScreenHeight() - DensityUtil2.getStatusBarHeight()
                - ResUtils.getDimensionPixelSize(R.dimen.home_item_margin)
                - verticalMargins;
        // With a 2000 px screen, 60 px status bar, 30 px margin and 40 px container margins the
        // limit is 1870; a 1080 px image plus 500 px info area totals 1580, so the poster is
        // centred vertically.
        if (layoutParams.height + posterContainerLayout.getHeight() < maxHeight) {
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) posterContainer.getLayoutParams();
            layoutParams3.gravity = Gravity.CENTER_VERTICAL;
            posterContainer.setLayoutParams(layoutParams3);
        }
        posterImageView.setImageBitmap(pickedBitmap);
        posterImageView.setVisibility(View.VISIBLE);
        placeholderLayout.setVisibility(View.GONE);
        rightButtonText.setVisibility(View.VISIBLE); // 显示更新海报按钮
        // Sharing is enabled only once there is an image to put on the poster.
        saveButton.setEnabled(true);
        saveButton.setTextColor(Color.WHITE);
        // Posting defers the scroll until the new heights have been laid out.
        posterImageView.post(new Runnable() { // 滑到最底部
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    private void sharePoster(String platform) {
        // Three cases: a changed name forces render and save, a missing snapshot forces both, and
        // an existing snapshot is saved only if no file exists yet.
        if (nameChanged) { // 姓名改过就重新生成海报
            createImage(posterContainer);
            // The revert flag passed to ImageFileUtils.saveImage is true only when the target is
            // Wework.
            imageReady = saveImage(posterBitmap, Wework.NAME.equals(platform));
        } else {
            if (posterBitmap == null) {
                createImage(posterContainer);
                imageReady = saveImage(posterBitmap, Wework.NAME.equals(platform));
            } else {
                if (TextUtils.isEmpty(imagePath)) {
                    imageReady = saveImage(posterBitmap, Wework.NAME.equals(platform));
                } else {
                    if (showSavedToast) {
                        showToast("海报已保存到系统相册！");
                    }
                }
            }
        }
        // An empty platform stops after saving, so the method can be used to save only.
        if (imageReady && !TextUtils.isEmpty(platform)) {
            shareToPlatform(platform);
        }
    }

    public final boolean saveImage(Bitmap bitmap, boolean revert) {
        // Each save gets a fresh yyyyMMddHHmmss name, so two saves within the same second produce
        // the same file name.
        generateImageName();
        imagePath = ImageFileUtils.saveImage(this, imageFileName, bitmap, revert);
        Logger.d("分享imagePath :" + imagePath);
        if (!TextUtils.isEmpty(imagePath)) {
            if (showSavedToast) {
                showToast("海报已保存到系统相册！");
            }
            // A successful save clears nameChanged, letting later shares reuse this file and
            // snapshot.
            nameChanged = false;
            return true;
        }
        return false;
    }

    public final void generateImageName() {
        imageFileName = DateUtils.formatNow("yyyyMMddHHmmss") + ".jpg";
    }

    public void createImage(View view) {
        // 生成对应大小的图片(画板上的图片大小)
        posterBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(posterBitmap); // 画布和画板关联
        view.draw(canvas); // 翻译为：画什么，在哪里画
    }

    @Override
    public void showError(String statisticCode) {
        // A non-empty string is decoded as a Base64 bitmap into the preview and shows content; an
        // empty one shows the timeout view instead.
        if (!TextUtils.isEmpty(statisticCode)) {
            networkBitmap = MiscUtils.decodeBase64Bitmap(statisticCode);
            previewImageView.setImageBitmap(networkBitmap);
            showSuccessView();
        } else {
            showTimeoutView();
        }
    }

    @Override
    public void onTempToken(TempTokenBean response) {
        // 存七牛云token和图片路径
        SharedPrefsUtils.putString2("head_path", response.getPath());
        SharedPrefsUtils.putString2("qiniu_token", response.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", response.getToken_expire());
        uploadImageToQiniu(response.getPath(), response.getToken());
    }

    public void uploadImageToQiniu(String path, String token) {
        showProgressWithMessage("正在上传...", false);
        // The key joins the stored path and file name, e.g. "p/" and "X.jpg" give "p/X.jpg".
        String key = path + imageFileName;
        // setPosterShow receives this key, not a full URL.
        remoteUrl = key;
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        // A new UploadManager is built per upload with automatic region selection; the last
        // UploadOptions argument is a cancellation signal that stops the upload once the activity
        // is destroyed.
        UploadManager uploader = new UploadManager(config);
        // imageBytes：上传的数据；key：上传的路径；token：上传token
        uploader.put(imageBytes, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Success passes the key on to presenter.setPosterShow; failure shows a
                        // toast and closes the progress dialog, ending the save chain.
                        if (info.isOK()) {
                            Logger.d("qiniu Upload Success");
                            presenter.setPosterShow(userId, username, posterName, portraitUrl, imageMd5, remoteUrl);
                        } else {
                            Logger.e("qiniu Upload Fail\n" + info);
                            showToast("图片上传失败");
                            dismissProgressDialog();
                        }
                        Logger.d("qiniu: \n" + key + ",\r\n "
                                + info + ",\r\n " + res);
                    }
                }, new UploadOptions(null, null, false, null, () -> isPosterDestroyed()));
    }

    public void shareToPlatform(String platform) {
        // A fixed platform makes OnekeyShare share straight to it without showing a platform
        // chooser.
        OnekeyShare oks = new OnekeyShare();
        // 指定分享的平台
        oks.setPlatform(platform);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 自定义分享内容
        oks.setShareContentCustomizeCallback(shareCallback);
        // 分享结果回调
        oks.setCallback(new ShareActionListener());
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Every share is image-only; WeChat, Moments and Weibo receive the in-memory bitmap, while
     * Wework and all others, including QQ, receive the saved file path.
     */
    public ShareContentCustomizeCallback shareCallback = new ShareContentCustomizeCallback() {
        @Override
        public void onShare(Platform platform, Platform.ShareParams sp) {
            sp.setShareType(Platform.SHARE_IMAGE);
            if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
                sp.setImageData(posterBitmap);
            } else if (Wework.NAME.equals(platform.getName())) {
                sp.setImagePath(imagePath);
            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                // 新浪微博
                sp.setImageData(posterBitmap);
            } else {
                sp.setImagePath(imagePath);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag first lets an in-flight upload cancel; the snapshot and code bitmaps
        // are recycled, so neither may be drawn after this.
        destroyed = true;
        if (pickedBitmap != null) {
            pickedBitmap = null;
        }
        if (posterBitmap != null) {
            posterBitmap.recycle();
        }
        if (networkBitmap != null) {
            networkBitmap.recycle();
        }
    }

}
