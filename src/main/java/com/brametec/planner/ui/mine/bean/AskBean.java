/*
 * Holds a list of AnswerBean items under answer_list plus a total kept as a string, so any count
 * arithmetic needs the total parsed first.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class AskBean {

    private String total;
    private List<AnswerBean> answer_list;

    public void setAnswer_list(List<AnswerBean> answer_list) {
        this.answer_list = answer_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<AnswerBean> getAnswer_list() {
        return answer_list;
    }

    public String getTotal() {
        return total;
    }
}
