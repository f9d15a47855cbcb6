/*
 * Wraps a list of entries that carry only a name. The list is null, not empty, when it was never
 * filled, so callers must check it before iterating.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class SearchNameResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
