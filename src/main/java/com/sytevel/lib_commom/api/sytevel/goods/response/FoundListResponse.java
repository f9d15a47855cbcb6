/*
 * Models a page of discover posts, where each post carries content blocks, like, comment and share
 * counters, and a product and a shop reference. The page wrapper is not Serializable, but each
 * post and every type nested in it is, so a single post can be serialized on its own.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the found (discover) list.
 */
public class FoundListResponse {

    /**
     * content is null until filled and has no setter here; numberOfElements and totalElements are
     * separate ints, not computed from it.
     */
    private List<ContentBean> content;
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

    /**
     * For Java serialization, the runtime list held in dataList must itself be a serializable
     * implementation such as ArrayList, because the declared List interface does not ensure that.
     */
    public static class ContentBean implements Serializable {

        private int id;
        private String createTime;
        /**
         * Blocks keep their list order, each pairing a type string with content text; no type
         * value is checked here.
         */
        private List<DataListBean> dataList;
        /**
         * like and likeCount are independent: flipping like from false to true with likeCount 4
         * leaves the count at 4 until setLikeCount(5) is also called.
         */
        private boolean like;
        private int likeCount;
        private int commentCount;
        private int shareCount;
        /**
         * product and shop default to null, so a post without either returns null from its getter.
         */
        private ProductBean product;
        private ShopBean shop;

        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public ProductBean getProduct() {
            return product;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class DataListBean implements Serializable {

            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }

        public static class ProductBean implements Serializable {

            private int id;
            private String name;
            private DataBean data;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public DataBean getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                private String front;

                public String getFront() {
                    return front;
                }
            }
        }

        public static class ShopBean implements Serializable {

            private int id;
            private String name;
            private String logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
