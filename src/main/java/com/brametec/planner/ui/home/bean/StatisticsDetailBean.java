/*
 * Holds eighteen counters as strings, each with a getter and a setter. There is no other logic, so
 * every value is just what was last assigned, and null if it was never set.
 */
package com.brametec.planner.ui.home.bean;

/**
 * The getters and setters are ordered alphabetically by field name, not in declaration order, so
 * find accessors by name.
 */
public class StatisticsDetailBean {

    /**
     * call_no : 14
     * visits_no : 0
     * client_no : 2
     * signs_no : 0
     * reports_no : 0
     * subscribes_no : 0
     * settles_no : 0
     * article_visitor_no : 1
     * card_browser_no : 2
     * business_card_visitor_no : 3
     * card_comment_no : 0
     * card_support_no : 1
     * red_packet_visitor_no : 0
     * card_user_comments_no : 79
     * card_user_ask_no : 49
     * poster_visitor_no : 0
     * connected_no : 0
     * unconnected_no : 0
     */

    private String call_no;
    /**
     * Because the counts are strings, arithmetic needs parsing first. With the sample values,
     * call_no plus client_no using + gives "142", while Integer.parseInt on each gives 14 + 2 =
     * 16.
     */
    private String visits_no;
    private String client_no;
    private String signs_no;
    private String reports_no;
    private String subscribes_no;
    private String settles_no;
    private String article_visitor_no;
    private String card_browser_no;
    private String business_card_visitor_no;
    private String card_comment_no;
    private String card_support_no;
    private String red_packet_visitor_no;
    private String card_user_comments_no;
    private String card_user_ask_no;
    private String poster_visitor_no;
    /**
     * Nothing in this class ties one counter to another; for example, setting call_no leaves
     * connected_no and unconnected_no unchanged.
     */
    private String connected_no;
    private String unconnected_no;

    public String getArticle_visitor_no() {
        return article_visitor_no;
    }

    public String getBusiness_card_visitor_no() {
        return business_card_visitor_no;
    }

    /**
     * Returns null rather than "0" when no value was set, so callers that display or parse it must
     * handle null.
     */
    public String getCall_no() {
        return call_no;
    }

    public String getCard_browser_no() {
        return card_browser_no;
    }

    public String getCard_comment_no() {
        return card_comment_no;
    }

    public String getCard_support_no() {
        return card_support_no;
    }

    public String getCard_user_ask_no() {
        return card_user_ask_no;
    }

    public String getCard_user_comments_no() {
        return card_user_comments_no;
    }

    public String getClient_no() {
        return client_no;
    }

    public String getConnected_no() {
        return connected_no;
    }

    public String getPoster_visitor_no() {
        return poster_visitor_no;
    }

    public String getRed_packet_visitor_no() {
        return red_packet_visitor_no;
    }

    public String getReports_no() {
        return reports_no;
    }

    public String getSettles_no() {
        return settles_no;
    }

    public String getSigns_no() {
        return signs_no;
    }

    public String getSubscribes_no() {
        return subscribes_no;
    }

    public String getUnconnected_no() {
        return unconnected_no;
    }

    public String getVisits_no() {
        return visits_no;
    }

    public void setArticle_visitor_no(String article_visitor_no) {
        this.article_visitor_no = article_visitor_no;
    }

    public void setBusiness_card_visitor_no(String business_card_visitor_no) {
        this.business_card_visitor_no = business_card_visitor_no;
    }

    /**
     * The setters accept any string, including null or non-numeric text. No checking runs, so
     * Integer.parseInt on a later get can throw NumberFormatException.
     */
    public void setCall_no(String call_no) {
        this.call_no = call_no;
    }

    public void setCard_browser_no(String card_browser_no) {
        this.card_browser_no = card_browser_no;
    }

    public void setCard_comment_no(String card_comment_no) {
        this.card_comment_no = card_comment_no;
    }

    public void setCard_support_no(String card_support_no) {
        this.card_support_no = card_support_no;
    }

    public void setCard_user_ask_no(String card_user_ask_no) {
        this.card_user_ask_no = card_user_ask_no;
    }

    public void setCard_user_comments_no(String card_user_comments_no) {
        this.card_user_comments_no = card_user_comments_no;
    }

    public void setClient_no(String client_no) {
        this.client_no = client_no;
    }

    public void setConnected_no(String connected_no) {
        this.connected_no = connected_no;
    }

    public void setPoster_visitor_no(String poster_visitor_no) {
        this.poster_visitor_no = poster_visitor_no;
    }

    public void setRed_packet_visitor_no(String red_packet_visitor_no) {
        this.red_packet_visitor_no = red_packet_visitor_no;
    }

    public void setReports_no(String reports_no) {
        this.reports_no = reports_no;
    }

    public void setSettles_no(String settles_no) {
        this.settles_no = settles_no;
    }

    public void setSigns_no(String signs_no) {
        this.signs_no = signs_no;
    }

    public void setSubscribes_no(String subscribes_no) {
        this.subscribes_no = subscribes_no;
    }

    public void setUnconnected_no(String unconnected_no) {
        this.unconnected_no = unconnected_no;
    }

    /**
     * Like every setter here, a second call replaces the earlier value.
     */
    public void setVisits_no(String visits_no) {
        this.visits_no = visits_no;
    }
}
