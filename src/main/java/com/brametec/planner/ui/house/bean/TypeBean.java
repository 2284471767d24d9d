/*
 * Serializable holder for a list of type entries, where each nested entry pairs a title with a
 * type id, both kept as strings; the nested toString prints the id before the title.
 */
package com.brametec.planner.ui.house.bean;

import java.io.Serializable;
import java.util.List;

public class TypeBean implements Serializable {

    /**
     * Null until set; the getter hands back whatever list reference was passed to the setter.
     */
    private List<TypeListBean> type_list;

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public void setType_list(List<TypeListBean> type_list) {
        this.type_list = type_list;
    }

    public static class TypeListBean implements Serializable {

        private String title;
        private String type_id;

        public String getTitle() {
            return title;
        }

        public String getType_id() {
            return type_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        @Override
        public String toString() {
            return "TypeListBean{" +
                    "type_id='" + type_id + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
