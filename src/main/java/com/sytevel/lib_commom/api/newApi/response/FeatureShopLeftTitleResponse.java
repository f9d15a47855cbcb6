/*
 * Wraps a list of id-and-name entries. Each entry's name can be replaced and its select flag
 * toggled, while id stays read-only.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class FeatureShopLeftTitleResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * Starts false for every entry; setting it on one entry does not clear it on the others.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
