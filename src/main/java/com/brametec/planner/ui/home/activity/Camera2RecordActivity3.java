package com.brametec.planner.ui.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brametec.planner.R;
import com.brametec.planner.databinding.ActivityCamera3RecordBinding;
import com.brametec.planner.ui.base.BaseActivity;
import com.cktim.camera2library.Camera2Config;
import com.cktim.camera2library.camera.DeviceRecorder;

import java.io.IOException;
import java.util.Locale;

import app.planner.core.ui.base.BasePresenter;
import app.planner.core.ui.base.BaseView;
import app.util.ResUtils;

/**
 * The app's video recording screen, with the limits set in Camera2Config: the record button starts
 * a take and, once RECORD_MIN_TIME seconds have passed, ends it; RECORD_MAX_TIME ends it by itself.
 * With "enter_type" 1 the saved video's path goes back to the caller as "video_save_path";
 * otherwise the video opens in VideoPreviewActivity ("INTENT_PATH_SAVE_VIDEO").
 */
public class Camera2RecordActivity3 extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    public ActivityCamera3RecordBinding binding = new ActivityCamera3RecordBinding();
    private DeviceRecorder recorder;
    private TextView recordButton;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public ViewBinding getViewBinding() {
        binding.rootView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_camera3_record, null);
        return binding;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        showSuccessView();
    }

    @Override
    public void initData() {
        recorder = new DeviceRecorder(this);
    }

    /** The record button (android:onClick in the layout): starts a take, or ends it. */
    public void onRecordClick(View view) {
        recordButton = (TextView) view;
        if (!recorder.isRecording()) {
            recorder.start();
            recordButton.setTextColor(ResUtils.getColor(Camera2Config.RECORD_PROGRESS_VIEW_COLOR));
            showElapsed();
        } else if (recorder.elapsed() < Camera2Config.RECORD_MIN_TIME * 1000L) {
            showToast("录制时间不能少于" + Camera2Config.RECORD_MIN_TIME + "秒");
        } else {
            stopRecording();
        }
    }

    /** Shows the take's length on the button each second, and ends it at RECORD_MAX_TIME. */
    private void showElapsed() {
        long seconds = recorder.elapsed() / 1000;
        if (seconds >= Camera2Config.RECORD_MAX_TIME) {
            stopRecording();
            return;
        }
        recordButton.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        handler.postDelayed(this::showElapsed, 1000 - recorder.elapsed() % 1000);
    }

    private void stopRecording() {
        handler.removeCallbacksAndMessages(null);
        String path;
        try {
            path = recorder.stop();
        } catch (IOException e) {
            showToast("视频保存失败");
            finish();
            return;
        }
        if (getIntent().getIntExtra("enter_type", 0) == 1) {
            setResult(RESULT_OK, new Intent().putExtra("video_save_path", path));
        } else {
            startActivity(new Intent(this, VideoPreviewActivity.class).putExtra("INTENT_PATH_SAVE_VIDEO", path));
        }
        finish();
    }

    /** The close button (android:onClick in the layout): leaves, keeping no video. */
    public void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (recorder != null && recorder.isRecording()) {
            try {
                recorder.stop();
            } catch (IOException ignored) {
            }
        }
    }
}
