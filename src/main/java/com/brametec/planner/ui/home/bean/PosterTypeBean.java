/*
 * Holds the poster categories from a response. types lists each category's id and title, and a
 * TypesBean can also be built directly from an id and a title.
 */
package com.brametec.planner.ui.home.bean;

import java.util.List;

/**
 * The poster categories, one title tab each.
 */
public class PosterTypeBean {

    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean {

        private String type_id;
        private String title;

        public TypesBean(String type_id, String title) {
            this.type_id = type_id;
            this.title = title;
        }

        public String getType_id() {
            return type_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
