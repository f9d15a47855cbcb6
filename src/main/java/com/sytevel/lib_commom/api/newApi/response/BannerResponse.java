/*
 * Wraps a list of banner entries, each with an image string, a type string, a numeric targetId and
 * a nested data object with its own id and name. All values are read-only through this code.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class BannerResponse {

    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {
        private DataBean data;
        private String image;
        /**
         * Reads 0 when unset, and the code cannot tell that apart from a real id of 0.
         */
        private int targetId;
        private String type;

        public DataBean getData() {
            return data;
        }

        public String getImage() {
            return image;
        }

        public int getTargetId() {
            return targetId;
        }

        public String getType() {
            return type;
        }

        public static class DataBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
