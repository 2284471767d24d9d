/*
 * Holds a page of works: total as a string and works_list of WorksListBean entries, each
 * describing one entry by id, media references, vote data and status strings. Every value is a
 * plain string, including counts such as votes and flags such as has_vote and pass_tag, so callers
 * compare or parse the text themselves.
 */
package com.brametec.planner.ui.home.bean;

import java.util.List;

public class EditVideoListBean {
    private String total;
    private List<WorksListBean> works_list;

    public String getTotal() {
        return total;
    }

    public List<WorksListBean> getWorks_list() {
        return works_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWorks_list(List<WorksListBean> works_list) {
        this.works_list = works_list;
    }

    /**
     * One works entry. It declares no constructor, so it is built empty and filled field by field.
     */
    public static class WorksListBean {
        private String id;
        private String works;
        private String name;
        private String thumb;
        /**
         * votes is a count held as text; arithmetic on it needs parsing, and non-numeric text
         * would fail to parse.
         */
        private String votes;
        private String image;
        /**
         * has_vote is a flag held as text, so its meaning depends on the exact string the source
         * sends.
         */
        private String has_vote;
        private String company_name;
        private String works_direction;
        /**
         * pass_tag is likewise compared as text by callers; nothing here maps it to a state.
         */
        private String pass_tag;
        private String bless_word;

        public String getBless_word() {
            return bless_word;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getHas_vote() {
            return has_vote;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPass_tag() {
            return pass_tag;
        }

        public String getThumb() {
            return thumb;
        }

        public String getVotes() {
            return votes;
        }

        public String getWorks() {
            return works;
        }

        public String getWorks_direction() {
            return works_direction;
        }

        public void setBless_word(String bless_word) {
            this.bless_word = bless_word;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setHas_vote(String has_vote) {
            this.has_vote = has_vote;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPass_tag(String pass_tag) {
            this.pass_tag = pass_tag;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setVotes(String votes) {
            this.votes = votes;
        }

        public void setWorks(String works) {
            this.works = works;
        }

        public void setWorks_direction(String works_direction) {
            this.works_direction = works_direction;
        }
    }
}
