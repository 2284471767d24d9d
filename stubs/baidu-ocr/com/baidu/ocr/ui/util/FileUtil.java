// Stand-in for Baidu OCR's FileUtil (OCR UI kit; not served here): where the photo is saved.
package com.baidu.ocr.ui.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
