// Stand-in for Baidu OCR's GeneralResult (text recognition service; not served here).
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {
    private String jsonRes = "{}";
    private final List<WordSimple> wordList = new ArrayList<>();

    public String getJsonRes() { return jsonRes; }

    public List<? extends WordSimple> getWordList() { return wordList; }
}
