package com.brametec.planner.ui.message.bean;

/**
 * Description:消息
 */

public class MessageNumberBean {

    //未读来访消息数
    private String visit_message_num;
    //未读业务通知消息数
    private String business_message_num;
    //未读系统通知数
    private String sys_message_num;
    //未读跟进信息数
    private String follow_message_num;
    // 	AI故事阅读消息数
    private String ai_tale_message_num;
    //	AI评点阅读消息数
    private String ai_comment_message_num;
    //	AI拆解阅读消息数
    private String ai_parse_message_num;
    //	AI提问消息数
    private String ai_ask_message_num;

    public String getAi_ask_message_num() {
        return ai_ask_message_num;
    }

    public void setAi_ask_message_num(String ai_ask_message_num) {
        this.ai_ask_message_num = ai_ask_message_num;
    }

    public String getAi_comment_message_num() {
        return ai_comment_message_num;
    }

    public void setAi_comment_message_num(String ai_comment_message_num) {
        this.ai_comment_message_num = ai_comment_message_num;
    }

    public String getAi_parse_message_num() {
        return ai_parse_message_num;
    }

    public void setAi_parse_message_num(String ai_parse_message_num) {
        this.ai_parse_message_num = ai_parse_message_num;
    }

    public String getAi_tale_message_num() {
        return ai_tale_message_num;
    }

    public void setAi_tale_message_num(String ai_tale_message_num) {
        this.ai_tale_message_num = ai_tale_message_num;
    }



    public String getFollow_message_num() {
        return follow_message_num;
    }

    public String getBusiness_message_num() {
        return business_message_num;
    }

    public String getSys_message_num() {
        return sys_message_num;
    }

    public String getVisit_message_num() {
        return visit_message_num;
    }

    /**
     * 设置未读业务通知消息数
     */
    public void setBusiness_message_num(String business_message_num) {
        this.business_message_num = business_message_num;
    }

    /**
     * 设置未读系统通知
     */
    public void setSys_message_num(String sys_message_num) {
        this.sys_message_num = sys_message_num;
    }

    /**
     * 设置未读来访消息数
     */
    public void setVisit_message_num(String visit_message_num) {
        this.visit_message_num = visit_message_num;
    }
}
