/*
 * Holds a page of question-and-answer rows: a total and a list of rows, each with the question,
 * user name, answer, catalog name, date and like count. Every value is a String with a getter and
 * a setter, except ask_id, which has only a getter.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class PlannerAnswerBean {

    private String total;
    private List<AnswerListBean> answer_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<AnswerListBean> getAnswer_list() {
        return answer_list;
    }

    public void setAnswer_list(List<AnswerListBean> answer_list) {
        this.answer_list = answer_list;
    }

    public static class AnswerListBean {

        /**
         * Readable but not settable, so a row assembled in code keeps a null ask_id. Only
         * something that writes private fields directly can fill it.
         */
        private String ask_id;
        private String question;
        private String user_name;
        private String answer;
        private String catalog_name;
        private String date;
        /**
         * Kept as text. To increment it, a caller must parse it, add one and pass the new String
         * to setLike_count; for example, "4" becomes "5".
         */
        private String like_count;

        public String getAsk_id() {
            return ask_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCatalog_name() {
            return catalog_name;
        }

        public void setCatalog_name(String catalog_name) {
            this.catalog_name = catalog_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }
    }
}
