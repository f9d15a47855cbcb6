/*
 * Holds banner entries, each with a type, a name, an image and a nested data object whose only
 * field is an id.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * Banners of the volunteer pages.
 */
public class VolunteerActiveBannerResponse {

    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {

        private String type;
        private String name;
        private String image;
        /**
         * data defaults to null, so an entry lacking it needs a check before getData().getId(),
         * and the id itself defaults to 0.
         */
        private DataBean data;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
