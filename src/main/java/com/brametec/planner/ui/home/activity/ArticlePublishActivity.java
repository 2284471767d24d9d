/*
 * Collects a source name and a cover image for an article whose title and content arrive by
 * intent, then publishes through ArticlePublishPresenter. articleParams is the shared state:
 * initData fills original, title and content, onPublishClick adds source, and thumb is added just
 * before each publish call; onRetry resends the same map. A cover that is an http link is sent as
 * is. A local file picked through PictureSelector is uploaded to Qiniu first, with a cached upload
 * token or a fresh one that arrives in onTempToken, and the upload callback then publishes. The
 * presenter's outcome comes back through setEnabled, which opens a success screen whose result
 * onPickResult handles.
 */
package com.brametec.planner.ui.home.activity;

import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.brametec.planner.databinding.ActivityArticlePublishBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.presenter.ArticlePublishPresenter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.ui.mine.wallet.activity.WithdrawSuccessActivity;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.image.GlideEngineFactory;
import app.image.ImageLoader;
import app.home.SwitchView;
import app.util.KeyboardUtils;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import app.util.DensityUtil2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发表文章
 */
public class ArticlePublishActivity extends BaseActivity<SwitchView, ArticlePublishPresenter> implements SwitchView {
    /**
     * Read by the upload's cancellation check, which may run off the main thread, hence volatile.
     */
    public volatile boolean destroyed = false;
    /**
     * 8dp converted to pixels once, used as the popup's vertical offset from the bottom.
     */
    public int popupMarginPx = DensityUtil2.dp2px(8f);
    public ImageView coverImage;
    /**
     * Either an http link from the intent or a local path from the picker. Once it is set, tapping
     * the image no longer opens the picker; only coverHint does.
     */
    public String thumbPath;
    public Map<String, String> articleParams = new HashMap<>();
    public Button publishButton;
    public PopupWindow pickerPopup;
    public EditText sourceInput;
    public TextView coverHint;
    public String source;
    public ConstraintLayout toolbarLayout;
    public TextView titleView;
    public int enterType;
    public String title;
    public String content;
    public ActivityArticlePublishBinding binding;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Holds the key built for the current upload, replaced by the key the upload reports.
     */
    public String uploadKey;

    @Override
    public void initView() {
        ToolbarNoLineBinding toolbarBinding = binding.toolbar;
        toolbarLayout = toolbarBinding.firstLayout;
        titleView = toolbarBinding.subtitleView;
        coverImage = binding.image;
        sourceInput = binding.input;
        publishButton = binding.publishButton;
        coverHint = binding.label;

        // Any non-empty value picks the repost title; the forward screen sends "1".
        String articleType = getIntent().getStringExtra("ArticleType");
        if (!TextUtils.isEmpty(articleType)){
            titleView.setText("文章转载");
        }else {
            titleView.setText("写文章");
        }
    }

    @Override
    public void initData() {
        enterType = getIntent().getIntExtra("enter_type", 0);
        // A missing extra gives 0, stored as the string "0".
        int original = getIntent().getIntExtra("original", 0);
        articleParams.put("original", original + "");
        title = getIntent().getStringExtra("ArticleTitle");
        // Title and content may be null when the extras are absent; HashMap accepts null values.
        articleParams.put("title", title);
        content = getIntent().getStringExtra("ArticleContent");
        articleParams.put("content", content);
        thumbPath = getIntent().getStringExtra("ArticleThumb");
        // The hint label is shown only when a cover exists, since it is then the way to replace
        // the cover.
        if (!TextUtils.isEmpty(thumbPath)) {
            ImageLoader.load(this, thumbPath, coverImage);
            coverHint.setVisibility(View.VISIBLE);
        }

        source = getIntent().getStringExtra("ArticleSource");
        if (!TextUtils.isEmpty(source)) {
            sourceInput.setText(source);
        }

        toolbarLayout.setOnClickListener(this::onBackClick);
        publishButton.setOnClickListener(this::onPublishClick);
        coverImage.setOnClickListener(this::onCoverClick);
        coverHint.setOnClickListener(this::onCoverHintClick);
        // The Activity Result API requires registration before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult);
        showSuccessView();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPublishClick(View v) {
        source = sourceInput.getText().toString();
        // Length counts UTF-16 units: "A" (1) is rejected, a 10-character name is accepted, an
        // 11-character one is rejected.
        if (TextUtils.isEmpty(source) || source.length() < 2 || source.length() > 10) {
            showToast("文章来源在2-10个字之间");
            return;
        }
        if (TextUtils.isEmpty(thumbPath)) {
            showToast("请上传封面图");
            return;
        }
        showProgressWithMessage("", false);


        articleParams.put("source", source);

        // Matches both http and https links, which skip the upload.
        if (thumbPath.startsWith("http")) {
            articleParams.put("thumb", thumbPath);
            presenter.publishArticle(articleParams);
        } else {
            // head_path is the key prefix from the last token response; the three values are
            // written together in onTempToken.
            String token = SharedPrefsUtils.getString2("qiniu_token", "");
            String qiniuTimestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
            String imagePath = SharedPrefsUtils.getString2("head_path", "");

            // 缓存的七牛token未过期时直接上传，否则重新获取
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(imagePath)
                    && DateUtils.currentMillis() / 1000L < Long.parseLong(qiniuTimestamp)) {
                uploadCover(imagePath, token);
            } else {
                // onTempToken stores the new token and starts the upload.
                presenter.requestTempToken();
            }
        }
    }

    private void onCoverClick(View v) {
        if (TextUtils.isEmpty(thumbPath)) {
            showPickerPopup();
        }
    }

    private void onCoverHintClick(View v) {
        showPickerPopup();
    }

    /**
     * Receives the result of the success screen launched in setEnabled; with RESULT_OK and
     * enterType 0 it moves on to MyArticleActivity.
     */
    private void onPickResult(ActivityResult result) {
        Logger.d("getResultCode : " + result.getResultCode());
        if (result.getResultCode() == RESULT_OK) {
            if (enterType == 0) {
                startActivity(new Intent(ArticlePublishActivity.this, MyArticleActivity.class));
                finish();
            }
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityArticlePublishBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public ArticlePublishPresenter createPresenter() {
        return new ArticlePublishPresenter(this);
    }


    /**
     * The popup is built once on first use and reused later. The keyboard is hidden first, and the
     * window is dimmed to 0.8 while the popup shows and restored on dismiss.
     */
    public void showPickerPopup() {
        KeyboardUtils.hideKeyboard(this);
        if (null == pickerPopup) {
            final View popupView = View.inflate(App.getAppContext(), R.layout.layout_popup_menu, null);
            TextView cameraItem = popupView.findViewById(R.id.popup_menu_item1);
            TextView albumItem = popupView.findViewById(R.id.popup_menu_item2);
            TextView cancelItem = popupView.findViewById(R.id.popup_menu_item7);
            cameraItem.setText("拍摄");
            cameraItem.setTextColor(ResUtils.getColor(R.color.tv_black));
            albumItem.setText("从手机相册选择");
            albumItem.setTextColor(ResUtils.getColor(R.color.tv_black));
            cancelItem.setTextColor(ResUtils.getColor(R.color.tv_black));
            cameraItem.setOnClickListener(this::onCameraClick);
            albumItem.setOnClickListener(this::onAlbumClick);
            cancelItem.setOnClickListener(this::onCancelClick);

            pickerPopup = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            pickerPopup.setAnimationStyle(com.hyphenate.easeui.R.style.AnimBottom);
            // A background drawable lets touches outside the window dismiss the PopupWindow.
            pickerPopup.setBackgroundDrawable(new ColorDrawable());
            pickerPopup.setOutsideTouchable(true);
            pickerPopup.setOnDismissListener(this::restoreWindowAlpha);
        }
        // 显示PopWindow窗口
        pickerPopup.showAtLocation(titleView, Gravity.BOTTOM, 0, popupMarginPx);
        setWindowAlpha(0.8f);
    }

    private void onCameraClick(View v) {
        // The picker is opened before the popup is dismissed; both happen in the same click.
        openPicker(true);
        pickerPopup.dismiss();
    }

    private void onAlbumClick(View v) {
        openPicker(false);
        pickerPopup.dismiss();
    }

    private void onCancelClick(View v) {
        pickerPopup.dismiss();
    }


    @Override
    public void onTempToken(TempTokenBean response) {
        SharedPrefsUtils.putString2("head_path", response.getPath());
        SharedPrefsUtils.putString2("qiniu_token", response.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", response.getToken_expire());

        uploadCover(response.getPath(), response.getToken());
    }

    @Override
    public void setEnabled(boolean b) {
        dismissProgressDialog();
        if (b) {
            showToast("发布成功！");
            App.getInstance().finishActivity(ArticleWriteActivity.class);
            resultLauncher.launch(new Intent(this, WithdrawSuccessActivity.class).putExtra("enter_type", 1));
            if (1 == enterType) {
                EventBus.getDefault().post(new MessageEvent(145));
                finish();
            }
        }
    }

    private void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    private void loadCover() {
        ImageLoader.load(this, thumbPath, coverImage);
    }

    /**
     * Passed to UploadOptions as the cancellation check.
     */
    private boolean isDestroyedFlag() {
        return destroyed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_REQUEST, the code openPicker uses, is handled.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode != RESULT_OK) {
                    return;
                }

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (null != selectList && !selectList.isEmpty()) {
                    LocalMedia selectImage = selectList.get(0);
                    // Path priority is the Android Q copy, then compressed, then cropped, then the
                    // real path; a cropped and compressed image uses the compressed file.
                    if (!TextUtils.isEmpty(selectImage.getAndroidQToPath())) {
                        thumbPath = selectImage.getAndroidQToPath();
                    } else if (selectImage.isCompressed()) {
                        thumbPath = selectImage.getCompressPath();
                    } else if (selectImage.isCut()) {
                        thumbPath = selectImage.getCutPath();
                    } else {
                        thumbPath = selectImage.getRealPath();
                    }
                    runOnUiThread(() -> loadCover());
                    coverHint.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on the upload's cancellation check returns true.
        destroyed = true;
    }

    /**
     * Single image only, with free-style crop and compression enabled; the result comes back to
     * onActivityResult under CHOOSE_REQUEST.
     */
    public final void openPicker(boolean useCamera) {
        PictureSelectionModel model = useCamera ?
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage()) :
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage());

        model.imageEngine(GlideEngineFactory.create())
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

    public void uploadCover(String publicPath, String qiniuToken) {
        // The file comes from thumbPath, so this must only run for a local cover; publicPath is
        // only the key prefix.
        File file = new File(thumbPath);
        // Key is prefix, 14-digit timestamp, 8 random characters and ".jpg"; prefix "p/" gives
        // "p/" followed by 26 characters and the extension.
        uploadKey = publicPath + DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";

        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, uploadKey, qiniuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the key reported by the server becomes the thumb value and
                        // the article is published; on failure the dialog is closed and nothing is
                        // published.
                        if (info.isOK()) {
                            Logger.d("qiniu Upload Success");
                            uploadKey = key;
                            articleParams.put("thumb", key);
                            presenter.publishArticle(articleParams);
                        } else {
                            Logger.e(("qiniu Upload Fail\n" + info));
                            showToast("上传图片失败");
                            dismissProgressDialog();
                        }
                        Logger.d("qiniu: \n" + key + ",\r\n "
                                + info + ",\r\n " + res);
                    }
                }, new UploadOptions(
                        null,
                        null,
                        false,
                        null,
                        // 页面销毁后取消上传
                        this::isDestroyedFlag
                )
        );
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Resends the current map; thumb is present only if an earlier publish step set it.
        presenter.publishArticle(articleParams);
    }
}
