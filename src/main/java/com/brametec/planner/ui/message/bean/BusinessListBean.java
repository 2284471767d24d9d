package com.brametec.planner.ui.message.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessListBean {

    private List<MessageListBean> message_list;

    private String total;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class MessageListBean {

        private String content;
        @SerializedName("extends")
        private ExtendsBean extendsX;
        private String id;
        private String is_read;
        private String time;
        private String title;
        private String type_id;

        public String getContent() {
            return content;
        }

        public ExtendsBean getExtendsX() {
            return extendsX;
        }

        public String getId() {
            return id;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getType_id() {
            return type_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExtendsX(ExtendsBean extendsX) {
            this.extendsX = extendsX;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public static class ExtendsBean {

            private String thumb;
            private String houses_id;

            /**
             * 房源id
             */
            public String getHouses_id() {
                return houses_id;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            private String customer_id;
            private String wiki_id;

            public String getWiki_id() {
                return wiki_id;
            }

            public String getThumb() {
                return thumb;
            }

        }
    }
}
