/*
 * Holds a list of feature entries, each a feature_code and a title string. Both levels implement
 * Serializable. FeatureListBean can be filled through its setters or created directly with the
 * two-argument constructor.
 */
package com.brametec.planner.ui.house.bean;

import java.io.Serializable;
import java.util.List;

public class FeatureBean implements Serializable {

    private List<FeatureListBean> feature_list;

    public List<FeatureListBean> getFeature_list() {
        return feature_list;
    }

    public void setFeature_list(List<FeatureListBean> feature_list) {
        this.feature_list = feature_list;
    }

    public static class FeatureListBean implements Serializable {

        private String feature_code;
        private String title;

        /**
         * The no-argument constructor leaves both fields null; the two-argument one assigns them
         * as given, so entries can be built in code without setters.
         */
        public FeatureListBean() {
        }

        public FeatureListBean(String feature_code, String title) {
            this.feature_code = feature_code;
            this.title = title;
        }

        public String getFeature_code() {
            return feature_code;
        }

        public String getTitle() {
            return title;
        }

        public void setFeature_code(String feature_code) {
            this.feature_code = feature_code;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Example: code A1 with title x prints FeatureListBean{feature_code='A1', title='x'}; a
         * null field appears as 'null'.
         */
        @Override
        public String toString() {
            return "FeatureListBean{" +
                    "feature_code='" + feature_code + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
