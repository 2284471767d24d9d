/*
 * Holds one snapshot of sales counters: calls, connected and unconnected counts, reports, visits,
 * subscribes, signs and settles, plus customer and visitor totals and an updated_time value. It is
 * a flat record with no nested types and no logic, and each getter returns what its setter stored.
 */
package com.brametec.planner.ui.mine.bean;

public class SalesBean {
    /**
     * Every counter is a string, so a ratio such as connected_no "30" over call_no "120" gives
     * 0.25 only after both are converted. A null or blank value fails Integer.parseInt.
     */
    private String call_no;
    private String connected_no;
    private String customers_all_no;
    private String reports_no;
    private String settles_no;
    private String signs_no;
    private String subscribes_no;
    private String unconnected_no;
    /**
     * updated_time is kept as raw text, and no parsing or time-zone handling happens here.
     */
    private String updated_time;
    private String visitors_all_no;
    private String visits_no;

    public String getCall_no() {
        return call_no;
    }

    public String getConnected_no() {
        return connected_no;
    }

    public String getCustomers_all_no() {
        return customers_all_no;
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

    public String getUpdated_time() {
        return updated_time;
    }

    public String getVisitors_all_no() {
        return visitors_all_no;
    }

    public String getVisits_no() {
        return visits_no;
    }

    public void setCall_no(String call_no) {
        this.call_no = call_no;
    }

    public void setConnected_no(String connected_no) {
        this.connected_no = connected_no;
    }

    public void setCustomers_all_no(String customers_all_no) {
        this.customers_all_no = customers_all_no;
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

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setVisitors_all_no(String visitors_all_no) {
        this.visitors_all_no = visitors_all_no;
    }

    public void setVisits_no(String visits_no) {
        this.visits_no = visits_no;
    }
}
