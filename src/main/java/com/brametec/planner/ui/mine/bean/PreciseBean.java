/*
 * Holds a list of entries, each pairing a precise_code with a precise value.
 */
package com.brametec.planner.ui.mine.bean;

import java.util.List;

public class PreciseBean {

    private List<PreciseListBean> precise_list;

    public List<PreciseListBean> getPrecise_list() {
        return precise_list;
    }

    public void setPrecise_list(List<PreciseListBean> precise_list) {
        this.precise_list = precise_list;
    }

    public static class PreciseListBean {

        private String precise;
        private String precise_code;

        /**
         * Takes precise_code first and precise second, the reverse of the field declarations, so
         * new PreciseListBean("a", "b") sets precise_code to "a" and precise to "b". No
         * no-argument constructor is declared.
         */
        public PreciseListBean(String precise_code, String precise) {
            this.precise_code = precise_code;
            this.precise = precise;
        }

        public String getPrecise() {
            return precise;
        }

        public void setPrecise(String precise) {
            this.precise = precise;
        }

        public String getPrecise_code() {
            return precise_code;
        }

        public void setPrecise_code(String precise_code) {
            this.precise_code = precise_code;
        }
    }
}
