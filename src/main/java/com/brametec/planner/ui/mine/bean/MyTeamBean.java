/*
 * Holds one team's profile and counts as flat String values. project_num, member_num, logo,
 * checked and total_xphone_num have getters but no setters. Code that builds the bean by hand
 * cannot fill them; only something that writes the private fields directly, such as a
 * reflection-based mapper, can.
 */
package com.brametec.planner.ui.mine.bean;

public class MyTeamBean {

    private String company_id;
    private String company;
    private String address;
    private String phone;
    /**
     * Kept as a String flag, so callers must compare its text rather than test a boolean. No value
     * is checked here.
     */
    private String is_leader;
    private String project_num;
    private String member_num;
    /**
     * Unlike member_num, this count has both a getter and a setter, so a caller can overwrite it
     * after loading.
     */
    private String member_num_new;
    private String logo;
    private String checked;
    private String open_mid;
    private String total_xphone_num;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(String is_leader) {
        this.is_leader = is_leader;
    }

    public String getProject_num() {
        return project_num;
    }

    public String getMember_num() {
        return member_num;
    }

    public String getMember_num_new() {
        return member_num_new;
    }

    public void setMember_num_new(String member_num_new) {
        this.member_num_new = member_num_new;
    }

    public String getLogo() {
        return logo;
    }

    public String getChecked() {
        return checked;
    }

    public String getOpen_mid() {
        return open_mid;
    }

    public void setOpen_mid(String open_mid) {
        this.open_mid = open_mid;
    }

    public String getTotal_xphone_num() {
        return total_xphone_num;
    }
}
