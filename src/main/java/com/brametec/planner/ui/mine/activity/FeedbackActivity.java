/*
 * Collects a feedback report: the user ticks one or more feedback types from a string-array list,
 * writes a description and may attach up to three images from the gallery or camera. On submit,
 * the chosen types become 1-based index numbers. If images are attached, they are uploaded to
 * Qiniu cloud storage one at a time, each successful upload starting the next, and after the last
 * one the keys, text and type numbers go to the presenter. After each image pick, the upload path
 * prefix and token are read from shared preferences. If either is missing or expired, they are
 * requested again through the presenter and arrive back in showTempToken. Destroying the screen
 * sets a flag that the upload SDK polls to cancel an upload in progress.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityFeedbackBinding;
import com.brametec.planner.manager.FullyGridLayoutManager;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.adapter.FeedbackAdapter;
import com.brametec.planner.ui.mine.adapter.GridImageUploadAdapter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.brametec.planner.widget.MyItemDecoration;
import com.brametec.planner.widget.TipView;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import app.image.GlideEngineFactory;
import app.ui.mine.contract.TempTokenView;
import app.ui.presenter.mine.FeedbackPresenter;
import app.util.DateUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity<TempTokenView, FeedbackPresenter> implements TempTokenView {

    /**
     * Assigned in getViewBinding, which must run before initView reads the views from it.
     */
    public ActivityFeedbackBinding binding;
    public TipView tipView;
    public RecyclerView feedbackRecycler;
    public RecyclerView imageRecycler;
    public List<String> feedbackTypes = new ArrayList<>();
    public FeedbackAdapter feedbackAdapter;
    public GridImageUploadAdapter imageAdapter;
    /**
     * Refilled from the adapter on every submit; its order is the order of subTypes.
     */
    public final List<String> selectedTypes = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than reassigned, because this same list is given to the
     * image adapter and passed to the picker as the preselection.
     */
    public final List<LocalMedia> selectedMedia = new ArrayList<>();
    public String content;
    /**
     * One entry per selected type, holding that type's 1-based position in feedbackTypes.
     */
    public int[] subTypes = new int[0];
    /**
     * Prefix put in front of each upload key; comes from preferences after a pick or from
     * showTempToken.
     */
    public String imagePath;
    /**
     * Sized to the number of images; slot i receives the key of image i once its upload succeeds.
     */
    public String[] uploadedUrls;
    public UploadManager uploadManager;
    public String qiniuToken;
    /**
     * Key of the upload in flight, read back by the completion handler.
     */
    public String imageUrl;
    /**
     * Position of the next image to upload; reset to 0 both after the last upload and after a
     * failure, so the next submit starts again from the first image.
     */
    public int uploadIndex = 0;
    /**
     * Volatile so the cancellation check run by the upload SDK sees the write made in onDestroy.
     */
    public volatile boolean destroyed = false;

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void showTempToken(TempTokenBean bean) {
        // Cached so later picks can reuse the token without a new request until the stored expiry,
        // counted in seconds, has passed.
        SharedPrefsUtils.putString2("image_path", bean.getPath());
        SharedPrefsUtils.putString2("qiniu_token", bean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", bean.getToken_expire());
        imagePath = bean.getPath();
        qiniuToken = bean.getToken();
    }

    @Override
    public ViewBinding getViewBinding() {
        // Assigning inside the return sets the field at the same moment the base class receives
        // the binding.
        return binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        tipView = binding.tvViewTip;
        feedbackRecycler = binding.rvTip;
        imageRecycler = binding.rvFeedBack;
        binding.idToolbar.subtitleView.setText(2131821479);
        binding.idToolbar.firstLayout.setOnClickListener(this::onBackClick);
        binding.button.setOnClickListener(this::onSubmitClick);
        feedbackRecycler.setLayoutManager(new LinearLayoutManager(this));
        feedbackRecycler.addItemDecoration(new MyItemDecoration());
        // Three columns, matching the column count given to the image adapter and the picker's
        // limit of three images.
        imageRecycler.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        /*
         * 1.验证参数 类型列表不能为空，描述文字不能为空
         * 2.判断图片是否选择过 选择过则先上传
         * 3.等待七牛返回 如果数组为空则说明选择过程中没有选择过图片，失败一个则取消请求发送错误提示
         * 4.将七牛返回的图片数组 连同文字描述、类型列表等发送到服务器
         * */
        submitFeedback();
    }

    @Override
    public void initData() {
        feedbackTypes = Arrays.asList(ResUtils.getStringArray(R.array.feedback_types));
        feedbackAdapter = new FeedbackAdapter(feedbackTypes);
        feedbackRecycler.setAdapter(feedbackAdapter);
        imageAdapter = new GridImageUploadAdapter(selectedMedia, 3);
        imageRecycler.setAdapter(imageAdapter);
        initImageAdapterListener();
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);
        showSuccessView();
    }

    public final void submitFeedback() {
        // Cleared first so that repeated submits do not pile up earlier selections.
        selectedTypes.clear();
        selectedTypes.addAll(feedbackAdapter.getSelectedItems());
        if (selectedTypes.isEmpty()) {
            tipView.showTip("请选择纠错类型");
            return;
        }
        subTypes = new int[selectedTypes.size()];
        for (int i = 0; i < selectedTypes.size(); i++) {
            // Example: with types [A, B, C] and C and A selected, subTypes becomes [3, 1]; a type
            // missing from the list would give 0.
            subTypes[i] = feedbackTypes.indexOf(selectedTypes.get(i)) + 1;
        }
        // Trimmed, so text made only of whitespace counts as empty.
        content = binding.etFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            tipView.showTip("请填写反馈内容");
            return;
        }
        if (!selectedMedia.isEmpty()) {
            showProgress("图片正在上传...");
            // Filled in order by the upload completion handler, which then calls submitToServer.
            uploadedUrls = new String[selectedMedia.size()];
            // 上传图片
            uploadImage(imagePath, qiniuToken);
        } else {
            // An empty array rather than null, so the log line and the presenter call always get
            // an array.
            uploadedUrls = new String[0];
            submitToServer();
        }
    }

    @Override
    public void setFeedbackResult(boolean success) {
        // Only success is handled; on failure the screen stays open with its input.
        if (success) {
            showToast("反馈成功");
            finish();
        }
    }

    public void initImageAdapterListener() {
        imageAdapter.setListener((position, name) -> onImageItemClick(position, name));
    }

    private void onImageItemClick(int position, GridImageUploadAdapter.ViewName name) {
        // A preview tap opens full-screen preview at the tapped position; the add tile asks for
        // storage and camera permissions and opens the gallery once they are granted.
        if (name == GridImageUploadAdapter.ViewName.PREVIEW) {
            if (!selectedMedia.isEmpty()) {
                // 预览照片
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectedMedia);
            }
        } else if (name == GridImageUploadAdapter.ViewName.ADD) {
            PermissionUtils.getInstance()
                    .requestPermissionGroups(this, this::openGallery, Permission.Group.STORAGE,
                            Permission.Group.CAMERA);
        }
    }

    /**
     * Passing the current picks as selection data shows them preselected and counts them toward
     * the limit of three; the result replaces the whole list.
     */
    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngineFactory.createGlideEngine())
                .maxSelectNum(3)
                .selectionMode(PictureConfig.MULTIPLE)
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
        // After returning from request code 1818, the gallery opens only if both permission groups
        // are now held.
        if (1818 == requestCode &&
                AndPermission.hasPermissions(this, Permission.Group.STORAGE, Permission.Group.CAMERA)) {
            // 已获取照片和相册权限，打开相册
            openGallery();
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            selectedMedia.clear();
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            // 刷新选择的图片并获取云上传参数
            imageAdapter.setMedia(selectedMedia);
            imageAdapter.notifyDataSetChanged();
            // Path and token are reloaded after every pick, so a value cached by an earlier
            // showTempToken call is picked up here.
            imagePath = SharedPrefsUtils.getString2("image_path", "");
            qiniuToken = SharedPrefsUtils.getString2("qiniu_token", "");
            String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
            // 如果地址或者token为空，或者token已过期就重新请求
            if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(qiniuToken) ||
                    Long.parseLong(timestamp) < DateUtils.currentMillis() / 1000) {
                // The answer comes back asynchronously through showTempToken, which sets imagePath
                // and qiniuToken.
                presenter.requestTempToken(App.getInstance().getToken());
            }
        }
    }

    public void submitToServer() {
        Logger.d(selectedTypes.toString() + "\nsubType = " + Arrays.toString(subTypes) + "\ncontent = " + content + "\n" + Arrays.toString(uploadedUrls));
        // The length is counted in chars on the trimmed text; shorter text only shows a toast and
        // nothing is sent.
        if (content.length() >= 5) {
            presenter.submitFeedback(subTypes, content, "", uploadedUrls);
        } else {
            ToastUtils.showShortToast("反馈内容不能少于5个字哦！");
        }
    }

    /**
     * Qiniu start
     **/
    public void uploadImage(String path, String token) {
        // Handles only the image at uploadIndex; the completion handler calls this method again
        // for the next one, so uploads run strictly one after another.
        LocalMedia localMedia = selectedMedia.get(uploadIndex);
        String photoPath;
        // Source file preference: the Android Q copy path first, then the compressed file, then
        // the cropped file, then the real path.
        if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
            photoPath = localMedia.getAndroidQToPath();
        } else if (localMedia.isCompressed()) {
            photoPath = localMedia.getCompressPath();
        } else if (localMedia.isCut()) {
            photoPath = localMedia.getCutPath();
        } else {
            photoPath = localMedia.getRealPath();
        }
        File file = new File(photoPath);
        // The key is the current time as 14 digits, then the result of MiscUtils.randomString(8),
        // then ".jpg", all placed after the path prefix.
        String key = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8);
        key += ".jpg";
        imageUrl = path + key;
        uploadManager.put(file, imageUrl, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Logger.d("qiniu Upload Success");
                            // Post-increment stores into the current slot before advancing. With
                            // two images, the first success fills slot 0 and moves to 1, which
                            // starts the second upload. The second fills slot 1 and moves to 2,
                            // which equals the size, so the feedback is submitted.
                            uploadedUrls[uploadIndex++] = imageUrl;
                            Logger.d("反馈纠错图片上传成功，第" + uploadIndex + "张");
                            if (uploadIndex < selectedMedia.size()) {
                                uploadImage(path, token);
                            } else {
                                uploadIndex = 0;
                                submitToServer();
                                dismissProgressDialog();
                            }
                        } else {
                            Logger.e("qiniu Upload Fail\n" + info);
                            // 失败后下次提交从第一张重新上传
                            uploadIndex = 0;
                            showToast("图片上传失败");
                            dismissProgressDialog();
                        }
                        Logger.d("qiniu: \n" + key + ",\r\n "
                                + info + ",\r\n "
                                + response);
                    }
                }, new UploadOptions(null, null,
                        false, null, () -> isUploadCancelled()));
    }

    // 页面销毁后取消上传
    private boolean isUploadCancelled() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once set, the cancellation signal makes the upload manager stop a pending upload.
        destroyed = true;
    }
    /** Qiniu end **/
}
