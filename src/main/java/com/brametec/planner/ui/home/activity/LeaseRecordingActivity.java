/*
 * Collects a rental listing from five option grids and free-text fields, then either creates it by
 * uploading a recorded video and publishing, or modifies an existing room passed in the intent.
 * Control runs from initData through the presenter's option load into showFollowOptions, which
 * fills the grids and, when editing, preselects the room's values and fills the form. submit
 * validates the selections and text, fills the shared params map, and then either calls
 * modifyFollow directly or goes through prepareUpload, an optional temp-token request
 * (onTempToken) and uploadToQiniu, whose completion handler calls releaseFollow. Results come back
 * through setFollowLoading (create) and setFollowed (modify), and the volatile closed flag lets
 * onDestroy cancel a running upload.
 */
package com.brametec.planner.ui.home.activity;

import org.greenrobot.eventbus.EventBus;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.model.MessageEvent;
import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityLeaseRecordingBinding;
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

import com.orhanobut.logger.Logger;
import app.follow.presenter.ClientFollowPresenter;
import app.home.FollowView;
import app.util.DateUtils;
import app.util.MiscUtils;
import app.util.ResUtils;
import app.util.SharedPrefsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 租赁房源
 */
public class LeaseRecordingActivity extends BaseActivity<FollowView, ClientFollowPresenter> implements FollowView {

    /**
     * Assigned in getViewBinding, which has to run before initView reads its child views.
     */
    private ActivityLeaseRecordingBinding binding;

    private ConstraintLayout toolbarLayout;
    private TextView titleView;
    private Button submitButton;
    private RecyclerView featureRecycler;
    private RecyclerView houseTypeRecycler;
    private RecyclerView typeRecycler;
    private RecyclerView hireTypeRecycler;
    private RecyclerView payTypeRecycler;
    private EditText subjectInput;
    private EditText sizeInput;
    private EditText priceInput;
    private TextView subjectClearView;
    private TextView priceClearView;

    private IntentionUpdateAdapter featureAdapter;
    private IntentionUpdateAdapter houseTypeAdapter;
    private IntentionUpdateAdapter typeAdapter;
    private IntentionUpdateAdapter hireTypeAdapter;
    private IntentionUpdateAdapter payTypeAdapter;

    //视频路径
    private String videoSavePath;
    //房源数据
    private RoomListBean.VideoDetailBean roomData;
    //状态标签
    private String specialTags, houseTypeCode, typeCode, hireTypeCode, payTypeCode,
        subject, size, price, userId, videoFileName, videoUrl;
    /**
     * Codes of the ticked feature tags in tick order; onSpecialChecked and the edit-mode
     * preselection add to it, and submit joins it with commas. A code is added once per match, so
     * a code repeated in the room's special list is repeated here.
     */
    private final List<String> selectedSpecials = new ArrayList<>();
    /**
     * Reused join buffer; submit empties it after each join so a second submit does not append to
     * the previous result.
     */
    private final StringBuilder specialBuilder = new StringBuilder();
    /**
     * Shared by submit and the upload completion handler; each submit overwrites the same keys,
     * while the aid key, put only when editing, stays once set.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * True when the intent carries room_data; it selects preselection in showFollowOptions and the
     * modify branch in submit.
     */
    private boolean isEdit;
    /**
     * Read by the upload's cancellation check through isClosed; volatile makes the write in
     * onDestroy visible to whichever thread the upload SDK polls it from.
     */
    private volatile boolean closed = false;
    /**
     * Set in prepareUpload from videoSavePath and read by uploadToQiniu when the upload starts.
     */
    private File videoFile;

    @Override
    public ClientFollowPresenter createPresenter() {
        return new ClientFollowPresenter();
    }

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityLeaseRecordingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        // The generated binding ids do not match the field roles, so these assignments are the
        // only mapping, for example etRemark is the building name input and etRepaymentTime the
        // rent input.
        toolbarLayout = binding.layoutBtnLine.firstLayout;
        titleView = binding.layoutBtnLine.subtitleView;
        featureRecycler = binding.rvVoucher;
        houseTypeRecycler = binding.rvRateInvoice;
        typeRecycler = binding.rvRateIssue;
        hireTypeRecycler = binding.rvRepayType;
        payTypeRecycler = binding.rvRepayment;
        subjectInput = binding.etRemark;
        sizeInput = binding.etInvoiceNum;
        subjectClearView = binding.tvChooseType;
        priceInput = binding.etRepaymentTime;
        priceClearView = binding.tvUpVoucher;
        submitButton = binding.btnConfirm;

        titleView.setText("租赁房源录制");
        toolbarLayout.setOnClickListener(this::onBackClick);

        // The hint is wrapped in a 15dp AbsoluteSizeSpan (true means dip units) across its whole
        // length so the hint draws at that size whatever text size the input uses; the
        // SpannedString copy is what setHint receives.
        SpannableString sizeHintText = new SpannableString(ResUtils.getString(R.string.hint_house_area));
        AbsoluteSizeSpan sizeHintSpan = new AbsoluteSizeSpan(15, true);
        sizeHintText.setSpan(sizeHintSpan, 0, sizeHintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sizeInput.setHint(new SpannedString(sizeHintText));
        sizeInput.addTextChangedListener(subjectWatcher);

        SpannableString priceHintText = new SpannableString(ResUtils.getString(R.string.hint_house_rent));
        AbsoluteSizeSpan priceHintSpan = new AbsoluteSizeSpan(15, true);
        priceHintText.setSpan(priceHintSpan, 0, priceHintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceInput.setHint(new SpannedString(priceHintText));
        priceInput.addTextChangedListener(priceWatcher);

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initData() {
        // This token is passed as the user id to every presenter call below.
        userId = App.getInstance().getToken();
        // A room_data extra switches to edit mode; otherwise the screen needs video_save_path, and
        // videoSavePath stays null in edit mode because prepareUpload is reached only when not
        // editing.
        roomData = getIntent().getParcelableExtra("room_data");
        if (roomData != null) {
            isEdit = true;
        } else {
            videoSavePath = getIntent().getStringExtra("video_save_path");
        }

        // Each grid shows four columns, and each adapter's click goes to its own handler, which
        // keeps the selection state this activity validates.
        featureRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        featureAdapter = new IntentionUpdateAdapter();
        featureAdapter.setOnLevelClickListener((position, selected, code) -> onSpecialChecked(position, selected, code));
        featureRecycler.setAdapter(featureAdapter);

        houseTypeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        houseTypeAdapter = new IntentionUpdateAdapter();
        houseTypeAdapter.setOnLevelClickListener((position, selected, code) -> onHouseTypeChecked(position, selected, code));
        houseTypeRecycler.setAdapter(houseTypeAdapter);

        typeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        typeAdapter = new IntentionUpdateAdapter();
        typeAdapter.setOnLevelClickListener((position, selected, code) -> onTypeChecked(position, selected, code));
        typeRecycler.setAdapter(typeAdapter);

        hireTypeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        hireTypeAdapter = new IntentionUpdateAdapter();
        hireTypeAdapter.setOnLevelClickListener((position, selected, code) -> onHireTypeChecked(position, selected, code));
        hireTypeRecycler.setAdapter(hireTypeAdapter);

        payTypeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        payTypeAdapter = new IntentionUpdateAdapter();
        payTypeAdapter.setOnLevelClickListener((position, selected, code) -> onPayTypeChecked(position, selected, code));
        payTypeRecycler.setAdapter(payTypeAdapter);

        // The options arrive later in showFollowOptions; until then every grid is empty.
        presenter.loadFilterOptions();
    }

    @Override
    public void setFollowLoading(boolean b) {
        // Called with the result of releaseFollow; on false the dialog closes with no toast and
        // the user stays on the form.
        dismissProgressDialog();
        if (b) {
            showToast("发布成功");
            startActivity(new Intent(this, HousingVideoActivity.class));
            finish();
        }
    }

    @Override
    public void setFollowed(boolean followed) {
        dismissProgressDialog();
        if (followed) {
            showToast("修改成功");
            // Posts a MessageEvent with code 152 on the default EventBus so subscribers receive it
            // before this screen finishes.
            EventBus.getDefault().post(new MessageEvent(152));
            finish();
        }
    }

    @Override
    public void showFollowOptions(FollowOptionBean options) {
        // A null result shows the timeout view, from which onRetry loads the options again.
        if (options != null) {
            List<FollowOptionBean.LevelListBean> featureList = options.getFeature_list();
            List<FollowOptionBean.LevelListBean> houseTypeList = options.getHouse_types_list();
            List<FollowOptionBean.LevelListBean> typeList = options.getTypes_list();
            List<FollowOptionBean.LevelListBean> hireTypeList = options.getHire_types_list();
            List<FollowOptionBean.LevelListBean> payTypeList = options.getPay_types_list();
            // Items are marked selected before setItems so the grids draw them as ticked, and the
            // code fields and selectedSpecials are seeded so submit passes without re-tapping.
            if (isEdit) {
                // Each saved special code is matched against every feature item; saved codes
                // absent from the list are dropped.
                for (String st : roomData.getSpecial()) {
                    for (int i = 0; i < featureList.size(); i++) {
                        if (TextUtils.equals(st, featureList.get(i).getCode())) {
                            featureList.get(i).setSelected(true);
                            selectedSpecials.add(st);
                        }
                    }
                }
                for (int i = 0; i < houseTypeList.size(); i++) {
                    if (TextUtils.equals(roomData.getHouse_type().getCode(), houseTypeList.get(i).getCode())) {
                        houseTypeList.get(i).setSelected(true);
                        houseTypeCode = roomData.getHouse_type().getCode();
                    }
                }
                for (int i = 0; i < typeList.size(); i++) {
                    if (TextUtils.equals(roomData.getType().getCode(), typeList.get(i).getCode())) {
                        typeList.get(i).setSelected(true);
                        typeCode = roomData.getType().getCode();
                    }
                }
                for (int i = 0; i < hireTypeList.size(); i++) {
                    if (TextUtils.equals(roomData.getHire_type().getCode(), hireTypeList.get(i).getCode())) {
                        hireTypeList.get(i).setSelected(true);
                        hireTypeCode = roomData.getHire_type().getCode();
                    }
                }
                for (int i = 0; i < payTypeList.size(); i++) {
                    if (TextUtils.equals(roomData.getPay_type().getCode(), payTypeList.get(i).getCode())) {
                        payTypeList.get(i).setSelected(true);
                        payTypeCode = roomData.getPay_type().getCode();
                    }
                }
                // Runs only in edit mode, after the lists are marked, so the text fields and grids
                // fill in the same pass.
                fillForm();
            }
            featureAdapter.setItems(featureList);
            houseTypeAdapter.setItems(houseTypeList);
            typeAdapter.setItems(typeList);
            hireTypeAdapter.setItems(hireTypeList);
            payTypeAdapter.setItems(payTypeList);
            showSuccessView();
        } else {
            showTimeoutView();
        }
    }

    /**
     * Checks run in a fixed order and the first failing one shows its toast and stops: tags, then
     * house type, rental type, hire type, pay type, building name, size and rent.
     */
    public final void submit() {
        if (selectedSpecials.size() > 0) {
            // Joins the codes with commas, for example ["a","b","c"] gives "a,b,c", with no
            // trailing comma.
            for (int i = 0; i < selectedSpecials.size(); i++) {
                specialBuilder.append(selectedSpecials.get(i));
                if (i < selectedSpecials.size() - 1) {
                    specialBuilder.append(",");
                }
            }
            specialTags = specialBuilder.toString();
            specialBuilder.delete(0, specialBuilder.length());
            Logger.d("状态标签 : " + specialTags);
            if (TextUtils.isEmpty(houseTypeCode)) {
                showToast("请选择户型");
            } else if (TextUtils.isEmpty(typeCode)) {
                showToast("请选择出租类型");
            } else if (TextUtils.isEmpty(hireTypeCode)) {
                showToast("请选择出租方式");
            } else if (TextUtils.isEmpty(payTypeCode)) {
                showToast("请选择付款方式");
            } else if (TextUtils.isEmpty(subject = subjectInput.getText().toString())) {
                showToast("请输入楼盘名称");
            } else if (TextUtils.isEmpty(size = sizeInput.getText().toString())) {
                showToast("请输入房屋面积");
            } else if (TextUtils.isEmpty(price = priceInput.getText().toString())) {
                showToast("请输入房屋租金");
            } else {
                params.put("subject", subject);
                params.put("size", size);
                params.put("special", specialTags);
                params.put("house_type", houseTypeCode);
                // This video entry is replaced in both branches before any request goes out: by
                // the room's existing video when editing, and by the uploaded URL in the upload
                // completion handler.
                params.put("video", "https://img.cdn.example/");
                params.put("price", price);
                params.put("type", typeCode);
                params.put("hire_type", hireTypeCode);
                params.put("pay_type", payTypeCode);
                params.put("introduction", binding.etRepresentative.getText().toString());

                if (isEdit) {
                    // aid identifies the room being modified; edit mode sends no new video.
                    params.put("aid", roomData.getAid());
                    params.put("video", roomData.getVideo());
                    showProgressWithMessage("正在修改...", false);
                    presenter.modifyFollow(userId, params);
                } else {
                    // Creation sends nothing yet; the request goes out only after the video upload
                    // succeeds.
                    prepareUpload();
                }
            }
        } else {
            showToast("请选择状态标签");
        }
    }

    /**
     * The position is not used; deselecting removes the first matching code.
     */
    private void onSpecialChecked(int position, boolean selected, String code) {
        if (selected) {
            selectedSpecials.add(code);
        } else {
            selectedSpecials.remove(code);
        }
    }

    /**
     * Selecting keeps one choice by clearing the others in the adapter; deselecting clears the
     * code, so submit fails on this group until another item is chosen.
     */
    private void onHouseTypeChecked(int position, boolean selected, String code) {
        if (selected) {
            houseTypeCode = code;
            houseTypeAdapter.clearSelectionExcept(position);
        } else {
            houseTypeCode = null;
        }
    }

    private void onTypeChecked(int position, boolean selected, String code) {
        if (selected) {
            typeCode = code;
            typeAdapter.clearSelectionExcept(position);
        } else {
            typeCode = null;
        }
    }

    private void onHireTypeChecked(int position, boolean selected, String code) {
        if (selected) {
            hireTypeCode = code;
            hireTypeAdapter.clearSelectionExcept(position);
        } else {
            hireTypeCode = null;
        }
    }

    private void onPayTypeChecked(int position, boolean selected, String code) {
        if (selected) {
            payTypeCode = code;
            payTypeAdapter.clearSelectionExcept(position);
        } else {
            payTypeCode = null;
        }
    }

    /**
     * 填充表单
     */
    public final void fillForm() {
        // Needs roomData set; the size and price are cut at the first unit character, so "89㎡"
        // gives "89" and "3500元/月" gives "3500", and anything after the unit is dropped.
        subjectInput.setText(roomData.getSubject());
        if (roomData.getSize().contains("㎡")) {
            sizeInput.setText(
                roomData.getSize().substring(0, roomData.getSize().indexOf("㎡")));
        } else {
            sizeInput.setText(roomData.getSize());
        }
        if (roomData.getPrice().contains("元")) {
            priceInput.setText(
                roomData.getPrice().substring(0, roomData.getPrice().indexOf("元")));
        } else {
            priceInput.setText(roomData.getPrice());
        }
        binding.etRepresentative.setText(roomData.getIntroduction());
    }

    @Override
    public void onTempToken(TempTokenBean token) {
        // Path, token and expiry are cached so prepareUpload can reuse them on later uploads until
        // the expiry passes; the upload then starts with the fresh values.
        String path = token.getPath();
        SharedPrefsUtils.putString("head_path", path);
        SharedPrefsUtils.putString("qiniu_token", token.getToken());
        SharedPrefsUtils.putString("qiniu_timestamp", token.getToken_expire());
        uploadToQiniu(path, token.getToken());
    }

    public final void prepareUpload() {
        // The object name is a 14-digit timestamp, six random characters and ".mp4", which keeps
        // names from repeating between uploads.
        videoFile = new File(videoSavePath);
        videoFileName = DateUtils.formatNow("yyyyMMddHHmmss") + MiscUtils.randomString(6) + ".mp4";
        String qt = SharedPrefsUtils.getString("qiniu_token", "");
        String tt = SharedPrefsUtils.getString("qiniu_timestamp", "0");
        String hp = SharedPrefsUtils.getString("head_path", "");
        //验证token时效
        if (TextUtils.isEmpty(qt)
            || TextUtils.isEmpty(hp)
            || (DateUtils.currentMillis() / 1000) >= Long.parseLong(tt)) {
            presenter.requestTempToken(userId);
        } else {
            uploadToQiniu(hp, qt);
        }
    }

    /**
     * Used as the upload's cancellation signal; it turns true after onDestroy, telling the SDK to
     * stop the transfer.
     */
    private boolean isClosed() {
        return closed;
    }

    public void uploadToQiniu(String basePath, String token) {
        // The dialog's TextView is kept so the progress callback below can rewrite its percent
        // text.
        TextView progressView = showProgressDialog();
        progressView.setText("正在发布 0%");
        // videoUrl serves both as the storage key for the upload and as the suffix of the
        // published video address.
        videoUrl = basePath + videoFileName;
        // AutoZone lets the SDK choose the upload region instead of a fixed one.
        Configuration config = new Configuration.Builder().zone(AutoZone.autoZone).build();
        UploadManager uploadManager = new UploadManager(config);
        UpCompletionHandler completionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the full video address goes into params and releaseFollow runs, whose
                // result closes the dialog in setFollowLoading; on failure the dialog is closed
                // here.
                if (info.isOK()) {
                    Logger.d("qiniu Upload Success");
                    params.put("video", "https://img.cdn.example/" + videoUrl);
                    presenter.releaseFollow(userId, params);
                } else {
                    Logger.e("qiniu Upload Fail\n" + info);
                    showToast("上传失败");
                    dismissProgressDialog();
                }
                Logger.d("qiniu: \n"  + key + ",\r\n "  + info + ",\r\n " + response);
            }
        };
        // The arguments are extra params, MIME type, CRC check flag, progress handler and
        // cancellation signal, in that order.
        UploadOptions options = new UploadOptions(null, null, false,
            (k, p) -> {
                // formatTwoDecimals is expected to give "0.xx"; dropping the first two characters
                // leaves the percent, e.g. 0.37 gives "0.37" and shows "37". A value that formats
                // to "1.00" is handled apart because "1.00" would show "00".
                if (MiscUtils.formatTwoDecimals(p).startsWith("0")) {
                    progressView.setText("正在发布 " + MiscUtils.formatTwoDecimals(p).substring(2) + "%");
                } else {
                    progressView.setText("正在发布 100%");
                }
            }, () -> isClosed());
        // Starts the asynchronous upload of videoFile under the key videoUrl with the chosen
        // token; the completion handler above reports the outcome.
        uploadManager.put(videoFile, videoUrl, token, completionHandler, options);
    }

    /**
     * Shows subjectClearView when the watched field has text and hides it when empty; initView
     * attaches it to sizeInput.
     */
    private final TextWatcher subjectWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty()) {
                subjectClearView.setVisibility(View.GONE);
            } else {
                // Visibility changes only on the hidden-to-visible transition, so typing further
                // characters makes no repeated calls.
                if (subjectClearView.getVisibility() == View.GONE) {
                    subjectClearView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Same show-when-non-empty rule for priceClearView, attached to priceInput.
     */
    private final TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty()) {
                priceClearView.setVisibility(View.GONE);
            } else {
                if (priceClearView.getVisibility() == View.GONE) {
                    priceClearView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag after super makes a running upload see cancellation at its next check.
        closed = true;
    }

    @Override
    public void onRetry(@NonNull View v) {
        super.onRetry(v);
        // Reloads the options after the timeout view's retry, leading back into showFollowOptions.
        presenter.loadFilterOptions();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        submit();
    }
}
