/*
 * Holds a list of regions, each with a full name, an id, a type and a select flag.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ProvinceResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String fullName;
        private int id;
        /**
         * Only select and type have setters, so they can be changed after loading. fullName and id
         * have no setter here.
         */
        private boolean select;
        private int type;

        public String getFullName() {
            return fullName;
        }

        public int getId() {
            return id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
