/*
 * Wraps a list of AnswerBean items under ask_list with a string total and top_img and top_url
 * strings. It declares only getters and no constructor, so nothing shown here assigns its fields.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class AnswerListBean {

    private String total;
    private String top_img;
    private String top_url;
    private List<AnswerBean> ask_list;

    public String getTotal() {
        return total;
    }

    public String getTop_img() {
        return top_img;
    }

    public String getTop_url() {
        return top_url;
    }

    public List<AnswerBean> getAsk_list() {
        return ask_list;
    }
}
