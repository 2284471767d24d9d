/*
 * Lets the user tag a sample-room video with a sale status, house type, title, price and
 * introduction, then either publish a newly recorded video or edit an existing entry. initData
 * reads the intent: a "room_data" parcel switches on edit mode, otherwise "video_save_path" names
 * the local video. It then sets up two tag grids and asks the presenter for their options, which
 * arrive in showFollowOptions. submit validates the form into the shared params map. Edit mode
 * calls modifyFollow directly; new mode first uploads the file to Qiniu, reusing a cached
 * unexpired token or fetching one through onTempToken, and only calls releaseFollow after a
 * successful upload.
 */
package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySampleRoomRecordingBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.IntentionUpdateAdapter;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.home.bean.RoomListBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.follow.presenter.ProjectFollowPresenter;
import app.home.FollowStatusView;
import app.util.SharedPrefsUtils;
import app.util.MiscUtils;
import app.util.DateUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

// 样板间录制界面
public class SampleRoomRecordingActivity
        extends BaseActivity<FollowStatusView, ProjectFollowPresenter> implements FollowStatusView {

    /**
     * Assigned in getViewBinding; initView, fillForm and submit read views from it, so they depend
     * on that call having run first.
     */
    public ActivitySampleRoomRecordingBinding binding;
    /**
     * The App token, passed as the first argument to every presenter call except
     * loadFilterOptions.
     */
    public String userId;

    // 状态标签
    public RecyclerView saleStatusRecycler;
    // 楼盘名称
    public EditText titleEdit;
    // 房屋售价
    public EditText priceEdit;
    public TextView priceUnitView;
    public CheckBox startPriceCheck;

    // 房型
    public RecyclerView houseTypeRecycler;

    // 保存按钮
    public Button submitButton;

    /**
     * Only set in new mode; uploadVideo builds videoFile from it.
     */
    public String videoSavePath;
    public File videoFile;
    /**
     * videoKey is the generated file name; uploadKey is the cached upload path plus videoKey,
     * which the upload callback turns into the public video URL.
     */
    public String videoKey, uploadKey;

    public RoomListBean.VideoDetailBean videoDetail;
    public boolean editMode; // 是否处于编辑模式
    public String subject;
    public String price;
    // 起价标记
    public String priceMark = "0";
    /**
     * Null or empty means no tag is selected, which submit rejects.
     */
    public String saleStatusCode;
    public String houseTypeCode;
    public IntentionUpdateAdapter saleStatusAdapter;
    public IntentionUpdateAdapter houseTypeAdapter;

    /**
     * Reused across submits, so each put overwrites the previous value; the "video" entry is
     * filled either from videoDetail or by the upload callback.
     */
    public Map<String, String> params = new HashMap<>();

    @Override
    public ProjectFollowPresenter createPresenter() {
        return new ProjectFollowPresenter();
    }

    /* 编辑模式下自动填充表单 */
    public final void fillForm() {
        titleEdit.setText(videoDetail.getSubject());

        // Strips the unit suffix before showing the number, e.g. "120万起" cuts at index 3 to "120",
        // and "1,200元" becomes "1,200" and then "1200" below.
        String priceStr = videoDetail.getPrice();
        if (priceStr.contains("万")) {
            priceStr = priceStr.substring(0, priceStr.indexOf("万"));
        } else if (priceStr.contains("元")) {
            priceStr = priceStr.substring(0, priceStr.indexOf("元"));
        }
        if (priceStr.contains(",")) {
            priceEdit.setText(priceStr.replace(",", ""));
        } else {
            priceEdit.setText(priceStr);
        }
        // setChecked fires onStartPriceChecked when the state changes, so priceMark follows the
        // saved price.
        startPriceCheck.setChecked(videoDetail.getPrice().contains("起"));

        binding.etReason.setText(videoDetail.getIntroduction());
    }

    // 缓存七牛临时凭证后上传
    @Override
    public void onTempToken(TempTokenBean bean) {
        // The expiry is stored so uploadVideo can compare it with the current time in seconds and
        // skip requesting a new token.
        SharedPrefsUtils.putString2("head_path", bean.getPath());
        SharedPrefsUtils.putString2("qiniu_token", bean.getToken());
        SharedPrefsUtils.putString2("qiniu_timestamp", bean.getToken_expire());

        uploadToQiniu(bean.getPath(), bean.getToken());
    }

    @Override
    public void setFollowLoading(boolean isLoading) {
        dismissProgressDialog();
        // true means the release succeeded; false only closes the progress dialog and leaves the
        // form in place.
        if (isLoading) {
            showToast("发布成功");
            startActivity(new Intent(this, HousingVideoActivity.class));
            finish();
        }
    }

    @Override
    public void showFollowOptions(FollowOptionBean optionBean) {
        if (optionBean != null) {
            List<FollowOptionBean.LevelListBean> saleStatusList = optionBean.getSale_status_list();
            List<FollowOptionBean.LevelListBean> houseTypeList = optionBean.getHouse_types_list();

            // Marks the saved tags as selected and copies their codes; if a saved code is not in
            // the list, the field stays unset and submit asks for it.
            if (editMode) {
                for (int i = 0; i < saleStatusList.size(); i++) {
                    if (TextUtils.equals(videoDetail.getSale_status().getCode(), saleStatusList.get(i).getCode())) {
                        saleStatusList.get(i).setSelected(true);
                        saleStatusCode = videoDetail.getSale_status().getCode();
                    }
                }
                for (int i = 0; i < houseTypeList.size(); i++) {
                    if (TextUtils.equals(videoDetail.getHouse_type().getCode(), houseTypeList.get(i).getCode())) {
                        houseTypeList.get(i).setSelected(true);
                        houseTypeCode = videoDetail.getHouse_type().getCode();
                    }
                }
                // Runs here rather than in initData because the views and options are ready by
                // now.
                fillForm();
            }

            // Items are handed over after the selection flags are set, so the grids show the
            // preselection.
            saleStatusAdapter.setItems(saleStatusList);
            houseTypeAdapter.setItems(houseTypeList);

            showSuccessView();
        } else {
            // A null bean shows the timeout view; onRetry reloads the options.
            showTimeoutView();
        }
    }

    @Override
    public void setFollowed(boolean isFollowed) {
        dismissProgressDialog();
        if (isFollowed) {
            showToast("修改成功");
            EventBus.getDefault().post(new MessageEvent(152));
            finish();
        }
    }

    // 提交保存
    public final void submit() {
        // Checks run in order and the first failure shows its toast and returns; subject and price
        // are assigned inside the conditions, so they hold the current text once reached.
        if (TextUtils.isEmpty(saleStatusCode)) {
            showToast("请选择状态标签");
            return;
        } else if (TextUtils.isEmpty(
                subject = titleEdit.getText().toString())) {
            showToast("请输入楼盘名称");
            return;
        } else if (TextUtils.isEmpty(price = priceEdit.getText().toString())) {
            showToast("请输入房屋售价");
            return;
        } else if (TextUtils.isEmpty(houseTypeCode)) {
            showToast("请选择房型");
            return;
        }

        params.put("subject", subject);
        params.put("price", price);
        params.put("price_mark", priceMark);
        params.put("sale_status", saleStatusCode);
        params.put("house_type", houseTypeCode);
        params.put("introduction", binding.etReason.getText().toString());
        // Editing keeps the existing video URL and skips the upload entirely.
        if (editMode) {
            params.put("aid", videoDetail.getAid());
            params.put("video", videoDetail.getVideo());
            showProgressWithMessage("正在修改...", false);
            presenter.modifyFollow(
                    userId,
                    params
            );
        } else {
            // The params are already filled; the "video" entry is added after the upload succeeds.
            uploadVideo();
        }

    }

    @Override
    public void initView() {
        saleStatusRecycler = binding.rv;
        titleEdit = binding.etName;
        priceEdit = binding.etPhone;
        priceUnitView = binding.tvCustName;
        startPriceCheck = binding.checkbox;

        houseTypeRecycler = binding.mRecordRecycler;

        submitButton = binding.actionButton;

        binding.header.subtitleView.setText("样板间录制");
        binding.header.firstLayout.setOnClickListener(this::onBackClick);

        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The unit label is hidden while the price is empty and shown once any text is
                // typed.
                if (editable.toString().isEmpty()) {
                    priceUnitView.setVisibility(View.GONE);
                } else {
                    if (priceUnitView.getVisibility() == View.GONE) {
                        priceUnitView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        startPriceCheck.setOnCheckedChangeListener(this::onStartPriceChecked);

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onStartPriceChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            priceMark = "1";
        } else {
            priceMark = "0";
        }
    }

    // 上传视频
    public final void uploadVideo() {
        Logger.d("视频路径 = " + videoSavePath);
        videoFile = new File(videoSavePath);
        // Key is the current time to the second, six random characters and ".mp4", so repeat
        // uploads get distinct names.
        videoKey = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(6) + ".mp4";

        String token = SharedPrefsUtils.getString2("qiniu_token", "");
        // Defaults to "0" so the expiry parses even when nothing is cached.
        String timestamp = SharedPrefsUtils.getString2("qiniu_timestamp", "0");
        String path = SharedPrefsUtils.getString2("head_path", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
            // 当前时间戳（秒）
            long currentTimestamp = DateUtils.currentMillis() / 1000;
            // Expiry is in seconds, e.g. expiry 1000 and now 999 reuses the token; at 1000 or
            // later the code falls through and requests a new one.
            if (currentTimestamp < Long.parseLong(timestamp)) {
                // 凭证未过期，直接上传七牛
                uploadToQiniu(path, token);
                return;
            }
        }

        // 拉取七牛token
        presenter.requestTempToken(userId);

    }

    // 七牛上传 -- 上传视频
    public void uploadToQiniu(String path, String token) {

        // The dialog stays up until the upload fails here or a presenter callback dismisses it.
        TextView progressView = showProgressDialog();
        progressView.setText("正在发布 0%");

        String key = path + videoKey;
        uploadKey = key;

        // AutoZone lets the SDK pick the storage region from the token.
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);

        uploadManager.put(videoFile, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // Builds the public URL from a fixed host plus uploadKey, then publishes with
                    // the completed params.
                    params.put("video", "https://img.media.example/" + uploadKey);
                    presenter.releaseFollow(userId, params);
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n "
                        + response);
            }

        }, new UploadOptions(null, null, false
                , (String key1, double percent) -> {
            // If the formatted fraction starts with "0", e.g. "0.37", the two leading characters
            // are dropped to show "37%"; any other value is shown as 100%.
            if (MiscUtils.formatTwoDecimals(percent).startsWith("0")) {
                progressView.setText("正在发布 " + MiscUtils.formatTwoDecimals(percent).substring(2) + "%");
            } else {
                progressView.setText("正在发布 100%");
            }
        }
        , () -> isDestroyedFlag()

        )

        );

    }

    @Override
    public void initData() {
        userId = App.getInstance().getToken();
        videoDetail = getIntent().getParcelableExtra("room_data");

        if (videoDetail != null) {
            // Edit mode never reads video_save_path, so videoSavePath stays null.
            editMode = true;
        } else {
            videoSavePath = getIntent().getStringExtra("video_save_path");
            Logger.d("videoSavePath = " + videoSavePath);
        }

        // Both tag grids use four columns.
        saleStatusRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        saleStatusAdapter = new IntentionUpdateAdapter();
        saleStatusAdapter.setOnLevelClickListener(this::onSaleStatusSelected);
        saleStatusRecycler.setAdapter(saleStatusAdapter);

        houseTypeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        houseTypeAdapter = new IntentionUpdateAdapter();
        houseTypeAdapter.setOnLevelClickListener(this::onHouseTypeSelected);
        houseTypeRecycler.setAdapter(houseTypeAdapter);

        // The result arrives in showFollowOptions.
        presenter.loadFilterOptions(); // 加载可选标签列表
    }

    @Override
    public ViewBinding getViewBinding() {
        // Returns the inflated binding and keeps it in the field in the same step.
        return binding = ActivitySampleRoomRecordingBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getLoadingView() {
        return binding.linEcord;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * volatile so the upload's cancellation checks, which may run off the main thread, see the
     * write from onDestroy.
     */
    public volatile boolean destroyed = false;

    /**
     * Passed to UploadOptions as the cancellation signal, so an upload in progress stops once the
     * activity is destroyed.
     */
    private boolean isDestroyedFlag() {
        return destroyed;
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Reloads the tag options after the base retry handling.
        presenter.loadFilterOptions();
    }

    /**
     * Single choice: selecting a tag clears all others in the grid; deselecting it clears the code
     * so submit asks again.
     */
    private void onSaleStatusSelected(int position, boolean selected, String code) {
        if (selected) {
            saleStatusCode = code;
            saleStatusAdapter.clearSelectionExcept(position);
        } else {
            saleStatusCode = null;
        }
        Logger.d("状态标签code：" + code);
    }

    /**
     * Same single-choice rule as the sale-status grid, applied to house types.
     */
    private void onHouseTypeSelected(int position, boolean selected, String code) {
        if (selected) {
            houseTypeCode = code;
            houseTypeAdapter.clearSelectionExcept(position);
        } else {
            houseTypeCode = null;
        }
        Logger.d("房型标签code：" + code);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        submit();
    }

}
