/*
 * Lets the user create or edit a text post about a selected house, with either up to nine images
 * or one video attached. Picked files are uploaded one at a time to Qiniu storage, and their
 * remote URLs replace the local paths before the presenter submits or modifies the post. An upload
 * token, its folder path and its expiry are cached in shared preferences, and a fresh one is
 * requested only when that cache is empty or expired. In edit mode, the activity compares the new
 * content, images or video with the originals and closes without a request when nothing changed.
 * Flags for mode, source type, upload progress and unsaved edits are shared across all of these
 * callbacks.
 */
package com.brametec.planner.ui.home.activity;

import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAddParseBinding;
import com.brametec.planner.manager.FullyGridLayoutManager;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.bean.ParseDetailBean;
import com.brametec.planner.ui.home.presenter.AddParsePresenter;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.adapter.GridImageUploadAdapter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.image.GlideEngineFactory;
import app.home.LoginTokenView;
import app.util.DateUtils;
import app.util.ImageFileUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the LoginTokenView for AddParsePresenter. Results come back through onTempToken,
 * onLogout and onRefresh, which continue or end the upload-and-submit flow started in
 * onSubmitClick.
 */
public class AddParseActivity extends BaseActivity<LoginTokenView, AddParsePresenter> implements LoginTokenView {

    private ActivityAddParseBinding binding;
    private ConstraintLayout backLayout;
    private TextView subtitleText;
    private EditText contentInput;
    private RecyclerView resultRecycler;
    private GridImageUploadAdapter imageAdapter;
    private List<LocalMedia> mediaList = new ArrayList<>();
    private Button submitButton;
    private TextView imageTab;
    private TextView videoTab;
    private RelativeLayout resultLayout;
    private TextView placeholderText;
    private ImageView videoImage;
    private ImageView coverImage;
    private ImageView playImage;
    private String houseId;
    private String content;
    /**
     * Chooses which attachment is sent: 1 means the image grid and 2 means the single video. Tab
     * clicks change it, and so does loading a post that has a video.
     */
    private int sourceType = 1;
    private Drawable selectedBackground;
    private Drawable unselectedBackground;
    private UploadManager uploadManager;
    private String imagePath;
    private String videoPath;
    private String uploadToken;
    private String uploadKey;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private ParseDetailBean parseDetail;
    /**
     * 0 creates a new post and 1 edits the post passed in as "parse_bean". It picks the presenter
     * call in submitParseData and the result handling in onLogout.
     */
    private int mode = 0;
    private String parseId;
    private List<String> originalImages = new ArrayList<>();
    private String originalContent;
    private String originalVideo;
    /**
     * Holds one remote URL per selected image. It is sized before uploads start and filled in
     * order by uploadImages; it stays empty when a video is sent.
     */
    private String[] imageUrls;
    /**
     * Position in selectedMedia of the image being uploaded. It must be back at 0 before a new
     * upload pass, so every path that ends a pass resets it.
     */
    private int uploadIndex = 0;
    /**
     * Set by any text edit or house change. The back button checks it to decide between an exit
     * prompt and closing at once.
     */
    private Boolean hasChanges = false;
    /**
     * Volatile because the upload cancellation lambdas read it from upload threads. Once onDestroy
     * sets it, any upload still running is asked to cancel.
     */
    private volatile boolean destroyed = false;
    private HouseBean selectedHouse = new HouseBean();

    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text set from code also fires this, which is why loadParseData clears the flag again
            // after filling in the original content.
            hasChanges = true;
        }
    };


    @Override
    public void onLogout() {
        dismissProgressDialog();
        // New posts post event 145 and only finish. Edits first build the updated bean from the
        // sent values, so the caller gets it through setResult(1) and subscribers get it with
        // event 146.
        if (mode == 0) {
            showToast("提交成功！");
            EventBus.getDefault().post(new MessageEvent(145));
        } else {
            showToast("修改成功！");

            Intent intent = new Intent();
            // imageUrls must be non-null here; onSubmitClick always assigns it before any submit.
            parseDetail.setHouses(selectedHouse);
            parseDetail.setContent(content);
            parseDetail.setVideo(videoPath);
            parseDetail.setImages(Arrays.asList(imageUrls));
            intent.putExtra("parse_bean", parseDetail);
            setResult(1, intent);
            EventBus.getDefault().post(new MessageEvent(146, parseDetail));
        }
        finish();
        //图片、视频等文件的二次压缩清理
        if (AndPermission.hasPermissions(App.getAppContext(), Permission.Group.STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        }
        // Re-enables the submit button, which submitParseData disabled to block double submits.
        submitButton.setClickable(true);
    }

    @Override
    public void onTempToken(TempTokenBean data) {
        // Caching path, token and expiry lets later submits skip the token request until the
        // expiry time, which is compared in seconds, has passed.
        SharedPrefsUtils.putString2("image_path", data.getPath());
        SharedPrefsUtils.putString2("qiniu_token", data.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", data.getToken_expire());
        imagePath = data.getPath();
        uploadToken = data.getToken();
        // Continues the upload that was waiting for this token, choosing images or video from the
        // current tab.
        if (sourceType == 1) {
            //上传图片素材
            uploadImages(imagePath, uploadToken);
        } else {
            //上传视频
            uploadVideo(imagePath, uploadToken);
        }
    }

    private boolean checkVideoDuration() {
        // Accepts only values from 1 to 16000 inclusive. For example, 16000 shows the preview and
        // returns true, 16001 shows the limit toast, and 0 or below shows the other toast; on
        // false the caller clears videoPath.
        int length = ImageFileUtils.getVideoDuration(videoPath);
        if (length > 0) {
            if (length <= 16000) {
                //显示视频预览
                showVideoPreview();
                return true;
            } else {
                showToast("上传视频不能超过15秒");
                return false;
            }
        } else {
            showToast("上传视频不能少于0秒");
            return false;
        }
    }

    @Override
    public AddParsePresenter createPresenter() {
        return new AddParsePresenter(this);
    }

    /**
     * Resets the video area to its empty state. Clearing videoPath makes later submits send no
     * video and makes a tap on the preview open the picker again.
     */
    private void clearSelectedImage() {
        coverImage.setImageDrawable(null);
        videoImage.setVisibility(View.VISIBLE);
        placeholderText.setVisibility(View.VISIBLE);
        playImage.setVisibility(View.GONE);
        binding.authorText.setVisibility(View.GONE);
        videoPath = null;
    }

    @Override
    public void initView() {
        backLayout = binding.toolbar.firstLayout;
        subtitleText = binding.toolbar.subtitleView;
        contentInput = binding.linkInput;
        resultRecycler = binding.resultList;
        submitButton = binding.parseButton;
        imageTab = binding.sizeText;
        videoTab = binding.dateText;
        resultLayout = binding.resultLayout;
        placeholderText = binding.titleText;
        videoImage = binding.videoImage;
        coverImage = binding.coverImage;
        playImage = binding.playImage;

        // Every clickable view is routed through one onClick that switches on view id.
        backLayout.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);
        binding.durationText.setOnClickListener(this::onClick);
        imageTab.setOnClickListener(this::onClick);
        videoTab.setOnClickListener(this::onClick);
        coverImage.setOnClickListener(this::onClick);
        binding.authorText.setOnClickListener(this::onClick);
        contentInput.addTextChangedListener(contentWatcher);

        // These two drawables are swapped between the image and video tabs to show which one is
        // selected.
        unselectedBackground = ResUtils.getDrawable(2131231674);
        selectedBackground = ResUtils.getDrawable(2131231657);

        //图片上传列表
        FullyGridLayoutManager mFullyGridLayoutManager = new FullyGridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        resultRecycler.setLayoutManager(mFullyGridLayoutManager);
    }

    @Override
    public void onRefresh() {
        dismissProgressDialog();
        // Ends a pending request without closing the screen, leaving the post editable and the
        // button usable again.
        submitButton.setClickable(true);
    }

    @Override
    public void initData() {
        // loadParseData must run after the extras are read, because it decides edit mode from
        // parseDetail and may create the adapter itself.
        houseId = getIntent().getStringExtra("house_id");
        parseDetail = (ParseDetailBean) getIntent().getSerializableExtra("parse_bean");
        loadParseData();

        // In edit mode loadParseData has already created the adapter with the existing images, so
        // one is only built here for a new post; the limit is 9 items.
        if (imageAdapter == null) {
            imageAdapter = new GridImageUploadAdapter(mediaList, 9);
            resultRecycler.setAdapter(imageAdapter);
        }
        // PREVIEW opens the full-screen viewer at the tapped position, and ADD asks for camera and
        // storage permissions before opening the picker.
        imageAdapter.setListener((position, view) -> {
            if (view == GridImageUploadAdapter.ViewName.PREVIEW) {
                if (!mediaList.isEmpty()) {
                    //预览图片
                    PictureSelector.create(AddParseActivity.this)
                            .themeStyle(2131886886)
                            .isNotPreviewDownload(true)
                            .openExternalPreview(position, mediaList);
                }
            } else if (view == GridImageUploadAdapter.ViewName.ADD) {
                //添加图片
                PermissionUtils.getInstance().requestPermissionGroups(AddParseActivity.this, () -> onImagePermissionGranted(),
                        Permission.Group.CAMERA,
                        Permission.Group.STORAGE);
            }
        });

        // AutoZone lets the SDK pick the upload region for the token instead of a fixed zone.
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        uploadManager = new UploadManager(config);

        showSuccessView();
    }

    private void onImagePermissionGranted() {
        openImagePicker();
    }

    private void showVideoPreview() {
        Uri videoUri = null;
        // Remote URLs are parsed as they are, and local paths are wrapped as file URIs. When
        // videoPath is empty, Glide is given a null model.
        if (!TextUtils.isEmpty(videoPath)) {
            if (videoPath.startsWith("http")) {
                videoUri = Uri.parse(videoPath);
            } else {
                videoUri = Uri.fromFile(new File(videoPath));
            }
        }
        // Loads the video as a bitmap, which gives a still frame for the cover.
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
        request.load(videoUri);
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                coverImage.setImageBitmap(bitmap);
                playImage.setVisibility(View.VISIBLE);
                videoImage.setVisibility(View.GONE);
                placeholderText.setVisibility(View.GONE);
                // Shows the control whose click runs clearSelectedImage.
                binding.authorText.setVisibility(View.VISIBLE);
            }
        });
    }

    public void onSubmitClick() {
        content = contentInput.getText().toString();
        // A house and non-empty text are both required; the first missing one gets a toast and
        // nothing is sent.
        if (TextUtils.isEmpty(houseId)) {
            showToast("请添加解析楼盘");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请添加解析内容");
        } else {
            if (sourceType == 1) {
                //图片来源
                if (!TextUtils.isEmpty(videoPath)) {
                    // In image mode any chosen video is dropped, so only images are sent.
                    clearSelectedImage();
                }
                selectedMedia = imageAdapter.getMedia();
                if (!selectedMedia.isEmpty()) {
                    imageUrls = new String[selectedMedia.size()];
                    imagePath = SharedPrefsUtils.getString2("image_path", "");
                    uploadToken = SharedPrefsUtils.getString2("qiniu_token", "");
                    String tokenExpire = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
                    // A new token is needed when the cached path or token is empty, or when the
                    // stored expiry in seconds is before now. The default "0" always counts as
                    // expired. onTempToken then resumes the upload.
                    if (TextUtils.isEmpty(imagePath)
                            || TextUtils.isEmpty(uploadToken)
                            || Long.parseLong(tokenExpire) < DateUtils.currentMillis() / 1000) {
                        presenter.requestTempToken();
                    } else {
                        uploadImages(imagePath, uploadToken);
                    }
                } else {
                    // With no images, an empty array is submitted so imageUrls is never null.
                    imageUrls = new String[0];
                    submitParseData();
                }
            } else {
                //视频来源
                imageUrls = new String[0];
                // A video that is already a remote URL, such as the original in edit mode, is
                // submitted without uploading.
                if (!TextUtils.isEmpty(videoPath)) {
                    if (videoPath.startsWith("http")) {
                        submitParseData();
                    } else {
                        imagePath = SharedPrefsUtils.getString2("image_path", "");
                        uploadToken = SharedPrefsUtils.getString2("qiniu_token", "");
                        String tokenExpire = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
                        if (TextUtils.isEmpty(imagePath)
                                || TextUtils.isEmpty(uploadToken)
                                || Long.parseLong(tokenExpire) < DateUtils.currentMillis() / 1000) {
                            presenter.requestTempToken();
                        } else {
                            uploadVideo(imagePath, uploadToken);
                        }
                    }
                } else {
                    submitParseData();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1818 is handled as the return from the permission settings screen; the picker only opens
        // if both permission groups are now granted.
        if (1818 == requestCode) {
            //权限设置返回
            if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                openImagePicker();
            }
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            mediaList = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setMedia(mediaList);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //楼盘选择结果返回
            if (data != null) {
                HouseBean houseBean = (HouseBean) data.getSerializableExtra("house");
                // Picking a house counts as an unsaved change for the exit prompt.
                houseId = houseBean.getHouses_id();
                binding.durationText.setText(houseBean.getTitle());
                hasChanges = true;
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            //视频选择结果回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (!images.isEmpty()) {
                LocalMedia media = images.get(0);
                // The playable path is chosen in order: AndroidQToPath, then the compressed path
                // if compressed, then the cropped path if cut, then the real path. uploadImages
                // uses the same order.
                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    videoPath = media.getAndroidQToPath();
                } else {
                    if (media.isCompressed()) {
                        videoPath = media.getCompressPath();
                    } else {
                        if (media.isCut()) {
                            videoPath = media.getCutPath();
                        } else {
                            videoPath = media.getRealPath();
                        }
                    }
                }
                //校验视频时长，合格后显示缩略图
                if (!checkVideoDuration()) {
                    // Set to an empty string instead of null; both count as no video for the
                    // TextUtils.isEmpty checks.
                    videoPath = "";
                }
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.firstLayout) {
            if (hasChanges) {
                // Unsaved changes show a prompt instead of closing.
                showExitPrompt();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.parseButton) {
            onSubmitClick();
        } else if (v.getId() == R.id.durationText) {
            //选择楼盘
            Intent intent = new Intent(this, SelectHouseActivity.class);
            // Starts the house picker with request code 1, which onActivityResult reads to set
            // houseId and the title.
            intent.putExtra("is_parse", "1");
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.textView8) {
            //切换图片解析
            sourceType = 1;
            imageTab.setBackground(selectedBackground);
            videoTab.setBackground(unselectedBackground);
            imageTab.setTextColor(ResUtils.getColor(2131100046));
            videoTab.setTextColor(ResUtils.getColor(2131099989));
            resultRecycler.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.textView9) {
            //切换视频解析
            sourceType = 2;
            imageTab.setBackground(unselectedBackground);
            videoTab.setBackground(selectedBackground);
            imageTab.setTextColor(ResUtils.getColor(2131099989));
            videoTab.setTextColor(ResUtils.getColor(2131100046));
            resultRecycler.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.secondImage) {
            //选择视频,最多只能选择一个视频文件
            if (!TextUtils.isEmpty(videoPath)) {
                // A video already picked is played instead of replaced. Remote URLs go through the
                // app's proxy cache.
                if (videoPath.startsWith("http")) {
                    PhotoBrowseActivity.startVideo(this, App.getProxyCache().getProxyUrl(videoPath), v);
                } else {
                    PhotoBrowseActivity.startVideo(this, videoPath, v);
                }
            } else {
                //添加视频
                PermissionUtils.getInstance().requestPermissionGroups(this, () -> onVideoPermissionGranted(),
                        Permission.Group.CAMERA,
                        Permission.Group.STORAGE);
            }
        } else if (v.getId() == R.id.authorText) {
            clearSelectedImage();
        }
    }

    private void onVideoPermissionGranted() {
        openVideoPicker();
    }

    private boolean isImageCancelled() {
        // Both cancel checks only report whether the activity has been destroyed.
        return destroyed;
    }

    private boolean isVideoCancelled() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key takes the same path as the toolbar back button, so the exit
            // prompt still applies. Returning false skips the default back handling.
            backLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ViewBinding getViewBinding() {
        // The binding must exist before initView runs, because all view fields are read from it.
        binding = ActivityAddParseBinding.inflate(getLayoutInflater());
        return binding;
    }

    protected void loadParseData() {
        //房解析编辑模式
        if (parseDetail != null) {
            subtitleText.setText(2131820947);
            mode = 1;
            // Edit mode: the post keeps its id for modifyParse, and the house field is filled in
            // and locked when a title exists.
            parseId = parseDetail.getParse_id();
            houseId = parseId;
            selectedHouse = parseDetail.getHouses();
            if (selectedHouse != null && !TextUtils.isEmpty(houseId) && !TextUtils.isEmpty(selectedHouse.getTitle())) {
                binding.durationText.setText(selectedHouse.getTitle());
                binding.durationText.setEnabled(false);
            }

            originalContent = parseDetail.getContent();
            contentInput.setText(originalContent);
            contentInput.setSelection(originalContent.length());
            // Filling the input fired the watcher, so the flag is cleared to make the loaded state
            // count as unchanged.
            hasChanges = false;

            originalImages = parseDetail.getImages();
            mediaList.clear();
            for (String image : originalImages) {
                // Each non-empty saved URL becomes a LocalMedia with every path field set to that
                // URL. uploadImages then sees "http" and copies it without uploading again, which
                // keeps the order that submitParseData compares.
                if (!image.isEmpty()) {
                    LocalMedia media = new LocalMedia();
                    media.setCompressed(true);
                    media.setCompressPath(image);
                    media.setPath(image);
                    media.setCutPath(image);
                    media.setAndroidQToPath(image);
                    mediaList.add(media);
                }
            }

            if (imageAdapter != null) {
                imageAdapter.setMedia(mediaList);
            } else {
                imageAdapter = new GridImageUploadAdapter(mediaList, 9);
                resultRecycler.setAdapter(imageAdapter);
            }

            originalVideo = parseDetail.getVideo();
            videoPath = originalVideo;
            // A saved video switches the screen to the video tab, so an edited video post is sent
            // as a video.
            if (!TextUtils.isEmpty(originalVideo)) {
                sourceType = 2;

                imageTab.setBackground(unselectedBackground);
                videoTab.setBackground(selectedBackground);
                imageTab.setTextColor(ResUtils.getColor(2131099989));
                videoTab.setTextColor(ResUtils.getColor(2131100046));
                resultRecycler.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                //显示视频
                showVideoPreview();
            }
        } else {
            subtitleText.setText(2131820605);
        }
    }

    private void openImagePicker() {
        //仅选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngineFactory.getInstance())
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCompress(true)// 是否压缩
                .selectionData(mediaList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openVideoPicker() {
        //仅选择视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngineFactory.getInstance())
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮
                .recordVideoSecond(15)
                .videoMaxSecond(16)
                .isCompress(true)// 是否压缩
                .forResult(2);
    }

    protected void submitParseData() {
        // Disabled until onLogout or onRefresh runs; a path that ends in finish does not re-enable
        // it.
        submitButton.setClickable(false);
        if (mode == 0) {
            //新增模式
            showProgressWithMessage("正在提交...", false);
            presenter.submitParse(houseId, content, imageUrls, videoPath);
        } else {
            //修改模式，如果没有修改内容直接返回，
            boolean noChanged = false;
            // The post counts as unchanged only when the content matches and the active attachment
            // matches. For images, the URLs must match at each index. For example, originals [a,
            // b] against [a, c] give count 1, which is not 2, so the modify request is sent; [b,
            // a] also counts as changed.
            if (originalContent.equals(content)) {
                if (sourceType == 1) {
                    if (originalImages.size() == imageUrls.length) {
                        if (originalImages.size() > 0) {
                            int count = 0;
                            for (int i = 0; i < originalImages.size(); i++) {
                                if (originalImages.get(i).equals(imageUrls[i])) {
                                    count++;
                                }
                            }
                            if (count == originalImages.size()) {
                                noChanged = true;
                            }
                        } else {
                            // No original images and none selected counts as unchanged.
                            noChanged = true;
                        }
                    }
                } else {
                    if (TextUtils.equals(videoPath, originalVideo)) {
                        noChanged = true;
                    }
                }
            }
            if (noChanged) {
                finish();
            } else {
                showProgressWithMessage("", false);
                presenter.modifyParse(parseId, content, imageUrls, videoPath);
            }
        }
    }

    protected void uploadImages(String path, String token) {
        showProgressWithMessage("图片正在上传...", false);
        // Handles the image at uploadIndex only; the next image starts from the completion
        // callback, so uploads run one after another and fill imageUrls in order.
        LocalMedia media = selectedMedia.get(uploadIndex);
        String imagePath;
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            imagePath = media.getAndroidQToPath();
        } else {
            if (media.isCompressed()) {
                imagePath = media.getCompressPath();
            } else {
                if (media.isCut()) {
                    imagePath = media.getCutPath();
                } else {
                    imagePath = media.getRealPath();
                }
            }
        }
        Logger.d("imagePath = " + imagePath);
        // Images that are already remote URLs are stored without uploading, and the method moves
        // on at once. For example, with three items where only the first is remote, index 0 is
        // copied, then 1 and 2 are uploaded, and reaching 3 resets the index and submits.
        if (imagePath.startsWith("http")) {
            imageUrls[uploadIndex++] = imagePath;
            Logger.d("添加成功，第" + uploadIndex + "张");
            if (uploadIndex < selectedMedia.size()) {
                uploadImages(path, token);
            } else {
                uploadIndex = 0;
                submitParseData();
                dismissProgressDialog();
            }
            return;
        }
        File file = new File(imagePath);
        String date = DateUtils.formatNow("yyyyMMddHHmmss");
        // Object name is the 14-digit timestamp plus 8 random characters plus ".jpg", placed under
        // the token's folder path.
        String fileName = date + MiscUtils.randomString(8) + ".jpg";
        uploadKey = path + fileName;
        // uploadKey is a field read back in the callback, so each upload must finish before the
        // next one sets it, which the one-at-a-time order ensures.
        uploadManager.put(file, uploadKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    imageUrls[uploadIndex] = "https://img.assets.example/" + uploadKey;
                    // The adapter entry is rewritten to the remote URL, so if a later image fails
                    // and the user submits again, this one takes the "http" branch instead of
                    // being uploaded twice.
                    LocalMedia media = imageAdapter.getMedia().get(uploadIndex);
                    media.setCompressed(true);
                    media.setCompressPath(imageUrls[uploadIndex]);
                    media.setPath(imageUrls[uploadIndex]);
                    media.setCutPath(imageUrls[uploadIndex]);
                    media.setAndroidQToPath(imageUrls[uploadIndex]);
                    uploadIndex++;
                    Logger.d("楼盘解析图片上传成功，第" + uploadIndex + "张");
                    if (uploadIndex < selectedMedia.size()) {
                        uploadImages(path, token);
                    } else {
                        uploadIndex = 0;
                        submitParseData();
                        dismissProgressDialog();
                    }
                } else {
                    Logger.e("qiniu Upload Fail" + "\n" + info);
                    showToast("图片上传失败");
                    // A failure stops the pass and resets the index; the URLs already stored stay
                    // in the adapter's entries for the next attempt.
                    uploadIndex = 0;
                    dismissProgressDialog();
                }
                Logger.d("qiniu: " + "\n" + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false,
                null, () -> isImageCancelled()));
    }

    protected void uploadVideo(String path, String token) {
        showProgressWithMessage("视频正在上传...", false);
        File file = new File(videoPath);
        // The key keeps the local file name after the last "/". For example, path "p/" and
        // "/sdcard/a.mp4" give "p/a.mp4".
        uploadKey = path + videoPath.substring(videoPath.lastIndexOf("/") + 1);
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        // A new UploadManager is built for each video upload instead of using the field.
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, uploadKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // The remote URL is built from the returned key and replaces the local path
                    // before submitting. If videoPath was cleared during the upload, nothing is
                    // submitted.
                    if (!TextUtils.isEmpty(videoPath)) {
                        videoPath = "https://img.assets.example/" + key;
                        submitParseData();
                    }
                } else {
                    Logger.e("qiniu Upload Fail" + "\n" + info);
                    showToast("视频上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: " + "\n" + key + ",\r\n " + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false,
                null, () -> isVideoCancelled()));
    }
}
