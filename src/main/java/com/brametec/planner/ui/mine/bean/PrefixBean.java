/*
 * Wraps a list of prefix entries. Each entry is a nested record of three strings, prefix,
 * prefix_code and situation, and its getters return the stored references unchanged.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class PrefixBean {
    private List<PrefixListBean> prefix_list;

    public List<PrefixListBean> getPrefix_list() {
        return prefix_list;
    }

    public void setPrefix_list(List<PrefixListBean> prefix_list) {
        this.prefix_list = prefix_list;
    }

    /**
     * Static nested class, so entries can be created and held without an outer PrefixBean
     * instance.
     */
    public static class PrefixListBean {
        private String prefix;

        public String getPrefix() {
            return prefix;
        }

        public String getPrefix_code() {
            return prefix_code;
        }

        public String getSituation() {
            return situation;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setPrefix_code(String prefix_code) {
            this.prefix_code = prefix_code;
        }

        private String prefix_code;
        private String situation;
    }
}
