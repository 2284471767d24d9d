/*
 * Carries one answer_id string, set and read through plain accessor methods.
 */
package com.brametec.planner.ui.home.bean;

public class AnswerResultBean {
    private String answer_id;

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }
}
