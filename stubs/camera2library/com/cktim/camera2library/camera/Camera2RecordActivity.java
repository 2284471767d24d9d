// Stand-in for camera2library's Camera2RecordActivity (video recording screen; the library is not
// served here): no camera, so it returns at once with RESULT_CANCELED and no video path. Declare
// it in the manifest to start it.
package com.cktim.camera2library.camera;

import android.app.Activity;
import android.os.Bundle;

public class Camera2RecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
