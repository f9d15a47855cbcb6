/*
 * Holds a two-level tree: each top entry has a name and a list of children that carry only a name.
 * The children list can be null when unset, so code walking the tree must guard both levels.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ShopClassifyListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<ChildrenBeanX> children;
        private String name;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public static class ChildrenBeanX {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
