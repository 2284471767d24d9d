/*
 * Collects a second-hand listing form (status tag, house type, title, size, price and
 * introduction) and either publishes a new listing with a recorded video or edits an existing
 * listing passed in the intent. initData picks the mode from the "room_data" extra and asks the
 * presenter for filter options. showFollowOptions then fills both tag grids and, in edit mode,
 * preselects the saved tags and restores the text fields. submitForm validates the inputs into the
 * shared params map: edit mode sends it straight to modifyFollow, while create mode goes through
 * prepareUpload, which reuses a cached upload token or requests a new one, uploads the video and
 * then calls releaseFollow with the uploaded address. Outcomes arrive through setFollowLoading and
 * setFollowed.
 */
package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivitySecondHandRecordingBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.client.adapter.IntentionUpdateAdapter;
import com.brametec.planner.ui.client.bean.FollowOptionBean;
import com.brametec.planner.ui.home.bean.RoomListBean;
import com.brametec.planner.ui.mine.bean.TempTokenBean;
import app.follow.presenter.ContactFollowPresenter;
import app.home.FollowStateView;
import app.util.DateUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 二手房录制
 */
public class SecondHandRecordingActivity extends BaseActivity<FollowStateView, ContactFollowPresenter> implements FollowStateView {

    private Button submitButton;

    private IntentionUpdateAdapter statusAdapter;
    private IntentionUpdateAdapter houseTypeAdapter;

    private RecyclerView statusList;
    private RecyclerView houseTypeList;
    private EditText sizeInput;
    private TextView sizeHint;
    private EditText priceInput;
    private TextView priceHint;
    private EditText titleInput;
    private ActivitySecondHandRecordingBinding binding;

    /**
     * True only when a listing arrived as "room_data"; it selects the edit path in
     * showFollowOptions and submitForm.
     */
    private boolean editMode;
    private String totalPrice;
    /**
     * Codes of the selected house-type and status tags, kept in step with the adapters by the tag
     * callbacks; null after a deselect, which submitForm rejects.
     */
    private String houseType;
    private String specialTag;
    private RoomListBean.VideoDetailBean videoDetail;
    private String userId;
    private String title;
    private String size;

    /**
     * Request fields filled by submitForm and kept between attempts; put overwrites keys, and the
     * upload callback replaces the "video" entry before releasing.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Object key and full upload path are rebuilt on each create-mode submit; videoSavePath is
     * only set in create mode.
     */
    private String videoKey;
    private String videoUrl;
    private File videoFile;
    private String videoSavePath;

    /**
     * Set in onDestroy and read through isClosing by the upload's cancellation signal; volatile so
     * a main-thread write is seen by whichever thread polls it.
     */
    private volatile boolean closing = false;

    @Override
    public ContactFollowPresenter createPresenter() {
        return new ContactFollowPresenter();
    }

    @Override
    public void initView() {
        sizeInput = binding.editText1;
        sizeHint = binding.textView1;
        priceInput = binding.editText3;
        priceHint = binding.textView7;
        statusList = binding.recyclerView2;
        houseTypeList = binding.recyclerView1;
        titleInput = binding.editText2;
        submitButton = binding.button;

        binding.toolbar.subtitleView.setText("二手房录制");
        binding.toolbar.firstLayout.setOnClickListener(this::onBackClick);

        // The hint is wrapped in a span so it renders at 15 density-independent pixels whatever
        // the input's text size is, and setHint receives an immutable SpannedString copy.
        SpannableString sizeHintText = new SpannableString(ResUtils.getString(R.string.hint_room_size));
        AbsoluteSizeSpan sizeHintSpan = new AbsoluteSizeSpan(15, true);
        sizeHintText.setSpan(sizeHintSpan, 0, sizeHintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sizeInput.setHint(new SpannedString(sizeHintText));
        sizeInput.addTextChangedListener(sizeWatcher);

        SpannableString priceHintText = new SpannableString(ResUtils.getString(R.string.hint_room_total_price));
        AbsoluteSizeSpan priceHintSpan = new AbsoluteSizeSpan(15, true);
        priceHintText.setSpan(priceHintSpan, 0, priceHintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceInput.setHint(new SpannedString(priceHintText));
        priceInput.addTextChangedListener(priceWatcher);

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initData() {
        userId = App.getInstance().getToken();

        // A parcelable listing switches to edit mode; without it the recorded video's local path
        // is expected in "video_save_path".
        videoDetail = getIntent().getParcelableExtra("room_data");
        if (videoDetail != null) {
            editMode = true;
        } else {
            videoSavePath = getIntent().getStringExtra("video_save_path");
        }

        // Both tag grids use four columns, and their click callbacks update specialTag and
        // houseType.
        statusList.setLayoutManager(new GridLayoutManager(this, 4));
        statusAdapter = new IntentionUpdateAdapter();
        statusAdapter.setOnLevelClickListener(this::setStatusTag);
        statusList.setAdapter(statusAdapter);

        houseTypeList.setLayoutManager(new GridLayoutManager(this, 4));
        houseTypeAdapter = new IntentionUpdateAdapter();
        houseTypeAdapter.setOnLevelClickListener(this::setHouseTypeTag);
        houseTypeList.setAdapter(houseTypeAdapter);
        // The form is filled only after options arrive in showFollowOptions, so edit-mode
        // preselection can match codes against the loaded lists.
        presenter.loadFilterOptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Raising the flag lets an upload still running see cancellation through the signal given
        // in uploadToQiniu.
        closing = true;
    }

    private boolean isClosing() {
        return closing;
    }

    @Override
    public void onRetry(@NonNull View view) {
        super.onRetry(view);
        // Retry from the timeout view shown by showFollowOptions reloads the options.
        presenter.loadFilterOptions();
    }

    @Override
    public View getLoadingView() {
        return binding.linearLayout;
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivitySecondHandRecordingBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        submitForm();
    }

    /**
     * Strips the unit suffix from the stored price and size so only the number goes back into the
     * inputs; for example a price of "1,250万" is cut at 万 to "1,250" and then loses the comma to
     * become "1250", and a size of "89㎡" becomes "89". Needs videoDetail with non-null price and
     * size.
     */
    private void fillForm() {
        titleInput.setText(videoDetail.getSubject());
        String price = videoDetail.getPrice();
        if (price.contains("万")) {
            price = price.substring(0, price.indexOf("万"));
        } else if (price.contains("元")) {
            price = price.substring(0, price.indexOf("元"));
        }
        if (price.contains(",")) {
            priceInput.setText(price.replace(",", ""));
        } else {
            priceInput.setText(price);
        }
        if (videoDetail.getSize().contains("㎡")) {
            sizeInput.setText(videoDetail.getSize().substring(0, videoDetail.getSize().indexOf("㎡")));
        } else {
            sizeInput.setText(videoDetail.getSize());
        }
        binding.editText4.setText(videoDetail.getIntroduction());
    }

    @Override
    public void onTempToken(TempTokenBean tempTokenBean) {
        // Caching the path prefix, token and expiry lets prepareUpload skip the token request on
        // later submits until the expiry is reached.
        SharedPrefsUtils.putString("head_path", tempTokenBean.getPath());
        SharedPrefsUtils.putString("qiniu_token", tempTokenBean.getToken());
        SharedPrefsUtils.putString("qiniu_timestamp", tempTokenBean.getToken_expire());
        uploadToQiniu(tempTokenBean.getPath(), tempTokenBean.getToken());
    }


    @Override
    public void setFollowLoading(boolean success) {
        dismissProgressDialog();
        if (success) {
            showToast("发布成功");
            startActivity(new Intent(this, HousingVideoActivity.class));
            finish();
        }
    }

    @Override
    public void setFollowed(boolean success) {
        dismissProgressDialog();
        if (success) {
            showToast("修改成功");
            EventBus.getDefault().post(new MessageEvent(152));
            finish();
        }
    }

    @Override
    public void showFollowOptions(FollowOptionBean followOptionBean) {
        // A null bean shows the timeout view instead of the grids.
        if (followOptionBean != null) {
            List<FollowOptionBean.LevelListBean> statusList = followOptionBean.getFeature_list();
            List<FollowOptionBean.LevelListBean> houseTypeList = followOptionBean.getHouse_types_list();

            if (editMode) {
                // Each saved special code that matches a status option marks that option selected;
                // when several match, specialTag holds the last matching code.
                for (String tag : videoDetail.getSpecial()) {
                    for (int i = 0; i < statusList.size(); i++) {
                        if (TextUtils.equals(tag, statusList.get(i).getCode())) {
                            statusList.get(i).setSelected(true);
                            specialTag = tag;
                        }
                    }
                }
                for (int i = 0; i < houseTypeList.size(); i++) {
                    // Preselects the option whose code equals the listing's house type and stores
                    // that code.
                    if (TextUtils.equals(videoDetail.getHouse_type().getCode(),
                            houseTypeList.get(i).getCode())) {
                        houseTypeList.get(i).setSelected(true);
                        houseType = videoDetail.getHouse_type().getCode();
                    }
                }
                // Filling the text fields here keeps them and the tag selection restored together
                // once options have loaded.
                fillForm();
            }
            statusAdapter.setItems(statusList);
            houseTypeAdapter.setItems(houseTypeList);

            showSuccessView();
        } else {
            showTimeoutView();
        }
    }

    /**
     * Selecting stores the code and asks the adapter to clear every other selection, making the
     * choice single; deselecting clears specialTag so submitForm asks for it again.
     */
    private void setStatusTag(int i, boolean b, String tag) {
        if (b) {
            specialTag = tag;
            statusAdapter.clearSelectionExcept(i);
        } else {
            specialTag = null;
        }
    }

    /**
     * Same single-choice handling as setStatusTag, for the house-type grid.
     */
    private void setHouseTypeTag(int i, boolean b, String tag) {
        if (b) {
            houseType = tag;
            houseTypeAdapter.clearSelectionExcept(i);
        } else {
            houseType = null;
        }
    }

    /**
     * Checks status, house type, title, size and price in that order and stops at the first empty
     * one with a toast; the introduction may be empty.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(specialTag)) {
            showToast("请选择状态标签");
            return;
        }
        if (TextUtils.isEmpty(houseType)) {
            showToast("请选择户型");
            return;
        }
        title = titleInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入楼盘名称");
            return;
        }
        size = sizeInput.getText().toString();
        if (TextUtils.isEmpty(size)) {
            showToast("请输入房屋面积");
            return;
        }
        totalPrice = priceInput.getText().toString();
        if (TextUtils.isEmpty(totalPrice)) {
            showToast("请输入房屋售价");
            return;
        }

        params.put("subject", title);
        params.put("size", size);
        params.put("special", specialTag);
        params.put("house_type", houseType);
        // Default video value; edit mode replaces it with the existing video, and a successful
        // upload replaces it with the uploaded address.
        params.put("video", "https://img.media.example/");
        params.put("total_price", totalPrice);
        params.put("introduction", binding.editText4.getText().toString());

        if (editMode) {
            // aid identifies the listing being edited; no upload happens in edit mode, so the
            // existing video is kept.
            params.put("aid", videoDetail.getAid());
            params.put("video", videoDetail.getVideo());
            showProgressWithMessage("正在修改...", false);
            presenter.modifyFollow(userId, params);
        } else {
            prepareUpload();
        }
    }

    /**
     * Requests a new token when the cached token or path is missing or the stored expiry in
     * seconds has been reached; with no stored expiry the default "0" is always reached, and with
     * an expiry of 1000 and a current time of 1000 s the token counts as expired. A requested
     * token arrives in onTempToken, which then uploads.
     */
    private void prepareUpload() {
        videoFile = new File(videoSavePath);
        // Timestamp plus six random characters keeps keys distinct between uploads made in the
        // same second.
        videoKey = DateUtils.formatNow("yyyyMMddHHmmss") +
                MiscUtils.randomString(6) + ".mp4";

        String qiniuToken = SharedPrefsUtils.getString("qiniu_token", "");
        String qiniuExpires = SharedPrefsUtils.getString("qiniu_timestamp", "0");
        String headPath = SharedPrefsUtils.getString("head_path", "");

        if (TextUtils.isEmpty(qiniuToken) || TextUtils.isEmpty(headPath) ||
                DateUtils.currentMillis() / 1000 >= Long.parseLong(qiniuExpires)) {
            presenter.requestTempToken(userId);
        } else {
            uploadToQiniu(headPath, qiniuToken);
        }
    }

    /**
     * Uploads videoFile under headPath followed by videoKey, with AutoZone choosing the storage
     * region; progress rewrites the dialog text and completion either releases the listing or
     * reports failure.
     */
    public void uploadToQiniu(String headPath, String token) {
        TextView progressView = showProgressDialog(); //上传进度显示
        progressView.setText("正在发布 0%");

        // videoUrl is both the upload key and the suffix of the address later sent as "video".
        videoUrl = headPath + videoKey;
        Configuration config = new Configuration.Builder()
                .zone(AutoZone.autoZone)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(videoFile, videoUrl, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    // The published address is the fixed media host followed by the upload key.
                    params.put("video", "https://img.media.example/" + videoUrl);
                    presenter.releaseFollow(userId, params);
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n" + key + ",\r\n "
                        + info + ",\r\n " + response);
            }
        }, new UploadOptions(null, null, false, (key, percent) -> {
            // substring(2) drops the leading "0." of the two-decimal form, so a progress of 0.37
            // formatted as "0.37" shows as 37%.
            if (MiscUtils.formatTwoDecimals(percent).startsWith("0")) {
                progressView.setText("正在发布 " + MiscUtils.formatTwoDecimals(percent).substring(2) + "%");
            } else {
                // Progress that formats to 1.00 is shown as a fixed 100%.
                progressView.setText("正在发布 100%");
            }
        }, () -> isClosing()));
    }

    private TextWatcher sizeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The unit label beside the size input is visible only while the input holds text.
            if (s.toString().isEmpty()) {
                sizeHint.setVisibility(View.GONE);
            } else if (sizeHint.getVisibility() == View.GONE) {
                sizeHint.setVisibility(View.VISIBLE);
            }
        }
    };

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The unit label beside the price input is visible only while the input holds text.
            if (s.toString().isEmpty()) {
                priceHint.setVisibility(View.GONE);
            } else if (priceHint.getVisibility() == View.GONE) {
                priceHint.setVisibility(View.VISIBLE);
            }
        }
    };
}
