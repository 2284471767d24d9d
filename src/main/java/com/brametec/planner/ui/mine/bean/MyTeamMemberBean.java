/*
 * Holds a team's member page: two summary counts, a total, and a list of MemberListBean rows, one
 * per member. The two summary counts, and the two poster visitor counts in each row, expose
 * getters only. They stay null unless the private fields are written directly, for example by
 * reflection. All counts are Strings and must be parsed before any arithmetic.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class MyTeamMemberBean {

    private String member_num;
    private String member_num_new;
    /**
     * Separate from member_num and member_num_new. This one has a setter, so it can be replaced
     * after loading.
     */
    private String total;
    private List<MemberListBean> member_list;

    public String getMember_num() {
        return member_num;
    }

    public String getMember_num_new() {
        return member_num_new;
    }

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
     * Shares its simple name with NewMemberBean.MemberListBean but is a different type with
     * different fields, so imports must choose the right outer class.
     */
    public static class MemberListBean {

        private String planner_id;
        private String name;
        private String head;
        private String mobile;
        private String school;
        private String serve_num;
        /**
         * Read-only, like today_poster_visitor_num below; the row offers no way to change either
         * value after loading.
         */
        private String poster_visitor_num;
        private String today_poster_visitor_num;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }


        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getServe_num() {
            return serve_num;
        }

        public void setServe_num(String serve_num) {
            this.serve_num = serve_num;
        }

        public String getPoster_visitor_num() {
            return poster_visitor_num;
        }

        public String getToday_poster_visitor_num() {
            return today_poster_visitor_num;
        }

    }
}
