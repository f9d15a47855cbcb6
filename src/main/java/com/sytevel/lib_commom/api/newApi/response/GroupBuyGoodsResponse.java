/*
 * Describes one item with its group-buy data. The top level has fields such as name, brief,
 * description, collected, soldPrice and recommendPrice, plus a data object with a front string and
 * banner uris, a priceList of price entries, and a groupProduct with its own counters, soldPrice
 * and priceList. The two price trees share the same shape but use separate classes: PriceListBeanX
 * at the top level and GroupProductBean.PriceListBean inside groupProduct, so code handling both
 * must treat them as unrelated types. In both trees each specification carries id, name, parentId,
 * parentName, a set of Integer datas and two flags, select and hight, which callers can change.
 * All other values are read-only.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;
import java.util.Set;

public class GroupBuyGoodsResponse {

    private String brief;
    private boolean collected;
    private DataBean data;
    private String description;
    private GroupProductBean groupProduct;
    private int id;
    private String name;
    /**
     * Typed with PriceListBeanX rather than the nested PriceListBean, so a value from here cannot
     * be assigned to the list under groupProduct even though the fields match.
     */
    private List<PriceListBeanX> priceList;
    private double recommendPrice;
    private int shopId;
    /**
     * soldPrice exists both here and on groupProduct; the two are stored separately, and nothing
     * here picks one over the other.
     */
    private double soldPrice;

    public String getBrief() {
        return brief;
    }

    public boolean isCollected() {
        return collected;
    }

    public DataBean getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public GroupProductBean getGroupProduct() {
        return groupProduct;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PriceListBeanX> getPriceList() {
        return priceList;
    }

    public double getRecommendPrice() {
        return recommendPrice;
    }

    public int getShopId() {
        return shopId;
    }

    public double getSoldPrice() {
        return soldPrice;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private String front;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getFront() {
            return front;
        }

        public static class BannerBean {
            private String uri;

            public String getUri() {
                return uri;
            }
        }
    }

    public static class GroupProductBean {
        private int id;
        /**
         * placeOrderItemCount, userCount and viewNum are stored counters and are not derived from
         * priceList or any other field.
         */
        private int placeOrderItemCount;
        private List<PriceListBean> priceList;
        private double soldPrice;
        private int userCount;
        private int viewNum;

        public int getId() {
            return id;
        }

        public int getPlaceOrderItemCount() {
            return placeOrderItemCount;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getViewNum() {
            return viewNum;
        }

        public static class PriceListBean {
            private int id;
            private int num;
            private double soldPrice;
            private List<SpecificationListBean> specificationList;

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public double getSoldPrice() {
                return soldPrice;
            }

            public List<SpecificationListBean> getSpecificationList() {
                return specificationList;
            }

            public static class SpecificationListBean {
                /**
                 * A Set, so adding an Integer that is already present leaves it unchanged.
                 * setDatas keeps the caller's set object itself rather than a copy, so later
                 * changes to that set show through getDatas.
                 */
                private Set<Integer> datas;
                private boolean hight;
                private int id;
                private String name;
                /**
                 * parentId and parentName are stored on each specification and no parent object is
                 * referenced, so grouping specifications by parent means comparing these values.
                 */
                private int parentId;
                private String parentName;
                /**
                 * select and hight are independent booleans: setting one does not change the
                 * other, and both start false.
                 */
                private boolean select;

                public Set<Integer> getDatas() {
                    return datas;
                }

                public void setDatas(Set<Integer> datas) {
                    this.datas = datas;
                }

                public boolean isHight() {
                    return hight;
                }

                public void setHight(boolean hight) {
                    this.hight = hight;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getParentId() {
                    return parentId;
                }

                public String getParentName() {
                    return parentName;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }

    /**
     * Matches GroupProductBean.PriceListBean field for field, but as a distinct class it must be
     * changed separately to keep the two trees in step.
     */
    public static class PriceListBeanX {
        private int id;
        private int num;
        private double soldPrice;
        private List<SpecificationListBeanX> specificationList;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public double getSoldPrice() {
            return soldPrice;
        }

        public List<SpecificationListBeanX> getSpecificationList() {
            return specificationList;
        }

        public static class SpecificationListBeanX {
            /**
             * Works like the datas set in SpecificationListBean: setDatas keeps the caller's set
             * itself, so edits made to it after the call are visible here.
             */
            private Set<Integer> datas;
            private boolean hight;
            private int id;
            private String name;
            private int parentId;
            private String parentName;
            private boolean select;

            public Set<Integer> getDatas() {
                return datas;
            }

            public void setDatas(Set<Integer> datas) {
                this.datas = datas;
            }

            public boolean isHight() {
                return hight;
            }

            public void setHight(boolean hight) {
                this.hight = hight;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getParentId() {
                return parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
