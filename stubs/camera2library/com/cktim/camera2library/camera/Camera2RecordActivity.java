// Stand-in for camera2library's Camera2RecordActivity (video recording screen; the library is not
// served here): it records through the device stand-in (DeviceRecorder) for
// Camera2Config.RECORD_MIN_TIME seconds, the shortest take the caller accepts, as this screen has
// no shutter to press, then returns RESULT_OK with the video's path in INTENT_PATH_SAVE_VIDEO.
// Declare it in the manifest to start it.
package com.cktim.camera2library.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cktim.camera2library.Camera2Config;

import java.io.IOException;

public class Camera2RecordActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recorder = new DeviceRecorder(this);
        recorder.start();
        handler.postDelayed(this::stopRecording, Camera2Config.RECORD_MIN_TIME * 1000L);
    }

    private void stopRecording() {
        try {
            setResult(RESULT_OK, new Intent().putExtra(Camera2Config.INTENT_PATH_SAVE_VIDEO, recorder.stop()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
