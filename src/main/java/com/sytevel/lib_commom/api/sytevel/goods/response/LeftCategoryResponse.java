/*
 * Holds the top-level category list, each entry with an id, a name, an image and a select flag
 * that can be changed.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * Top-level categories.
 */
public class LeftCategoryResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String imgUri;
        /**
         * select is kept per entry and starts false; nothing here clears the others, so marking
         * one entry chosen needs setSelect(false) on the rest.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUri() {
            return imgUri;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
