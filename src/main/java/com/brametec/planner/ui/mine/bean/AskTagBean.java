/*
 * Carries a list of catalog entries, each a string catalog_id and title, with both levels
 * implementing Serializable so the whole object can go through Java serialization.
 */
package com.brametec.planner.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class AskTagBean implements Serializable {
    /**
     * Serialization succeeds only if the assigned list is itself serializable, as ArrayList is; a
     * null list serializes as null.
     */
    private List<AskCatalogListBean> ask_catalog_list;

    public List<AskCatalogListBean> getAsk_catalog_list() {
        return ask_catalog_list;
    }

    public void setAsk_catalog_list(List<AskCatalogListBean> ask_catalog_list) {
        this.ask_catalog_list = ask_catalog_list;
    }

    /**
     * Must stay Serializable, because serializing the outer bean writes every element of its list.
     */
    public static class AskCatalogListBean implements Serializable{

        private String catalog_id;
        private String title;

        public String getCatalog_id() {
            return catalog_id;
        }

        public String getTitle() {
            return title;
        }

        public void setCatalog_id(String catalog_id) {
            this.catalog_id = catalog_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
