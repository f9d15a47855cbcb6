/*
 * Holds a page of star entries, each tied to a shop by shopId and described by a name, an avatar,
 * an address, description text and keywords.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * One page of the found stars.
 */
public class FoundListStartResponse {

    private List<ContentBean> content;
    /**
     * Both counts are stored as given and are not tied to content.size().
     */
    private int numberOfElements;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ContentBean {

        private int shopId;
        private String starName;
        private String starAvatar;
        private String starAddress;
        private String starDesc;
        /**
         * getKeywords returns the stored list itself, so changes made through it change this
         * entry.
         */
        private List<String> keywords;

        public int getShopId() {
            return shopId;
        }

        public String getStarName() {
            return starName;
        }

        public String getStarAvatar() {
            return starAvatar;
        }

        public String getStarAddress() {
            return starAddress;
        }

        public String getStarDesc() {
            return starDesc;
        }

        public List<String> getKeywords() {
            return keywords;
        }
    }
}
