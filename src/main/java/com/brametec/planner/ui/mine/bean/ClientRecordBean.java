/*
 * Groups a string total with four lists, appoint_list, serve_list, ask_list and comment_list, that
 * all share the nested ItemBean type. ItemBean carries every field any of those lists may use,
 * plus a nested SourceBean, so an item usually has only some of them filled. Both ItemBean and
 * SourceBean implement Serializable, which lets the whole graph be written by Java serialization.
 * The outer bean has getters only; ItemBean has two constructors and setters for only some fields.
 */
package com.brametec.planner.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class ClientRecordBean implements Serializable {

    private String total;
    /**
     * The four lists share one element type, so an ItemBean alone does not reveal which list it
     * came from.
     */
    private List<ItemBean> appoint_list;
    private List<ItemBean> serve_list;
    private List<ItemBean> ask_list;
    private List<ItemBean> comment_list;

    public String getTotal() {
        return total;
    }

    public List<ItemBean> getAppoint_list() {
        return appoint_list;
    }

    public List<ItemBean> getServe_list() {
        return serve_list;
    }

    public List<ItemBean> getAsk_list() {
        return ask_list;
    }

    public List<ItemBean> getComment_list() {
        return comment_list;
    }

    /**
     * Declares no no-argument constructor; the two constructors set only source and answer, plus
     * answer_id in one of them.
     */
    public static class ItemBean implements Serializable {

        private String serve_id;
        private String type;
        private String type_name;
        private String uid;
        private String username;
        private String thumb;
        private String date;
        private String memo;
        private String mobile;
        /**
         * is_read and is_answer are strings, not booleans, so test them with equals against the
         * values the data uses.
         */
        private String is_read;
        private String record_id;
        private String intention;
        private String recommended;
        private SourceBean source;
        private String ask_id;
        private String ask;
        private String answer;
        private String answer_id;
        private String is_answer;
        private String content;
        /**
         * star is a string; turning it into a number needs parsing, which throws on null or
         * non-digit text.
         */
        private String star;

        /**
         * Sets source, answer and answer_id; every other field stays null.
         */
        public ItemBean(SourceBean source, String answer, String answer_id) {
            this.source = source;
            this.answer = answer;
            this.answer_id = answer_id;
        }

        /**
         * Same as the three-argument form but leaves answer_id null.
         */
        public ItemBean(SourceBean source, String answer) {
            this.source = source;
            this.answer = answer;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswer_id() {
            return answer_id;
        }

        public String getServe_id() {
            return serve_id;
        }

        public String getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDate() {
            return date;
        }

        public String getMemo() {
            return memo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getRecord_id() {
            return record_id;
        }

        public String getIntention() {
            return intention;
        }

        public String getRecommended() {
            return recommended;
        }

        public SourceBean getSource() {
            return source;
        }

        public String getAsk_id() {
            return ask_id;
        }

        public String getAsk() {
            return ask;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public String getContent() {
            return content;
        }

        public String getStar() {
            return star;
        }

        /**
         * Setters exist only for answer, answer_id, source, recommended, intention, is_answer and
         * memo; all other fields can only be read through the shown code.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswer_id(String answer_id) {
            this.answer_id = answer_id;
        }

        public void setSource(SourceBean source) {
            this.source = source;
        }

        public void setRecommended(String recommended) {
            this.recommended = recommended;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        @Override
        public String toString() {
            return "ItemBean{" +
                    "serve_id='" + serve_id + '\'' +
                    ", type='" + type + '\'' +
                    ", type_name='" + type_name + '\'' +
                    ", uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", date='" + date + '\'' +
                    ", memo='" + memo + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", is_read='" + is_read + '\'' +
                    ", record_id='" + record_id + '\'' +
                    ", intention='" + intention + '\'' +
                    ", recommended='" + recommended + '\'' +
                    ", source=" + source +
                    ", ask_id='" + ask_id + '\'' +
                    ", ask='" + ask + '\'' +
                    ", answer_id='" + answer_id + '\'' +
                    ", answer='" + answer + '\'' +
                    ", is_answer='" + is_answer + '\'' +
                    ", content='" + content + '\'' +
                    ", star='" + star + '\'' +
                    '}';
        }

        /**
         * Must implement Serializable because ItemBean holds one; otherwise serializing an
         * ItemBean with a non-null source throws NotSerializableException.
         */
        public static class SourceBean implements Serializable {

            private String source_id;
            private String title;

            /**
             * The only constructor takes both values, so there is no no-argument constructor.
             */
            public SourceBean(String source_id, String title) {
                this.source_id = source_id;
                this.title = title;
            }

            public String getSource_id() {
                return source_id;
            }

            public String getTitle() {
                return title;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                return "SourceBean{" +
                        "source_id='" + source_id + '\'' +
                        ", title='" + title + '\'' +
                        '}';
            }
        }
    }
}
