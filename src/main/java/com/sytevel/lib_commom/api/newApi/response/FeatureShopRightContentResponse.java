/*
 * Wraps a list of entries, each with an id, a name, an englishName and a nested data object
 * holding one front string. Entries and their data implement Serializable, so one entry can be
 * passed on as a serialized object, while the wrapper cannot.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.io.Serializable;
import java.util.List;

public class FeatureShopRightContentResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private DataBean data;
        private String englishName;
        private int id;
        private String name;

        public DataBean getData() {
            return data;
        }

        public String getEnglishName() {
            return englishName;
        }

        public int getId() {
            return id;
        }

        /**
         * id and name are the only fields with setters; englishName and data keep whatever value
         * the entry received.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class DataBean implements Serializable {
            private String front;

            public String getFront() {
                return front;
            }
        }
    }
}
