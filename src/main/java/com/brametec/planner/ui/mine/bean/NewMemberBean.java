/*
 * Holds a page of new members: a total and a list of rows, each with the member's id, name, head,
 * department values and memo, all with getters and setters. Everything is a String and nothing is
 * validated, so a row holds null for any value it was never given.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class NewMemberBean {

    private String total;
    private List<MemberListBean> member_list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<MemberListBean> member_list) {
        this.member_list = member_list;
    }

    /**
     * Not the same type as MyTeamMemberBean.MemberListBean despite the shared name. The two carry
     * different fields and cannot be used in place of each other.
     */
    public static class MemberListBean {

        private String planner_id;
        private String name;
        private String head;
        private String department_name;
        /**
         * Held separately from department_name. This bean does not keep the two in step, so
         * setting one leaves the other unchanged.
         */
        private String choose_department;
        private String memo;


        public String getPlanner_id() {
            return planner_id;
        }

        public void setPlanner_id(String planner_id) {
            this.planner_id = planner_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getChoose_department() {
            return choose_department;
        }

        public void setChoose_department(String choose_department) {
            this.choose_department = choose_department;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
