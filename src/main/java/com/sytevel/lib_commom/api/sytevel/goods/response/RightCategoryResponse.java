/*
 * Holds child categories in groups, where each group carries a parentId, a name and its children,
 * and each child has an id, a name and an image.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * Child categories of a parent, grouped.
 */
public class RightCategoryResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * parentId is stored per group and is not checked against any child's id here.
         */
        private int parentId;
        private String name;
        private List<ChildrenBean> children;

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * id and name have setters, so a child entry can be edited or built in code, while imgUri
         * stays read-only.
         */
        public static class ChildrenBean {

            private int id;
            private String name;
            private String imgUri;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUri() {
                return imgUri;
            }
        }
    }
}
