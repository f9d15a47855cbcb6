/*
 * Models one page of an order list: a total count, a symbol string and the list of orders, each
 * with items, prices and product data. The page itself is not Serializable, but every list entry
 * and its nested beans are, so a single ListBean can be handed to another screen through
 * ActivityLauncher.startWithData. Unlike the other response types here, most nested fields have
 * setters, so a caller can build or patch entries, such as items with a price and a product, on
 * the client. Unset objects and lists read as null and unset numbers as 0.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders. Fees are in cents.
 */
public class OrdersResponse {

    /**
     * total is its own field and is not computed from list, so it may differ from list.size() on
     * any one page.
     */
    private int total;
    private String symbol;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public String getSymbol() {
        return symbol;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String serialNum;
        private String shopName;
        private String type;
        private String status;
        private double finalFee;
        /**
         * groupid is a separate int from groupProductConcret.getId(); the two are not kept in step
         * here, and setGroupid changes only this one.
         */
        private int groupid;
        private GroupProductConcretBean groupProductConcret;
        private List<OrderItemsBean> orderItems;

        public int getId() {
            return id;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getShopName() {
            return shopName;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public double getFinalFee() {
            return finalFee;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public GroupProductConcretBean getGroupProductConcret() {
            return groupProductConcret;
        }

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        /**
         * Stores the caller's list reference as it is, so later changes to that list show through
         * this entry.
         */
        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public static class GroupProductConcretBean implements Serializable {

            private int id;

            public int getId() {
                return id;
            }
        }

        /**
         * Separate from OrderDetailResponse.OrderItemsBean: this one adds id, likeType, mark,
         * noname and imgs and drops status and orderRefund.
         */
        public static class OrderItemsBean implements Serializable {

            private int id;
            private String serialNum;
            private String orderInfoSerial;
            private String productType;
            private int num;
            private PriceBean price;
            private ProductBean product;
            /**
             * likeType, mark, noname and imgs each have a getter and a setter, so these per-item
             * values can be changed after the page is parsed; noname stays false until it is set.
             */
            private String likeType;
            private String mark;
            private boolean noname;
            private List<String> imgs;

            public int getId() {
                return id;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public String getOrderInfoSerial() {
                return orderInfoSerial;
            }

            public String getProductType() {
                return productType;
            }

            public int getNum() {
                return num;
            }

            public PriceBean getPrice() {
                return price;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public String getLikeType() {
                return likeType;
            }

            public void setLikeType(String likeType) {
                this.likeType = likeType;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public boolean isNoname() {
                return noname;
            }

            public void setNoname(boolean noname) {
                this.noname = noname;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            /**
             * Here soldPrice sits on PriceBean and has a setter, unlike OrderDetailResponse, where
             * it is on ProductBean.
             */
            public static class PriceBean implements Serializable {

                private double soldPrice;
                private List<SpecificationListBean> specificationList;

                public double getSoldPrice() {
                    return soldPrice;
                }

                public void setSoldPrice(double soldPrice) {
                    this.soldPrice = soldPrice;
                }

                public List<SpecificationListBean> getSpecificationList() {
                    return specificationList;
                }

                public static class SpecificationListBean implements Serializable {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }

            public static class ProductBean implements Serializable {

                private String name;
                /**
                 * The field type is DeataBean, spelled as declared; code that builds a ProductBean
                 * must create a DeataBean and pass it to setData.
                 */
                private DeataBean data;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public DeataBean getData() {
                    return data;
                }

                public void setData(DeataBean data) {
                    this.data = data;
                }

                /**
                 * Holds only front; setFront lets a caller fill it when building a product by
                 * hand.
                 */
                public static class DeataBean implements Serializable {

                    private String front;

                    public String getFront() {
                        return front;
                    }

                    public void setFront(String front) {
                        this.front = front;
                    }
                }
            }
        }
    }
}
