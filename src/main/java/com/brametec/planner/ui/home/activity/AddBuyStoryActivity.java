/*
 * Provides a form screen for adding a new purchase story or editing an existing one: contact,
 * purchase date, house, text and either up to nine images or one video. When a detail bean arrives
 * in the intent, initData fills the form through fillFormFromDetail and switches to edit mode. On
 * submit, submit validates the fields, gets an upload token from shared preferences or the
 * presenter, then uploads the media to Qiniu one file at a time. After that, submitStory sends an
 * add or update request. The presenter reports back through onTempToken with a fresh token,
 * onLogout on success and onRefresh to re-enable the button; the shared fields uploadType,
 * uploadIndex and imageUrls carry state across these asynchronous steps.
 */
package com.brametec.planner.ui.home.activity;

import com.orhanobut.logger.Logger;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.brametec.planner.databinding.ActivityAddBuyStoryBinding;
import app.image.GlideEngineFactory;
import com.brametec.planner.manager.FullyGridLayoutManager;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.home.bean.BuyStoryDetailBean;
import com.brametec.planner.ui.home.bean.HouseBean;
import com.brametec.planner.ui.home.presenter.AddBuyStoryPresenter;
import app.home.TokenRefreshView;
import com.brametec.planner.ui.house.activity.PhotoBrowseActivity;
import com.brametec.planner.ui.mine.adapter.GridImageUploadAdapter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import app.util.DateUtils;
import app.util.ImageFileUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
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
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description : 编辑购买故事
 */
public class AddBuyStoryActivity extends BaseActivity<TokenRefreshView, AddBuyStoryPresenter> implements TokenRefreshView {

    /**
     * Images currently shown in the grid; it is replaced by picker results and is also the list
     * the upload loop walks by index.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Remote URLs gathered for submission, sized to selectedMedia before uploading and filled slot
     * by slot; it is empty when no images are sent or when a video is sent.
     */
    private String[] imageUrls;
    private String videoPath;
    /**
     * 1 sends images and 2 sends a video; it decides which upload onTempToken resumes and which
     * branch submit and submitStory take.
     */
    private int uploadType = 1;
    private String userId;
    private String contact;
    private String date;
    private String housesId;
    private String remark;
    private String content;
    /**
     * 0 adds a new story and 1 edits one; fillFormFromDetail sets it to 1 when a detail bean is
     * present.
     */
    private int mode = 0;
    private BuyStoryDetailBean buyStoryDetail;
    private String taleId;
    private String originalContact;
    private String originalDate;
    private String originalHousesId;
    private String originalRemark;
    private String originalContent;
    /**
     * The original* fields hold the values loaded in edit mode, so submitStory can skip the update
     * request when nothing differs.
     */
    private List<String> originalImages;
    private String originalVideoPath;
    private HouseBean house = new HouseBean();
    private DatePickerDialog datePicker;
    private String uploadKey;
    private UploadManager uploadManager;
    /**
     * Index of the image being uploaded, shared between recursive uploadImages calls and their
     * async callbacks; it is reset to 0 on completion or failure.
     */
    private int uploadIndex = 0;
    /**
     * Starts true, so leaving through the toolbar always prompts unless something sets it to
     * false; the content text watcher also sets it to true.
     */
    private Boolean hasChanges = true;// 是否修改过了

    private ActivityAddBuyStoryBinding binding;
    private ConstraintLayout rootLayout;
    private TextView titleText;
    private EditText contactEdit;
    private TextView dateText;
    private TextView houseText;
    private EditText contentEdit;
    private TextView imageTab;
    private TextView videoTab;
    private RecyclerView imageRecycler;
    private RelativeLayout videoLayout;
    private TextView videoDeleteView;
    private ImageView videoAddIcon;
    private TextView videoAddHint;
    private ImageView videoThumb;
    private ImageView videoPlayIcon;
    private Button submitButton;

    private String imagePath;
    private String uploadToken;
    private Drawable selectedTabDrawable;
    private Drawable unselectedTabDrawable;
    private GridImageUploadAdapter imageAdapter;

    private void chooseImages() {
        openImagePicker();
    }

    /**
     * Grid callbacks: a preview tap opens the selected images at that position, and the add cell
     * first asks for camera and storage permissions, then opens the picker.
     */
    private GridImageUploadAdapter.OnUploadActionListener onImageActionListener = new GridImageUploadAdapter.OnUploadActionListener() {
        @Override
        public void onViewAction(int position, GridImageUploadAdapter.ViewName viewName) {
            if (viewName == GridImageUploadAdapter.ViewName.PREVIEW) {
                if (!selectedMedia.isEmpty()) {
                    PictureSelector.create(AddBuyStoryActivity.this)
                            .themeStyle(2131886886)
                            .openExternalPreview(position, selectedMedia);
                }
            } else if (viewName == GridImageUploadAdapter.ViewName.ADD) {
                PermissionUtils.getInstance().requestPermissionGroups(AddBuyStoryActivity.this, () -> {
                    chooseImages();
                }, Permission.Group.CAMERA, Permission.Group.STORAGE);
            }
        }
    };

    private void chooseVideo() {
        openVideoPicker();
    }

    /**
     * Both cancellation checks read the destroyed flag, so Qiniu uploads stop once the activity is
     * destroyed.
     */
    private boolean isCancelledForVideo() {
        return destroyed;
    }

    private boolean isCancelledForImages() {
        return destroyed;
    }

    /**
     * Called by the presenter after a successful submission. In edit mode it copies the submitted
     * values into the detail bean and returns them both as the result extra and as an EventBus
     * event with code 147.
     */
    @Override
    public void onLogout() {
        Intent intent = new Intent();
        if (mode == 0) {
            showToast("提交成功");
        } else {
            showToast("修改成功");
            house.setTitle(houseText.getText().toString());
            house.setHouses_id(housesId);
            buyStoryDetail.setHouses(house);
            buyStoryDetail.setContact(contact);
            buyStoryDetail.setContent(content);
            // imageUrls holds the URLs built during submit; the list is empty when the story was
            // submitted with a video.
            buyStoryDetail.setImages(Arrays.asList(imageUrls));
            buyStoryDetail.setVideo(videoPath);
            intent.putExtra("buy_story_bean", buyStoryDetail);
            // 更新购买故事详情列表
            MessageEvent messageEvent = new MessageEvent(147, buyStoryDetail);
            EventBus.getDefault().post(messageEvent);
        }
        // The result is set before finish so that the caller receives code 1 and the extra.
        setResult(1, intent);
        finish();
        // 删除缓存图片
        if (AndPermission.hasPermissions(App.getContext(), Permission.Group.STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        }
    }

    /**
     * Receives a new upload token, caches the path, token and expiry for later submits, then
     * resumes whichever upload uploadType selects.
     */
    @Override
    public void onTempToken(TempTokenBean tokenBean) {
        SharedPrefsUtils.putString2("image_path", tokenBean.getPath());
        SharedPrefsUtils.putString2("qiniu_token", tokenBean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", tokenBean.getToken_expire());

        imagePath = tokenBean.getPath();
        uploadToken = tokenBean.getToken();
        if (uploadType == 1) {
            uploadImages(imagePath, uploadToken);
        } else {
            uploadVideo(imagePath, uploadToken);
        }
    }

    /**
     * 检测视频长度
     */
    private boolean checkVideoDuration() {
        int duration = ImageFileUtils.getVideoDuration(videoPath);
        if (duration > 0) {
            if (duration <= 16 * 1000) {
                loadVideoThumbnail();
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

    @NonNull
    @Override
    public AddBuyStoryPresenter createPresenter() {
        return new AddBuyStoryPresenter(this);
    }

    /**
     * Restores the empty video placeholder and nulls videoPath, so submit treats the story as
     * having no video.
     */
    private void clearVideo() {
        videoThumb.setImageDrawable(null);
        videoAddIcon.setVisibility(View.VISIBLE);
        videoAddHint.setVisibility(View.VISIBLE);
        videoPlayIcon.setVisibility(View.GONE);
        videoDeleteView.setVisibility(View.GONE);
        videoPath = null;
    }

    @Override
    public void initView() {
        rootLayout = binding.toolbar.firstLayout;
        titleText = binding.toolbar.subtitleView;
        contactEdit = binding.editText;
        dateText = binding.textView;
        houseText = binding.textView10;
        contentEdit = binding.editText2;
        imageTab = binding.textView11;
        videoTab = binding.textView7;
        imageRecycler = binding.recyclerView;
        videoLayout = binding.relativeLayout18;
        videoDeleteView = binding.textView8;
        videoAddIcon = binding.imageView2;
        videoAddHint = binding.textView9;
        videoThumb = binding.imageView;
        videoPlayIcon = binding.imageView3;
        submitButton = binding.button;

        // rootLayout is also clicked programmatically by onKeyDown, so the back key takes the same
        // exit path.
        rootLayout.setOnClickListener(this::onClick);
        submitButton.setOnClickListener(this::onClick);
        dateText.setOnClickListener(this::onClick);
        houseText.setOnClickListener(this::onClick);
        imageTab.setOnClickListener(this::onClick);
        videoTab.setOnClickListener(this::onClick);
        videoThumb.setOnClickListener(this::onClick);
        videoDeleteView.setOnClickListener(this::onClick);
        // 故事内容是否被编辑过了
        contentEdit.addTextChangedListener(formTextWatcher);

        selectedTabDrawable = ResUtils.getDrawable(2131231674);
        unselectedTabDrawable = ResUtils.getDrawable(2131231657);
        // Three-column vertical grid for the image thumbnails.
        imageRecycler.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public void onRefresh() {
        dismissProgressDialog();
        submitButton.setClickable(true);
    }

    @Override
    public void initData() {
        // The app token is what gets passed to the presenter as the user id.
        userId = App.getInstance().getToken();
        buyStoryDetail = (BuyStoryDetailBean) getIntent().getSerializableExtra("buy_story_bean");
        // Runs before the adapter below exists, so fillFormFromDetail creates its own adapter. The
        // lines below then install a new one over the same selectedMedia list and attach the
        // listener.
        fillFormFromDetail();

        imageAdapter = new GridImageUploadAdapter(selectedMedia, 9);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setListener(onImageActionListener);

        // AutoZone lets the Qiniu SDK pick the upload region; this manager serves image uploads.
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        uploadManager = new UploadManager(config);

        showSuccessView();
    }

    /**
     * 展示视频封面
     */
    private void loadVideoThumbnail() {
        Uri videoUri = null;
        if (!TextUtils.isEmpty(videoPath)) {
            if (videoPath.startsWith("http")) {
                videoUri = Uri.parse(videoPath);
            } else {
                videoUri = Uri.fromFile(new File(videoPath));
            }
        }

        // When videoPath is empty, the URI stays null and no frame is delivered, so the
        // placeholder stays.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(videoUri);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                videoThumb.setImageBitmap(resource);
                videoPlayIcon.setVisibility(View.VISIBLE);
                videoAddIcon.setVisibility(View.GONE);
                videoAddHint.setVisibility(View.GONE);
                videoDeleteView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1818 is the return from the permission settings screen; the image picker reopens
        // only if camera and storage are now both granted.
        if (1818 == requestCode) {
            // 授权管理跳转回调
            if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                openImagePicker();
            }
        }

        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                // House selection result (request 0): shows the title and stores the id that
                // submit requires.
                HouseBean selectedHouse = (HouseBean) data.getSerializableExtra("house");
                houseText.setText(selectedHouse.getTitle());
                housesId = selectedHouse.getHouses_id();
            } else {
                Logger.e("选择楼盘回调，data is null");
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setMedia(selectedMedia);
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // 视频选择结果回调
            List<LocalMedia> videos = PictureSelector.obtainMultipleResult(data);
            if (!videos.isEmpty()) {
                // Only the first video is used. Its path is chosen in this order: Android Q copy,
                // then compressed, then cropped, then real path.
                LocalMedia video = videos.get(0);
                if (!TextUtils.isEmpty(video.getAndroidQToPath())) {
                    videoPath = video.getAndroidQToPath();
                } else {
                    videoPath = video.isCompressed() ? video.getCompressPath() : (video.isCut() ? video.getCutPath() : video.getRealPath());
                }
                // A rejected clip leaves videoPath empty, so submit sends the story without a
                // video.
                if (!checkVideoDuration()) {
                    videoPath = "";
                }
            }
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // Branches match the ids of the clicked views. This one handles the toolbar area: it asks
        // before leaving when hasChanges is set, and otherwise finishes.
        if (id == R.id.firstLayout) {
            if (hasChanges) {
                showExitPrompt();
            } else {
                finish();
            }
        } else if (id == R.id.parseButton) {// 表单输入完整性检测
            submit();
        } else if (id == R.id.textView_07a0) { // 选择购买日期
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // The dialog is built once and reused, with its maximum date set to now so a future
            // purchase date cannot be picked.
            if (datePicker == null) {
                datePicker = new DatePickerDialog(this, 2131886357, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        // DatePicker months start at 0, so 1 is added. Month index 2 and day 7
                        // give a string ending in -3-7, with no zero padding.
                        date = year + "-" + (month + 1) + "-" + day;
                        dateText.setText(date);
                    }
                }, year, month, day);
                // 设置日期最大为当前日期
                datePicker.getDatePicker().setMaxDate(DateUtils.currentMillis());
            }
            datePicker.show();
        } else if (id == R.id.textView10_07a1) { // 选择购买楼盘
            Intent intent = new Intent(this, SelectHouseActivity.class);
            startActivityForResult(intent, 0);
        } else if (id == R.id.textView11_07a5) {
            // Selects image mode: it shows the grid and hides the video area, and swaps the two
            // tab backgrounds and text colours.
            uploadType = 1;
            imageTab.setBackground(unselectedTabDrawable);
            videoTab.setBackground(selectedTabDrawable);
            imageTab.setTextColor(ResUtils.getColor(2131100046));
            videoTab.setTextColor(ResUtils.getColor(2131099989));

            imageRecycler.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
        } else if (id == R.id.authorText) {
            // Selects video mode: it hides the grid and shows the video area. The styling mirrors
            // the branch above and matches what fillFormFromDetail applies for a stored video.
            uploadType = 2;
            imageTab.setBackground(selectedTabDrawable);
            videoTab.setBackground(unselectedTabDrawable);
            imageTab.setTextColor(ResUtils.getColor(2131099989));
            videoTab.setTextColor(ResUtils.getColor(2131100046));

            imageRecycler.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_video) { // 视频上传
            // With a video present, tapping the thumbnail plays it, and remote URLs are routed
            // through the app's proxy cache URL. With no video, tapping requests camera and
            // storage permissions and then opens the video picker.
            if (!TextUtils.isEmpty(videoPath)) {
                // 播放视频
                if (videoPath.startsWith("http")) {
                    // 播放缓存视频
                    String cachePlayUrl = App.getProxyCache().getProxyUrl(videoPath);
                    PhotoBrowseActivity.startVideo(this, cachePlayUrl, view);
                } else {
                    PhotoBrowseActivity.startVideo(this, videoPath, view);
                }
            } else {
                PermissionUtils.getInstance().requestPermissionGroups(AddBuyStoryActivity.this, () -> {
                    chooseVideo();
                }, Permission.Group.CAMERA, Permission.Group.STORAGE);
            }
        } else if (id == R.id.textView8) {
            clearVideo();
        }
    }

    /**
     * Set in onDestroy and polled by the upload cancellation lambdas; volatile makes the write
     * visible to whichever thread runs those checks.
     */
    private volatile boolean destroyed = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * 返回键按左上角返回处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Redirects back to the toolbar click handler instead of the default back handling, so the
        // unsaved-changes prompt still applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            rootLayout.performClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks contact, house and content in that order and stops at the first empty one with a
     * toast. It then takes the image or video path according to uploadType. Uploads reuse a cached
     * token until its stored expiry, in seconds, falls before the current time; otherwise a new
     * one is requested and onTempToken resumes the upload.
     */
    public void submit() {
        contact = contactEdit.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            showToast("请填写购房人");
            return;
        }

        if (TextUtils.isEmpty(housesId)) {
            showToast("请选择购买楼盘");
            return;
        }

        content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请添加故事内容");
            return;
        }

        if (uploadType == 1) {
            // 上传图片
            if (!TextUtils.isEmpty(videoPath)) {
                // 清除获取到的视频路径
                clearVideo();
            }

            if (selectedMedia == null || selectedMedia.isEmpty()) {
                // With no images, an empty array is submitted straight away without any upload.
                imageUrls = new String[0];
                submitStory();
            } else {
                imageUrls = new String[selectedMedia.size()];
                imagePath = SharedPrefsUtils.getString2("image_path", "");
                uploadToken = SharedPrefsUtils.getString2("qiniu_token", "");
                String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
                // The expiry is compared in seconds. A stored value of 1000 against a current time
                // of 1001000 ms (1001 s) is expired, so a new token is requested.
                if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(uploadToken)
                        || (Long.parseLong(timestamp) < DateUtils.currentMillis() / 1000)) {
                    // 获取上传凭证
                    presenter.requestTempToken(userId);
                } else {
                    uploadImages(imagePath, uploadToken);
                }
            }
        } else {
            // 上传视频
            imageUrls = new String[0];
            if (!TextUtils.isEmpty(videoPath)) {
                // A video that is already remote (from the loaded story) needs no upload and is
                // submitted as is.
                if (videoPath.startsWith("http")) {
                    submitStory();
                } else {
                    imagePath = SharedPrefsUtils.getString2("image_path", "");
                    uploadToken = SharedPrefsUtils.getString2("qiniu_token", "");
                    String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
                    if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(uploadToken)
                            || (Long.parseLong(timestamp) < DateUtils.currentMillis() / 1000)) {
                        // 获取上传凭证
                        presenter.requestTempToken(userId);
                    } else {
                        uploadVideo(imagePath, uploadToken);
                    }
                }
            } else {
                // Video mode with no video selected still submits the text fields, with no media.
                submitStory();
            }
        }
    }

    private TextWatcher formTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the content field has this watcher; edits to the contact field do not touch the
            // flag.
            hasChanges = true;
        }
    };

    /**
     * 加载购买故事详情并填充表单
     */
    public void fillFormFromDetail() {
        // Edit mode: it copies the story into the form and into the original* fields that
        // submitStory compares against. A story without a detail bean keeps mode 0 and only gets
        // the add title.
        if (buyStoryDetail != null) {
            titleText.setText(2131820808);
            mode = 1;
            taleId = buyStoryDetail.getTale_id();
            originalContact = buyStoryDetail.getContact();
            originalContent = buyStoryDetail.getContent();
            contactEdit.setText(originalContact);
            // Places the cursor after the loaded contact name.
            contactEdit.setSelection(originalContact.length());
            // 设置买房楼盘
            house = buyStoryDetail.getHouses();
            // The house is only shown and locked when it has both a title and an id; otherwise
            // housesId stays unset and submit will ask for a house.
            if (house != null && !TextUtils.isEmpty(house.getTitle()) && !TextUtils.isEmpty(house.getHouses_id())) {
                housesId = originalHousesId = house.getHouses_id();
                houseText.setText(house.getTitle());
                houseText.setEnabled(false);
            }

            // 展示故事描述
            contentEdit.setText(originalContent);

            // 展示故事图片
            originalImages = buyStoryDetail.getImages();
            // A story with no images but with a video opens in video mode. The thumbnail is loaded
            // from the stored remote URL.
            if (originalImages == null || originalImages.isEmpty()) {
                if (buyStoryDetail.getVideo() != null && !TextUtils.isEmpty(buyStoryDetail.getVideo())) {
                    videoPath = buyStoryDetail.getVideo();
                    videoPath = originalVideoPath = buyStoryDetail.getVideo();
                    uploadType = 2;
                    imageTab.setBackground(selectedTabDrawable);
                    videoTab.setBackground(unselectedTabDrawable);
                    imageTab.setTextColor(ResUtils.getColor(2131099989));
                    videoTab.setTextColor(ResUtils.getColor(2131100046));

                    imageRecycler.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                    loadVideoThumbnail();
                }
            } else {
                selectedMedia.clear();
                // Each stored URL is placed in every path field of a LocalMedia. Whichever field
                // uploadImages reads, it gets the http URL and copies it instead of uploading it
                // again. Empty entries are skipped.
                for (String image : originalImages) {
                    if (!image.isEmpty()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressed(true);
                        localMedia.setCompressPath(image);
                        localMedia.setPath(image);
                        localMedia.setCutPath(image);
                        localMedia.setAndroidQToPath(image);
                        selectedMedia.add(localMedia);
                    }
                }
            }

            if (imageAdapter != null) {
                imageAdapter.setMedia(selectedMedia);
            } else {
                imageAdapter = new GridImageUploadAdapter(selectedMedia, 9);
                imageRecycler.setAdapter(imageAdapter);
            }
        } else {
            titleText.setText(2131820603);
        }

    }

    /**
     * Multi-select, up to nine images, with camera, free-style crop and compression; the current
     * selection is preselected. The result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void openImagePicker() {
        // 选择图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngineFactory.createEngine())
                .imageEngine(GlideEngineFactory.createEngine())
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCompress(true)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Single video from the gallery or the camera (recording capped at 15 seconds), delivered with
     * request code 2.
     */
    private void openVideoPicker() {
        // 选择视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngineFactory.createEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .recordVideoSecond(15)
                .videoMaxSecond(16)
                .isCompress(true)
                .forResult(2);
    }

    /**
     * Add mode sends everything and disables the button until onLogout or onRefresh. Edit mode
     * finishes without a request when every text field equals its original and the media also
     * match. Otherwise it sends an update with the tale id.
     */
    public void submitStory() {
        if (mode == 0) {// 添加
            submitButton.setClickable(false);
            presenter.submitBuyStory(userId, contact, date, housesId, remark, content, imageUrls, videoPath);
        } else {
            // 编辑
            if (TextUtils.equals(originalContact, contact)
                    && TextUtils.equals(originalDate, date)
                    && TextUtils.equals(originalHousesId, housesId)
                    && TextUtils.equals(originalRemark, remark)
                    && TextUtils.equals(originalContent, content)) {

                // 比较图片
                if (uploadType == 1) {
                    // Images match only when the counts are equal and the URLs are equal position
                    // by position. For example, originals [a, b] against [a, b] give count 2 and
                    // finish, while [a, b] against [b, a] give count 0 and update. Two empty lists
                    // also finish.
                    if (originalImages != null && originalImages.size() == imageUrls.length) {
                        if (originalImages.size() > 0) {
                            int count = 0;
                            for (int i = 0; i < originalImages.size(); i++) {
                                if (TextUtils.equals(originalImages.get(i), imageUrls[i])) {
                                    count++;
                                }
                            }

                            if (count == originalImages.size()) {
                                // 表单内容没有修改，不用提交修改
                                finish();
                                return;
                            }
                        } else {
                            finish();
                            return;
                        }
                    }
                } else {
                    // In video mode, an unchanged URL (including a remote video that was never
                    // re-uploaded) counts as no change.
                    if (TextUtils.equals(videoPath, originalVideoPath)) {
                        finish();
                        return;
                    }
                }
            }
            submitButton.setClickable(false);
            // 修改购房故事
            presenter.updateBuyStory(userId, taleId, contact, date, housesId, remark, content, imageUrls, videoPath);
        }
    }

    /**
     * 上传图片
     */
    public void uploadImages(String path, String token) {
        // 图片正在上传...
        showProgressWithMessage("图片正在上传...", false);
        LocalMedia media = selectedMedia.get(uploadIndex);
        // Uses the same path order as the video result: Android Q copy, then compressed, then
        // cropped, then real path.
        String localPath = TextUtils.isEmpty(media.getAndroidQToPath()) ?
                (media.isCompressed() ? media.getCompressPath() : (media.isCut() ? media.getCutPath() : media.getRealPath())) : media.getAndroidQToPath();

        // Already remote images skip the upload. Their URL is stored directly, and the method
        // recurses, or submits once the last index has been handled.
        if (localPath.startsWith("http")) {
            imageUrls[uploadIndex++] = localPath;
            Logger.d("添加成功，第" + uploadIndex + "张");
            if (uploadIndex < selectedMedia.size()) {
                uploadImages(path, token);
            } else {
                uploadIndex = 0;
                submitStory();
                dismissProgressDialog();
            }
            return;
        }

        File file = new File(localPath);
        // Object key is the token's path prefix plus a timestamp, eight random characters and
        // .jpg, so each upload gets its own name.
        String filename = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(8) + ".jpg";
        uploadKey = path + filename;
        uploadManager.put(file, uploadKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // The public URL is a fixed host prefix plus the key stored in the field,
                    // which was set just before this upload.
                    imageUrls[uploadIndex] = "https://img.media-host.example/" + uploadKey;
                    // 设置成功上传之后的图片地址
                    LocalMedia localMedia = imageAdapter.getMedia().get(uploadIndex);
                    localMedia.setCompressed(true);
                    localMedia.setCompressPath(imageUrls[uploadIndex]);
                    localMedia.setPath(imageUrls[uploadIndex]);
                    localMedia.setCutPath(imageUrls[uploadIndex]);
                    localMedia.setAndroidQToPath(imageUrls[uploadIndex]);
                    uploadIndex++;
                    Logger.d("购房故事图片上传成功，第" + uploadIndex + "张");
                    if (uploadIndex < selectedMedia.size()) {
                        uploadImages(path, token);
                    } else {
                        uploadIndex = 0;
                        submitStory();
                        dismissProgressDialog();
                    }
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("图片上传失败");
                    // A failure resets the index and submits nothing; the next submit starts again
                    // from the first image.
                    uploadIndex = 0;
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false, null, () -> isCancelledForImages()));
    }

    /**
     * 七牛云上传视频
     */
    public void uploadVideo(String path, String token) {
        // Uploads the single local video under the token path plus its original file name.
        showProgressWithMessage("视频正在上传...", false);
        File file = new File(videoPath);
        String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        uploadKey = path + filename;
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, uploadKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    if (!TextUtils.isEmpty(videoPath)) {
                        // On success, videoPath becomes the public URL built from the returned
                        // key, so submitStory sends and compares the remote address.
                        videoPath = "https://img.media-host.example/" + key;
                        submitStory();
                    }
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("视频上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n " + info + ",\r\n " + res);
            }
        }, new UploadOptions(null, null, false, null, () -> isCancelledForVideo()));
    }

    @Override
    public ViewBinding getViewBinding() {
        // Stores the binding before returning it; initView reads every view from this field.
        binding = ActivityAddBuyStoryBinding.inflate(getLayoutInflater());
        return binding;
    }
}
