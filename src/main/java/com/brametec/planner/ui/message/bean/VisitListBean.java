package com.brametec.planner.ui.message.bean;

public class VisitListBean {

    private ArticleMessageBean article_message;
    private BusinessCardMessageBean business_card_message;
    private PosterMessageBean poster_message;
    private RedPacketMessageBean red_packet_message;

    public ArticleMessageBean getArticle_message() {
        return article_message;
    }

    public BusinessCardMessageBean getBusiness_card_message() {
        return business_card_message;
    }

    public PosterMessageBean getPoster_message() {
        return poster_message;
    }

    public RedPacketMessageBean getRed_packet_message() {
        return red_packet_message;
    }

    public void setArticle_message(ArticleMessageBean article_message) {
        this.article_message = article_message;
    }

    public void setBusiness_card_message(BusinessCardMessageBean business_card_message) {
        this.business_card_message = business_card_message;
    }

    public void setPoster_message(PosterMessageBean poster_message) {
        this.poster_message = poster_message;
    }

    public void setRed_packet_message(RedPacketMessageBean red_packet_message) {
        this.red_packet_message = red_packet_message;
    }

    public static class ArticleMessageBean {

        private String message_num;
        private String time;

        public String getMessage_num() {
            return message_num;
        }

        public String getTime() {
            return time;
        }

        public void setMessage_num(String message_num) {
            this.message_num = message_num;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class BusinessCardMessageBean {

        private String message_num;
        private String time;

        public String getMessage_num() {
            return message_num;
        }

        public String getTime() {
            return time;
        }

        public void setMessage_num(String message_num) {
            this.message_num = message_num;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class PosterMessageBean {

        private String message_num;
        private String time;

        public String getMessage_num() {
            return message_num;
        }

        public String getTime() {
            return time;
        }

        public void setMessage_num(String message_num) {
            this.message_num = message_num;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class RedPacketMessageBean {

        private String message_num;
        private String time;

        public String getMessage_num() {
            return message_num;
        }

        public String getTime() {
            return time;
        }

        public void setMessage_num(String message_num) {
            this.message_num = message_num;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
