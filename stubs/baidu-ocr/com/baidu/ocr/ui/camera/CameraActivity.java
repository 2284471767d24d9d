// Stand-in for Baidu OCR's CameraActivity (camera screen of the OCR UI kit; not served here): no
// camera, so it returns at once with RESULT_CANCELED. Declare it in the manifest to start it.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
