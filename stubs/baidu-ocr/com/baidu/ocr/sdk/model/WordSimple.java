// Stand-in for Baidu OCR's WordSimple (text recognition service; not served here): one line of text.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public String getWords() { return words; }
}
