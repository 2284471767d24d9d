/*
 * Holds two Statistics objects of one shared class, with every count kept as a string. The outer
 * class and its nested type are both Serializable, so they can be written together as one graph.
 */
package com.brametec.planner.ui.home.bean;

import java.io.Serializable;

public class StatisticsBean implements Serializable {
    private Statistics agent_statistics;
    private Statistics sale_achievement;

    public Statistics getAgent_statistics() {
        return agent_statistics;
    }

    public Statistics getSale_achievement() {
        return sale_achievement;
    }

    public void setAgent_statistics(Statistics agent_statistics) {
        this.agent_statistics = agent_statistics;
    }

    public void setSale_achievement(Statistics sale_achievement) {
        this.sale_achievement = sale_achievement;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * StatisticsBean and can only be created through an outer instance. Serializing it also
     * serializes that outer object, which works only because StatisticsBean is Serializable too.
     */
    public class Statistics implements Serializable{

        /*** 经纪人统计数据**/
        private String visit_num;
        private String member_num;
        private String call_num;
        private String report_num;

        /*** 销售业绩 ***/
        private String client_num;
        private String follow_num;

        public String getCall_num() {
            return call_num;
        }

        /**
         * client_num has this getter but no setter in this class, unlike follow_num.
         */
        public String getClient_num() {
            return client_num;
        }

        public String getFollow_num() {
            return follow_num;
        }

        public String getMember_num() {
            return member_num;
        }

        public String getReport_num() {
            return report_num;
        }

        public String getVisit_num() {
            return visit_num;
        }

        public void setCall_num(String call_num) {
            this.call_num = call_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public void setReport_num(String report_num) {
            this.report_num = report_num;
        }

        public void setVisit_num(String visit_num) {
            this.visit_num = visit_num;
        }
    }
}
