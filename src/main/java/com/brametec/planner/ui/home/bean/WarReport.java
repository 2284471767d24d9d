/*
 * Wraps a list of report entries, each holding four display strings, with plain getters and
 * setters and no further logic.
 */
package com.brametec.planner.ui.home.bean;

import java.util.List;

public class WarReport {
    private List<WarReportBean> war_report;

    public List<WarReportBean> getWar_report() {
        return war_report;
    }

    public void setWar_report(List<WarReportBean> war_report) {
        this.war_report = war_report;
    }

    /**
     * A static nested class, so entries can be created without a WarReport instance. Each field
     * stays null until its setter runs, and the outer list is null if setWar_report is never
     * called.
     */
    public static class WarReportBean {
        /**
         * icon :
         * agent :
         * action : 已连接
         * houses :
         */

        private String icon;
        private String agent;
        private String action;
        private String houses;

        public String getAction() {
            return action;
        }

        public String getAgent() {
            return agent;
        }

        public String getHouses() {
            return houses;
        }

        public String getIcon() {
            return icon;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public void setHouses(String houses) {
            this.houses = houses;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
