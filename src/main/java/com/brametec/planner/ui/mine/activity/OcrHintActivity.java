/*
 * Takes a photo with the Baidu OCR camera screen, runs general text recognition on it and collects
 * each distinct mobile number found. Tapping the image starts CameraActivity with request code
 * 909. onActivityResult rebuilds the same save-file path and sends that file to
 * OCR.recognizeGeneralBasic. When enterType is 1, the numbers are joined with commas in
 * mobileBuilder and, after the user confirms, returned to the caller as "mobiles". Otherwise the
 * CallBean list is passed to HostingDialActivity. Both lists are cleared at the start of each
 * result, so repeated scans do not pile up.
 */
package com.brametec.planner.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.util.FileUtil;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ActivityOcrHintBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.brametec.planner.ui.mine.bean.CallBean;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.PhoneUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OcrHintActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Read from the "enter_type" extra with default 0; only 1 selects the return-to-caller mode.
     */
    public int enterType;
    /**
     * Created only when enterType is 1, and every use below sits behind the same check.
     */
    public StringBuilder mobileBuilder;

    /**
     * Used to skip repeats: a number is added to callBeans only if it is not already in this list.
     */
    public final List<String> recognizedTexts = new ArrayList<>();
    public final List<CallBean> callBeans = new ArrayList<>();

    public ActivityOcrHintBinding binding;

    @Override
    public void initView() {
        binding.toolbar.subtitleView.setText(2131821024);
        binding.toolbar.firstLayout.setOnClickListener(this::closePage);
    }

    @Override
    public void initData() {
        enterType = getIntent().getIntExtra("enter_type", 0);
        if (1 == enterType) {
            mobileBuilder = new StringBuilder();
        }
        binding.imageView.setOnClickListener(this::openCamera);
        showSuccessView();
    }

    private void closePage(View view) {
        finish();
    }

    private void openCamera(View view) {
        Intent intent = new Intent(this, CameraActivity.class);
        // CameraActivity writes the photo to this path; onActivityResult gets the path again from
        // FileUtil instead of from the result intent.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(App.getAppContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 909);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without an intent returns at once, before the request code is checked.
        if (null == intent) {
            return;
        }
        if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            String contentType = intent.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(App.getAppContext()).getAbsolutePath();
            // Only the "general" content type, the one openCamera requests, starts recognition;
            // any other type does nothing.
            if ("general".equals(contentType)) {
                // 通用文字识别参数设置
                GeneralBasicParams param = new GeneralBasicParams();
                // Asks the recognition service to detect the text orientation of the photo.
                param.setDetectDirection(true);
                param.setImageFile(new File(filePath));
                // 调用通用文字识别服务
                showProgressWithMessage("正在识别...", false);
                OCR.getInstance(this).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                    @Override
                    public void onResult(GeneralResult result) {
                        // 调用成功，返回GeneralResult对象
                        Logger.d("json格式返回字符串：\n" + result.getJsonRes());
                        // Cleared for each result so numbers from an earlier scan are not offered
                        // again.
                        recognizedTexts.clear();
                        callBeans.clear();
                        if (1 == enterType) {
                            mobileBuilder.setLength(0);
                        }
                        for (WordSimple wordSimple : result.getWordList()) {
                            // Only words that PhoneUtils accepts as mobile numbers are kept, so a
                            // number recognised twice yields one entry.
                            if (PhoneUtils.isMobileNumber(wordSimple.getWords())) {
                                if (!recognizedTexts.contains(wordSimple.getWords())) {
                                    recognizedTexts.add(wordSimple.getWords());
                                    callBeans.add(new CallBean(wordSimple.getWords(), "0"));
                                    if (1 == enterType) {
                                        // Commas go only between numbers: the first gives "A" and
                                        // the second gives "A,B".
                                        if (mobileBuilder.length() > 0) {
                                            mobileBuilder.append(",");
                                        }
                                        mobileBuilder.append(wordSimple.getWords());
                                    }
                                }
                            }
                        }
                        if (!callBeans.isEmpty()) {
                            if (enterType == 1) {
                                // The dialog shows the count; its confirm action returns the
                                // joined numbers with RESULT_OK and closes the page.
                                showCustomDialog("识别到" + callBeans.size() + "个号码", "导入", -1, null, (dialog, which) -> {
                                    setResult(Activity.RESULT_OK, new Intent().putExtra("mobiles", mobileBuilder.toString()));
                                    finish();
                                    // Safe to clear after finish because toString already copied
                                    // the text into the result intent.
                                    mobileBuilder.delete(0, mobileBuilder.length());
                                });
                            } else {
                                Intent intent = new Intent(OcrHintActivity.this, HostingDialActivity.class);
                                intent.putExtra("result_list", (Serializable) callBeans);
                                OcrHintActivity.this.startActivity(intent);
                            }
                        } else {
                            // The toast is posted through runOnUiThread.
                            runOnUiThread(() -> showToast("未识别到有效手机号码"));
                        }
                        // Runs after every branch, so the progress dialog from before the request
                        // is always closed once a result arrives.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(OCRError error) {
                        // 调用失败，返回OCRError对象
                        Logger.e("onError : " + error.getMessage());
                        runOnUiThread(() -> showToast("未识别到有效手机号码"));
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        return binding = ActivityOcrHintBinding.inflate(getLayoutInflater());
    }
}
