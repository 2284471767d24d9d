// Stand-in for Baidu OCR's GeneralBasicParams (text recognition service; not served here).
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private boolean detectDirection;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) { this.detectDirection = detectDirection; }

    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
}
