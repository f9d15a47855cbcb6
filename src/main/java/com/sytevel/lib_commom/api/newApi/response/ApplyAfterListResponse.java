/*
 * Read-only page of after-sale entries: a list plus an int total. Each entry holds a shop name,
 * serial number, status, refund type and its order items. Each item carries a quantity, a price
 * with a sold price and specification names, and a product with a name and a nested front string.
 * Every class here has getters only, so this code reads the tree but never builds it.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ApplyAfterListResponse {

    /**
     * Stays null, not an empty list, if never filled in, so iterating it needs a null check.
     */
    private List<ListBean> list;
    /**
     * Kept separately from list, so it need not equal list.size(); it reads 0 when absent.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private List<OrderItemListBean> orderItemList;
        private String refundType;
        private String serialNum;
        private String shopName;
        private String status;

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStatus() {
            return status;
        }

        public static class OrderItemListBean {
            /**
             * Quantity as a primitive int, which is 0 if never filled in.
             */
            private int num;
            private PriceBean price;
            private ProductBean product;

            public int getNum() {
                return num;
            }

            public PriceBean getPrice() {
                return price;
            }

            public ProductBean getProduct() {
                return product;
            }

            public static class PriceBean {
                /**
                 * A double, so summing several sold prices can pick up binary rounding error; for
                 * example, 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double soldPrice;
                private List<SpecificationListBean> specificationList;

                public double getSoldPrice() {
                    return soldPrice;
                }

                /**
                 * May be null like the other lists; each element exposes only a name.
                 */
                public List<SpecificationListBean> getSpecificationList() {
                    return specificationList;
                }

                public static class SpecificationListBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }

            public static class ProductBean {
                private DataBean data;
                private String name;

                public DataBean getData() {
                    return data;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Nests one level deeper, so reading front takes product.getData().getFront(), and
                 * data itself may be null.
                 */
                public static class DataBean {
                    private String front;

                    public String getFront() {
                        return front;
                    }
                }
            }
        }
    }
}
