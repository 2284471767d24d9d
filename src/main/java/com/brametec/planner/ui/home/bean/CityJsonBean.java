/*
 * Models area records for a three-level picker: each level carries area_id, title, spell,
 * parent_id and initial, and only the two upper levels carry a children list. Links down the tree
 * come only from the nested children lists, and parent_id is stored but never used here to find a
 * parent. Every constructor takes area_id and title, so those two start with the given values,
 * while spell, parent_id and initial start null until their setters run.
 */
package com.brametec.planner.ui.home.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Top of a three-level area tree: CityJsonBean holds ChildrenBeanX items, which hold ChildrenBean
 * items. Each level returns title from getPickerViewText, the method required by IPickerViewData.
 */
public class CityJsonBean implements IPickerViewData {
    private String area_id;
    private String title;
    /**
     * spell and initial are stored strings; nothing here computes them from title.
     */
    private String spell;
    private String parent_id;
    private String initial;
    /**
     * children is null unless it is passed to the constructor or to setChildren, and callers can
     * tell null apart from an empty list.
     */
    private List<ChildrenBeanX> children;
    /**
     * The only constructor sets id, title and children at once; the list is stored as given and
     * not copied.
     */
    public CityJsonBean(String area_id, String title, List<ChildrenBeanX> children) {
        this.area_id = area_id;
        this.title = title;
        this.children = children;
    }

    public String getArea_id() {
        return area_id;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public String getInitial() {
        return initial;
    }

    public String getParent_id() {
        return parent_id;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }

    public String getSpell() {
        return spell;
    }

    public String getTitle() {
        return title;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Middle level. The leaf type is nested inside it, so callers name the leaf
     * CityJsonBean.ChildrenBeanX.ChildrenBean.
     */
    public static class ChildrenBeanX implements IPickerViewData {
        private String area_id;
        private String title;
        private String spell;
        private String parent_id;
        private String initial;
        private List<ChildrenBean> children;

        /**
         * This two-argument form leaves children null, so getChildren returns null until
         * setChildren is called; code that walks down to the leaves must check for that.
         */
        public ChildrenBeanX(String area_id, String title) {
            this.area_id = area_id;
            this.title = title;
        }

        public String getArea_id() {
            return area_id;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public String getInitial() {
            return initial;
        }

        public String getParent_id() {
            return parent_id;
        }

        @Override
        public String getPickerViewText() {
            return title;
        }

        public String getSpell() {
            return spell;
        }

        public String getTitle() {
            return title;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * This three-argument form sets children at construction and stores the given list as is.
         */
        public ChildrenBeanX(String area_id, String title, List<ChildrenBean> children) {
            this.area_id = area_id;
            this.title = title;
            this.children = children;
        }
        /**
         * Leaf level: it has no children field, so a walk down the tree stops here.
         */
        public static class ChildrenBean implements IPickerViewData {
            private String area_id;
            private String title;
            private String spell;
            private String parent_id;
            private String initial;

            /**
             * Only constructor; the leaf is identified by area_id and labelled by title.
             */
            public ChildrenBean(String area_id, String title) {
                this.area_id = area_id;
                this.title = title;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getInitial() {
                return initial;
            }

            public String getParent_id() {
                return parent_id;
            }

            @Override
            public String getPickerViewText() {
                return title;
            }

            public String getSpell() {
                return spell;
            }

            public String getTitle() {
                return title;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setSpell(String spell) {
                this.spell = spell;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
