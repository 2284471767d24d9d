// Stand-in for Baidu OCR's OCR client (text recognition service; the Baidu OCR SDK is not served
// here): every recognition fails with an OCRError, reported on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(-1, "stand-in: no OCR service")));
    }
}
