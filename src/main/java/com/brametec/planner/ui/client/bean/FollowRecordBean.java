/*
 * Models a page of follow-up records: a total plus a list of FollowListBean entries. Each entry
 * holds text fields, image URL strings, an isOpen flag and an Answers block with its own total and
 * reply list. AnswerListBean uses Gson's @SerializedName so that the keys id and content map onto
 * the fields idX and contentX, which lets the Java names differ from the keys.
 */
package com.brametec.planner.ui.client.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowRecordBean {

    /**
     * total : 20
     * follow_list : [{"id":"31","question":"第4次跟进记录","content":"跟进记录内容","images":["https://cdn.example/follow/co1.jpg","https://cdn.example/follow/co2.jpg"],"mode":"电话","next_time":"2020-06-08 15:18","created_at":"2020-06-08 15:18","level":"B级","answers":{"total":"5","answer_list":[{"id":"22","name":"作者名称0","content":"回复内容0"}]}}]
     */

    private String total;
    /**
     * One entry per follow-up record; as the sample above shows, total is a separate value and is
     * not worked out from this list.
     */
    private List<FollowListBean> follow_list;

    public List<FollowListBean> getFollow_list() {
        return follow_list;
    }

    public String getTotal() {
        return total;
    }

    public void setFollow_list(List<FollowListBean> follow_list) {
        this.follow_list = follow_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class FollowListBean {
        /**
         * id : 31
         * question : 第4次跟进记录
         * content : 跟进记录内容
         * images : ["https://cdn.example/follow/co1.jpg","https://cdn.example/follow/co2.jpg"]
         * mode : 电话
         * next_time : 2020-06-08 15:18
         * created_at : 2020-06-08 15:18
         * level : B级
         * answers：回复
         *
         */

        private String id;
        private String question;
        private String content;
        private String mode;
        private String next_time;
        private String created_at;
        private String level;
        /**
         * Starts false on every entry and is not among the sample keys, so it holds state that
         * exists only in memory.
         */
        private boolean isOpen = false;
        /**
         * Each element is one image URL string, as in the sample above; the list is null until it
         * is set.
         */
        private List<String> images;
        /**
         * Replies to this record, held as a nested object rather than as a flat list.
         */
        private Answers answers;

        public Answers getAnswers() {
            return answers;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLevel() {
            return level;
        }

        public String getMode() {
            return mode;
        }

        public String getNext_time() {
            return next_time;
        }

        public String getQuestion() {
            return question;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setAnswers(Answers answers) {
            this.answers = answers;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setNext_time(String next_time) {
            this.next_time = next_time;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        /**
         * Holds the reply count and the reply list separately. In the sample, total is 5 while
         * answer_list has one entry, so total is not the length of the list.
         */
        public static class Answers {
            /**
             * total : 5
             * answer_list : [{"id":"22","name":"作者名称0","content":"回复内容0"}]
             */

            private String total;
            private List<AnswerListBean> answer_list;

            public List<AnswerListBean> getAnswer_list() {
                return answer_list;
            }

            public String getTotal() {
                return total;
            }

            public void setAnswer_list(List<AnswerListBean> answer_list) {
                this.answer_list = answer_list;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * One reply: its author name and text, plus an id.
         */
        public static class AnswerListBean {
            /**
             * id : 22
             * name : 作者名称0
             * content : 回复内容0
             */

            @SerializedName("id")
            private String idX;
            private String name;
            /**
             * Gson maps the key content onto contentX. Renaming the field keeps this mapping, but
             * changing the annotation's string would break it.
             */
            @SerializedName("content")
            private String contentX;

            /**
             * The getter follows the field name contentX, not the key content.
             */
            public String getContentX() {
                return contentX;
            }

            public String getIdX() {
                return idX;
            }

            public String getName() {
                return name;
            }

            public void setContentX(String contentX) {
                this.contentX = contentX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
