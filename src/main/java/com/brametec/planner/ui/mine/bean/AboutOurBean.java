package com.brametec.planner.ui.mine.bean;

public class AboutOurBean {
    private String company;
    private String content;
    private String copyright;
    private String icp;

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getIcp() {
        return icp;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * Like the other setters, this accepts null and silently overwrites any earlier value.
     */
    public void setIcp(String icp) {
        this.icp = icp;
    }
}
