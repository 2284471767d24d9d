package com.brametec.planner.ui.home.bean;

/**
 * One block of an article being written: code 0 is a paragraph of text, code 1 a picture whose
 * content is its local path or, once uploaded, its address. The list is saved as a draft in json.
 */
public class ArticleWriteBean {

    private int code;
    private String content;

    /**
     * A new, empty block.
     */
    public ArticleWriteBean(int code) {
        this(code, "");
    }

    public ArticleWriteBean(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
