/*
 * Models the feed as a tree: floors hold children, each child holds contents, and each content may
 * carry a product-like data object with an optional group entry. Every field is read-only through
 * this class, and each list starts null, so walking the tree needs a null check at every level.
 * Reaching the third content of the first floor's second child is
 * getList().get(0).getChildren().get(1).getContents().get(2), which is three list hops, each able
 * to fail on a null or a short list.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * One page of home floors; a floor holds children of a style, each with its contents. Prices are in cents.
 */
public class HomeInfoResponse {

    /**
     * total is a separate int, and nothing ties it to list.size().
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String brief;
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public String getBrief() {
            return brief;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            /**
             * style is a plain int that defaults to 0 when unset, and no accepted values are
             * checked here.
             */
            private int style;
            private List<ContentsBean> contents;

            public int getStyle() {
                return style;
            }

            public List<ContentsBean> getContents() {
                return contents;
            }

            /**
             * targetId is an int kept beside type, and this class does not interpret how the two
             * relate.
             */
            public static class ContentsBean {

                private String type;
                private int targetId;
                private String name;
                private String image;
                private String description;
                private DataBeanX data;

                public String getType() {
                    return type;
                }

                public int getTargetId() {
                    return targetId;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getDescription() {
                    return description;
                }

                public DataBeanX getData() {
                    return data;
                }

                /**
                 * DataBeanX carries its own soldPrice and recommendPrice, and its groupProduct
                 * carries another soldPrice; the three are separate doubles, and none is computed
                 * from another.
                 */
                public static class DataBeanX {

                    private int id;
                    private String name;
                    private String brief;
                    private String advertisement;
                    /**
                     * A stored 1990 shows as 19.90 once divided by 100, and whole-number amounts
                     * like this stay exact in a double.
                     */
                    private double soldPrice;
                    private double recommendPrice;
                    /**
                     * data and groupProduct stay null when absent, so check getGroupProduct()
                     * before reading needCount or viewNum.
                     */
                    private DataBean data;
                    private GroupProductBean groupProduct;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getBrief() {
                        return brief;
                    }

                    public String getAdvertisement() {
                        return advertisement;
                    }

                    public double getSoldPrice() {
                        return soldPrice;
                    }

                    public double getRecommendPrice() {
                        return recommendPrice;
                    }

                    public DataBean getData() {
                        return data;
                    }

                    public GroupProductBean getGroupProduct() {
                        return groupProduct;
                    }

                    public static class DataBean {

                        private String front;

                        public String getFront() {
                            return front;
                        }
                    }

                    /**
                     * needCount and viewNum default to 0 when unset, and the getters cannot tell
                     * that apart from a real 0.
                     */
                    public static class GroupProductBean {

                        private int id;
                        private int needCount;
                        private double soldPrice;
                        private int viewNum;

                        public int getId() {
                            return id;
                        }

                        public int getNeedCount() {
                            return needCount;
                        }

                        public double getSoldPrice() {
                            return soldPrice;
                        }

                        public int getViewNum() {
                            return viewNum;
                        }
                    }
                }
            }
        }
    }
}
