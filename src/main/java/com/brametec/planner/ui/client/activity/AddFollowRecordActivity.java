/*
 * Collects a follow-up record for one client: an intention level, a follow-up mode, content text,
 * an optional remark, a next follow-up date and up to three photos, then submits it through the
 * presenter. The presenter fills the level and mode grids through showFollowOptions and
 * showFollowOptionList, and each grid's first entry is preselected. Picking photos may refresh a
 * cached upload token and path. Submitting validates the form, then uploads the photos one after
 * another through the upload manager, and only after the last upload succeeds calls
 * addFollowRecord. The presenter's result arrives in setFollowLoading, which finishes the screen
 * on success.
 */
package com.brametec.planner.ui.client.activity;

import org.greenrobot.eventbus.EventBus;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityAddFollowRecordBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.AddFollowRecordOptionAdapter;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.mine.adapter.GridImageUploadAdapter;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import app.client.view.MineFollowView;
import app.house.follow.FollowPresenter;
import app.image.GlideEngineFactory;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.DateUtils;
import com.orhanobut.logger.Logger;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 跟进记录添加
 */
public class AddFollowRecordActivity extends BaseActivity<MineFollowView, FollowPresenter> implements MineFollowView {

    public ActivityAddFollowRecordBinding binding;
    public AddFollowRecordOptionAdapter levelAdapter;
    public AddFollowRecordOptionAdapter modeAdapter;
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public String selectedDate;
    public String clientId;
    public String levelTitle;
    public String levelCode;
    public String modeCode;
    public String followContent;
    public String remark;
    public String nextTime;
    public GridImageUploadAdapter imageAdapter;
    public UploadManager uploadManager;
    public String imagePath;
    public String qiniuToken;
    public String[] uploadedUrls;
    public int uploadIndex = 0;
    public String imageUrl;
    /**
     * Set in onDestroy and polled by the upload cancellation signal; volatile makes the write
     * visible to whichever thread runs that check.
     */
    public volatile boolean destroyed = false;

    public TextView dateTextView;
    /**
     * Index of the chosen level in the level grid, or -1 when none is chosen. Index 4 means no
     * next date is needed, and indexes 0 to 3 set how far ahead the date picker allows.
     */
    public int levelPosition = -1;

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityAddFollowRecordBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(ResUtils.getString(R.string.add_follow_record));
        binding.imageList.setLayoutManager(new GridLayoutManager(AddFollowRecordActivity.this, 3));
        dateTextView = binding.timeText;
        binding.toolbar.firstLayout.setOnClickListener(this::onClick);
        dateTextView.setOnClickListener(this::onClick);
        binding.submitButton.setOnClickListener(this::onClick);
        // Stops the parent from intercepting touches while a gesture is on the content input, so
        // the input can scroll its own text inside a scrolling container.
        binding.contentInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event unconsumed, so the input still handles focus,
            // cursor and scrolling itself.
            return false;
        });
    }

    @Override
    public void initData() {

        clientId = getIntent().getStringExtra("client_id");
        //等级列表
        binding.followList.setLayoutManager(new GridLayoutManager(this, 5));
        levelAdapter = new AddFollowRecordOptionAdapter();
        levelAdapter.setUseMargins(true);
        binding.followList.setAdapter(levelAdapter);
        // Asynchronous; the level list comes back through showFollowOptions, which preselects the
        // first entry.
        presenter.loadFollowLevel();

        levelAdapter.setListener((position, selected, code, title, describe) -> onLevelSelected(position, selected, code, title, describe));

        //方式列表
        binding.attachmentList.setLayoutManager(new GridLayoutManager(this, 4));
        modeAdapter = new AddFollowRecordOptionAdapter();
        binding.attachmentList.setAdapter(modeAdapter);
        // The mode list comes back through showFollowOptionList, which preselects the first mode
        // so modeCode is set without a tap.
        presenter.loadFollowType();
        modeAdapter.setListener((position, selected, code, title, describe) -> onModeSelected(position, selected, code, title, describe));

        //图片
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is handed the current list, but onActivityResult replaces selectedMedia with
        // a new list, so setMedia must be called there to keep the grid in step.
        imageAdapter = new GridImageUploadAdapter(selectedMedia, 3);
        binding.imageList.setAdapter(imageAdapter);

        imageAdapter.setListener((position, name) -> onImageGridClick(position, name));
        Configuration configuration = new Configuration.Builder().zone(AutoZone.autoZone).build();
        uploadManager = new UploadManager(configuration);

        showSuccessView();

        searchNearbyPlaces();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from a permission screen, the picker opens only if both camera and
        // storage permissions are now held.
        if (1818 == requestCode && AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
            openPictureSelector();
        }
        // 图片、视频选择结果回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setMedia(selectedMedia);
            imageAdapter.notifyDataSetChanged();

            imagePath = SharedPrefsUtils.getString("image_path", "");
            qiniuToken = SharedPrefsUtils.getString("qiniu_token", "");
            String timestamp = SharedPrefsUtils.getString("qiniu_timestamp", "0");
            // The stored expiry is compared in seconds. A missing path, a missing token or an
            // expiry earlier than the current second triggers a new request, whose result arrives
            // in showTempToken. Otherwise the cached values just read are used.
            if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(qiniuToken) || Long.parseLong(timestamp) < DateUtils.currentMillis() / 1000) {
                presenter.requestTempToken();
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.firstLayout) {
            finish();
        } else if (v.getId() == R.id.timeText_09a7) { //选择日期
            // The picker's allowed range comes from levelPosition, so a level must be chosen
            // before a date can be picked.
            if (levelPosition == -1) {
                showInfoToast("请选择意向级别");
            } else {
                showDatePicker();
            }

        } else if (v.getId() == R.id.submitButton) {//提交
            submit();
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure: level, mode, content, date,
     * photos. Uploading starts only when all pass.
     */
    public void submit() {
        if (TextUtils.isEmpty(levelCode)) {
            showInfoToast("请选择意向级别");
            return;
        }
        if (TextUtils.isEmpty(modeCode)) {
            showInfoToast("请选择跟进方式");
            return;
        }
        followContent = binding.contentInput.getText().toString();
        if (TextUtils.isEmpty(followContent)) {
            showInfoToast("请填写跟进内容");
            return;
        } else {
            remark = binding.titleInput.getText().toString();
        }
        // Level index 4 hides the date section, so no date is required and nextTime is sent as
        // null.
        if (levelPosition == 4) {
            nextTime = null;
        } else {
            if (TextUtils.isEmpty(selectedDate)) {
                showInfoToast("请选择跟进时间");
                return;
            } else {
                // The shown text has the form yyyy-MM-dd, and removing the dashes gives yyyyMMdd
                // for the request.
                nextTime = dateTextView.getText().toString().replaceAll("-", "");
            }
        }
        Logger.e("nextTime" + nextTime);
        if (selectedMedia == null || selectedMedia.isEmpty()) {
            showInfoToast("请添加照片");
        } else {

            showProgress("正在上传图片");
            // One slot per selected photo. uploadImages fills the slots in order, and the request
            // is sent once the last slot is filled.
            uploadedUrls = new String[selectedMedia.size()];

            // Uses whatever path and token are held at this moment, from the cache or from
            // showTempToken.
            uploadImages(imagePath, qiniuToken);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void showFollowOptionList(FollowOptionBean data) {
        if (data != null && data.getMode_list() != null && !data.getMode_list().isEmpty()) {
            // The first mode is marked selected both in the data, so the adapter shows it, and in
            // modeCode, so submit accepts the form untouched.
            data.getMode_list().get(0).setSelected(true);
            modeCode = data.getMode_list().get(0).getCode();
            modeAdapter.setLevels(data.getMode_list());
        }
    }

    @Override
    public void showFollowOptions(FollowOptionBean data) {
        if (data != null && data.getLevel_list() != null && !data.getLevel_list().isEmpty()) {
            FollowOptionBean.LevelListBean levelListBean = data.getLevel_list().get(0);
            levelListBean.setSelected(true);
            levelCode = levelListBean.getCode();
            levelTitle = levelListBean.getTitle();
            // Preselects the first level as index 0. That allows the date picker with a range of
            // one day and shows that level's description.
            levelPosition = 0;
            showDescription(levelListBean.getDescribe());
            levelAdapter.setLevels(data.getLevel_list());
        }
    }

    @Override
    public void setFollowLoading(boolean success) {
        dismissProgressDialog();
        if (success) {
            // Other screens are told which level title was saved. The result code lets the opening
            // screen know a record was added.
            EventBus.getDefault().post(new MessageEvent(139, levelTitle));
            setResult(RESULT_OK);
            finish();
        }
        // Runs whether or not the save succeeded, clearing the picker's cached image files when
        // storage permission is held.
        if (AndPermission.hasPermissions(App.getAppContext(), Permission.Group.STORAGE)) {
            PictureFileUtils.deleteCacheDirFile(AddFollowRecordActivity.this, PictureMimeType.ofImage());
        }
    }

    @Override
    public void showTempToken(TempTokenBean data) {
        // The expiry string is stored as given and later parsed as a number of seconds in
        // onActivityResult.
        SharedPrefsUtils.putString("image_path",  data.getPath());
        SharedPrefsUtils.putString("qiniu_token",   data.getToken());
        SharedPrefsUtils.putString("qiniu_timestamp",   data.getToken_expire());
        imagePath = data.getPath();
        qiniuToken = data.getToken();
    }

    private void onLevelSelected(int position, boolean selected, String code, String title, String describe) {
        // Any level change clears the chosen date, because the latest allowed date depends on the
        // level.
        selectedDate = null;
        dateTextView.setText("");
        if (selected) {
            // Keeps the level grid at a single selection by clearing the others.
            levelAdapter.selectOnly(position);
            levelCode = code;
            levelTitle = title;
            levelPosition = position;
            if (position == 4) {
                binding.footerLayout.setVisibility(View.GONE);
            } else {
                binding.footerLayout.setVisibility(View.VISIBLE);
            }
            showDescription(describe);
        } else {
            levelCode = "";
            levelTitle = "";
            levelPosition = -1;
            binding.footerLayout.setVisibility(View.VISIBLE);
            showDescription(null);
        }
    }

    private void onModeSelected(int position, boolean selected, String code, String title, String describe) {
        if (selected) {
            modeAdapter.selectOnly(position);
            modeCode = code;
        } else {
            // An empty code makes submit ask for a follow-up mode again.
            modeCode = "";
        }
    }

    private void onImageGridClick(int position, GridImageUploadAdapter.ViewName name) {
        if (name == GridImageUploadAdapter.ViewName.PREVIEW) {
            if (!selectedMedia.isEmpty()) {
                PictureSelector.create(AddFollowRecordActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectedMedia);
            }
        } else if (name == GridImageUploadAdapter.ViewName.ADD) {
            // Camera and storage permissions are requested together, and the picker opens only
            // from the granted callback.
            PermissionUtils.getInstance().requestPermissionGroups(AddFollowRecordActivity.this, () -> onImagePermissionGranted(), Permission.Group.CAMERA, Permission.Group.STORAGE);
        }
    }

    private void onImagePermissionGranted() {
        openPictureSelector();
    }

    public final void openPictureSelector() {
        // Allows at most three images, with camera capture, cropping and compression. The current
        // selection is passed in so earlier picks stay selected, and the result returns to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(AddFollowRecordActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngineFactory.getInstance())
                .maxSelectNum(3)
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
     * 显示选择时间
     */
    public void showDatePicker() {
        int year, month, day;
        // selectedDate is always written by onDateSet as zero-padded yyyy-MM-dd, so fixed
        // substrings give year, month and day, with a 1-based month.
        if (!TextUtils.isEmpty(selectedDate)) {
            year = Integer.parseInt(selectedDate.substring(0, 4));
            month = Integer.parseInt(selectedDate.substring(5, 7));
            day = Integer.parseInt(selectedDate.substring(8, 10));
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so 1 is added here to match the parsed branch, and the
            // dialog call subtracts it again.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        long minDate = DateUtils.currentMillis();
        long maxDate;
        // 按意向级别限定可选的最晚日期
        switch (levelPosition) {
            // Level 0 allows up to one day ahead (86,400,000 ms), level 1 two days, level 2 five
            // days (432,000,000 ms) and level 3 ten days. Any other index allows only today.
            case 0:
                maxDate = minDate + 24 * 60 * 60 * 1000L;
                break;
            case 1:
                maxDate = minDate + 48 * 60 * 60 * 1000L;
                break;
            case 2:
                maxDate = minDate + 5 * 24 * 60 * 60 * 1000L;
                break;
            case 3:
                maxDate = minDate + 10L * 24 * 60 * 60 * 1000;
                break;
            default:
                maxDate = minDate;
        }
        Logger.d("minDate = " + DateUtils.formatMillis(minDate, "yyyy-MM-dd") + "\n" +
                "maxDate = " + DateUtils.formatMillis(maxDate, "yyyy-MM-dd"));
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme, (datePicker, selectedYear, selectedMonth, selectedDay) -> onDateSet(datePicker, selectedYear, selectedMonth, selectedDay), year, month - 1, day);
        datePickerDialog.getDatePicker().setMinDate(minDate);
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
        datePickerDialog.show();
    }

    /**
     * 显示释义内容
     *
     * @param content
     */
    public final void showDescription(String content) {
        // An empty or null description hides the whole description block instead of showing blank
        // text.
        if (TextUtils.isEmpty(content)) {
            binding.formLayout.setVisibility(View.GONE);
        } else {
            binding.dateText.setText(content);
            binding.formLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The picker gives a 0-based month. For example, month 2 and day 7 become "-03" and "-07",
        // giving a zero-padded yyyy-MM-dd string that showDatePicker and submit both depend on.
        selectedDate = year + "";
        if (month + 1 < 10) {
            selectedDate += "-0" + (month + 1);
        } else {
            selectedDate += "-" + (month + 1);
        }
        if (dayOfMonth < 10) {
            selectedDate += "-0" + dayOfMonth;
        } else {
            selectedDate += "-" + dayOfMonth;
        }
        dateTextView.setText(selectedDate);
    }

    /**
     * 搜索周边地理位置
     */
    public final void searchNearbyPlaces() {
        TencentSearch tencentSearch = new TencentSearch(this);
        // Searches a fixed point with a radius of 1000, asking for the first page of 20 results.
        // The results are only written to the log and do not change the form.
        SearchParam.Nearby boundary = new SearchParam.Nearby(new LatLng(39.904110, 116.564961), 1000);
        SearchParam searchParam = new SearchParam("饭店", boundary);
        searchParam.pageSize(20);
        searchParam.pageIndex(1);
        HttpResponseListener<BaseObject> listener = new HttpResponseListener<BaseObject>() {

            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                // The search listener is typed on the base response class, so the result is cast
                // to the search result type to read its data list.
                SearchResultObject searchResult = (SearchResultObject) baseObject;
                if (searchResult.data == null) return;
                Logger.d("腾讯-第${tencentLoadIndex}次检索结果数量：${obj.data.size}");
                for (SearchResultObject.SearchResultData poi : searchResult.data) {
                    Logger.d("" + poi.title + "\n" + poi.address);
                }

            }

            @Override
            public void onFailure(int code, String desc, Throwable throwable) {
                Logger.d("腾讯检索错误信息：$arg2");
            }
        };
        //发起请求
        tencentSearch.search(searchParam, listener);
    }

    private boolean isUploadCancelled() {
        return destroyed;
    }

    public void uploadImages(String path, String token) {
        // uploadIndex selects the photo to send. It starts at 0 and is advanced only in the
        // completion handler, so the calls form a chain rather than running in parallel.
        LocalMedia media = selectedMedia.get(uploadIndex);
        String filePath;
        // 图片路径
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            filePath = media.getAndroidQToPath();
        } else if (media.isCompressed()) {
            filePath = media.getCompressPath();
        } else if (media.isCut()) {
            filePath = media.getCutPath();
        } else {
            filePath = media.getRealPath();
        }
        File selectedFile = new File(filePath);
        // The object key is the server path prefix plus a name made of the current timestamp,
        // eight random characters and .jpg, so uploads within the same second still get different
        // keys.
        String fileName = DateUtils.formatNow("yyyyMMddHHmmss")
                + MiscUtils.randomString(8) + ".jpg";
        // Kept in a field and read in the completion handler. This works because only one upload
        // is in flight at a time.
        imageUrl = path + fileName;
        uploadManager.put(selectedFile, imageUrl, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // Each completion stores this image's key and starts the next upload, so
                    // images go up one at a time in list order. The counter is reset to 0
                    // after the last one succeeds or when an upload fails.
                    uploadedUrls[uploadIndex++] = imageUrl;
                    Logger.d("购房故事图片上传成功，第" + uploadIndex + "张");
                    if (uploadIndex < uploadedUrls.length) {
                        uploadImages(path, token);
                    } else {
                        uploadIndex = 0;
                        // Every slot is now filled, so the request carries all the keys in
                        // selection order. The dialog is dismissed later in setFollowLoading.
                        presenter.addFollowRecord(clientId, levelCode, modeCode, followContent, nextTime, uploadedUrls, remark);
                    }
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    // Resetting the index lets a later submit restart from the first photo. Keys
                    // already uploaded are not reused.
                    uploadIndex = 0;
                    dismissProgressDialog();
                    showToast("图片上传失败");
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false, null, () -> isUploadCancelled()));
    }
}
