/*
 * Collects a blessing text and a name for a recorded video, then uploads a cover frame and the
 * video with the Qiniu UploadManager. initData has Glide decode a frame of the file at
 * "videoSavePath"; saveCoverBitmap writes it to a JPEG and sets coverFile. submit validates the
 * inputs, then either reuses the cached upload token (head_path, qiniu_token, qiniu_timestamp) or
 * asks the presenter for one, which arrives in onTempToken. Both routes lead to uploadCover, which
 * continues to uploadVideo, which on success passes both keys to presenter.submitVideo. Once the
 * video has uploaded, a later submit goes straight to submitVideo. The cancelled flag set in
 * onDestroy is polled by both uploads.
 */
package com.brametec.planner.ui.home.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityEditVideoBinding;
import com.brametec.planner.databinding.ToolbarNoLineBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.presenter.EditVideoPresenter;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.home.TokenToggleView;
import app.util.MiscUtils;
import com.brametec.planner.util.SpUtil;
import app.util.DateUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class EditVideoActivity extends BaseActivity<TokenToggleView, EditVideoPresenter> implements TokenToggleView {

    public ActivityEditVideoBinding binding;
    // toolbar
    public ConstraintLayout clBack;
    public TextView tvTitle;
    // content
    public EditText etBlessing;
    public ImageView ivCover;
    public EditText etName;
    public TextView tvSubmit;

    // 用户id
    public String userId;
    public String blessing;   // 祝福语
    public String name;   // 名字
    public String videoPath;   // 视频文件路径
    public File videoFile;     // 视频文件
    public File coverFile;     // 封面图片文件
    /**
     * The last path segment of videoPath, appended to the upload path to form videoKey.
     */
    public String videoFileName;   // qiniu 视频上传文件的存储名称
    /**
     * Set in saveCoverBitmap; stays null until the frame has been decoded.
     */
    public String coverFileName;   // qiniu 封面上传文件的存储名称
    public String videoKey;   // qiniu 视频文件 key
    public String coverKey;   // qiniu 封面图片文件 key
    /**
     * Set to true only after a successful video upload, before submitVideo. A retry after a failed
     * submit then skips both uploads and reuses coverKey and videoKey.
     */
    public boolean videoUploaded;  // 视频上传成功标志

    /**
     * volatile so that the upload cancellation checks see the write made in onDestroy.
     */
    public volatile boolean cancelled = false;

    @Override
    public EditVideoPresenter createPresenter() {
        return new EditVideoPresenter(this);
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityEditVideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        ToolbarNoLineBinding toolbar = binding.idToolbar;
        clBack = toolbar.firstLayout;
        tvTitle = toolbar.subtitleView;
        etBlessing = binding.etTime;
        ivCover = binding.ivVideo;
        etName = binding.etName;
        tvSubmit = binding.tvCancel;
        tvTitle.setText("编辑视频");
        clBack.setOnClickListener(this::onBackClick);
        // A stored real name fills the name field and locks it, so submit always sends that name.
        String realName = SpUtil.getString("real_name", "");
        if (!TextUtils.isEmpty(realName)) {
            etName.setText(realName);
            etName.setEnabled(false);
            name = realName;
        }
    }

    @Override
    public void initData() {
        userId = App.getInstance().getPlannerId();
        videoPath = getIntent().getStringExtra("videoSavePath");

        // 读取图片
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(Uri.fromFile(new File(videoPath)));
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                saveCoverBitmap(bitmap);
                ivCover.setImageBitmap(bitmap);
            }
        });

        tvSubmit.setOnClickListener(this::onSubmitClick);
        ivCover.setOnClickListener(this::onCoverClick);

        showSuccessView();
    }

    /**
     * 预览
     *
     * @param v -
     */
    private void onCoverClick(View v) {
        PhotoBrowseActivity.startVideo(this, videoPath, v);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 点击提交 准备开始上传（七牛）
     *
     * @param v -
     */
    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * 点击提交 准备开始上传（七牛）
     */
    public final void submit() {
        blessing = etBlessing.getText().toString().trim();
        if (TextUtils.isEmpty(blessing)) {
            showToast("请填写祝福语");
            return;
        }
        name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            showToast("请录制视频");
            return;
        }
        // A null coverFile means the frame is not saved yet or writing it failed. The check is
        // skipped once the video is uploaded, because coverKey is already set.
        if (!videoUploaded && coverFile == null) {
            showToast("封面图片未就绪");
            return;
        }

        if (videoUploaded) {
            Logger.d("提交失败-重复提交不重新上传视频");
            showProgressWithMessage("", false);
            presenter.submitVideo(userId, blessing, name, coverKey, videoKey);
            return;
        }

        videoFile = new File(videoPath);
        // Takes the text after the last '/': "/a/b/v.mp4" gives "v.mp4". With no '/', lastIndexOf
        // returns -1 and the whole string is kept.
        videoFileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);

        String qiniuToken = SpUtil.getString("qiniu_token", "");
        // The expiry is compared in seconds. A stored "1000" with the clock at 999500 ms gives 999
        // < 1000, so the cached token is reused. The default "0" always fails the test, which
        // forces a token request.
        String timestamp = SpUtil.getString("qiniu_timestamp", "0");
        String headPath = SpUtil.getString("head_path", "");
        if (!TextUtils.isEmpty(qiniuToken) && !TextUtils.isEmpty(headPath)
                && DateUtils.currentMillis() / 1000L < Long.parseLong(timestamp)) {
            uploadCover(headPath, qiniuToken);
        } else {
            presenter.requestTempToken(userId);
        }
    }

    @Override
    public void onTempToken(TempTokenBean bean) {
        // Caches the path, token and expiry so that later submits within the expiry skip the token
        // request.
        SpUtil.putString("head_path", bean.getPath());
        SpUtil.putString("qiniu_token", bean.getToken());
        SpUtil.putString("qiniu_timestamp", bean.getToken_expire());
        uploadCover(bean.getPath(), bean.getToken());
    }

    /**
     * 七牛上传 封面图片
     *
     * @param path  存储路径
     * @param token token
     */
    public void uploadCover(final String path, final String token) {
        // This dialog stays up through both uploads. It is closed by a failed video upload or by
        // setRefreshing.
        showProgressWithMessage("", false);
        // The key is the plain concatenation of path and file name; no separator is inserted.
        coverKey = path + coverFileName;
        // Each upload builds its own UploadManager, with AutoZone choosing the storage region.
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        final UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(coverFile, coverKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    uploadVideo(path, token);
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    Logger.e("图片上传失败");
                    // A failed cover upload still continues to the video upload, and coverKey is
                    // still sent to submitVideo afterwards.
                    uploadVideo(path, token);
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n "
                        + response);
            }
        }, new UploadOptions(null, null, false, null, () -> isCoverUploadCancelled()));
    }

    /**
     * 七牛上传 视频文件
     *
     * @param path  存储路径
     * @param token token
     */
    public void uploadVideo(String path, String token) {
        videoKey = path + videoFileName;
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        final UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(videoFile, videoKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // Set before submitting, so a failed submitVideo followed by another tap on
                    // submit does not upload again.
                    videoUploaded = true;
                    // 上传完成后提交视频信息
                    presenter.submitVideo(userId, blessing, name, coverKey, videoKey);
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("视频上传失败");
                    // The loading dialog is closed here or in setRefreshing; a failed cover
                    // upload does not close it.
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n "
                        + response);
            }
        }, new UploadOptions(null, null, false, null, () -> isVideoUploadCancelled()));
    }

    @Override
    public void setRefreshing(boolean status) {
        // The dialog is closed on every outcome. Only true finishes with RESULT_OK; false leaves
        // the screen open for another submit.
        dismissProgressDialog();
        if (status) {
            //成功
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 获取图片文件，准备上传
     *
     * @param bm bm
     */
    public void saveCoverBitmap(Bitmap bm) {
        // The name is a yyyyMMddHHmmss timestamp followed by 8 random characters, then ".jpg".
        String date = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8);
        coverFileName = date + ".jpg";
        //Android 10不能随意访问sd卡，图片保存目录可以换为应用缓存目录盘
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            coverFile = new File(this.getExternalCacheDir(), coverFileName);
        } else {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wng_planner/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            coverFile = new File(dir, coverFileName);
        }
        // try-with-resources closes the stream even when the compress or flush step throws.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(coverFile))) {
            // Quality is 100. On an IOException coverFile is cleared, so an absent or incomplete
            // file is not uploaded.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            coverFile = null;
        }
    }


    /**
     * 上传取消信号：页面销毁后返回 true 以取消上传
     *
     * @return 是否取消
     */
    private boolean isVideoUploadCancelled() {
        // Returns the same flag as isCoverUploadCancelled, so destroying the screen stops
        // whichever upload is running.
        return cancelled;
    }

    /**
     * 上传取消信号：页面销毁后返回 true 以取消上传
     *
     * @return 是否取消
     */
    private boolean isCoverUploadCancelled() {
        return cancelled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any upload still in progress is abandoned at its next cancellation check.
        cancelled = true;
    }
}
