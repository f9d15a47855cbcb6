/*
 * Collects the input for building an order: a type, a user, an address id, a concretId, a count, a
 * total, a hide flag and the items grouped per entry. Each item names a price entry by id and
 * gives a count. Every nested type is Serializable, so the whole request can be serialized in one
 * piece.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;
import java.util.List;

/**
 * What an order is to be built from (settlement): goods, counts, address. totalprice is in yuan.
 */
public class OrderBuildRequest implements Serializable {

    private String type;
    private String userId;
    private AddressBean address;
    /**
     * concretId is boxed, so it can be null, which is also its default, while count and totalprice
     * default to 0.
     */
    private Integer concretId;
    private int count;
    /**
     * Cart prices in ShopCartResponse are in cents, so a cart total of 5970 goes in here as 59.7.
     */
    private double totalprice;
    private boolean hide;
    /**
     * setOrderInfoList keeps the caller's list itself, and that list must be a serializable
     * implementation for the request to serialize.
     */
    private List<OrderInfoListBean> orderInfoList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public Integer getConcretId() {
        return concretId;
    }

    public void setConcretId(Integer concretId) {
        this.concretId = concretId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public static class AddressBean implements Serializable {

        private int id;

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class OrderInfoListBean implements Serializable {

        private List<OrderItemsBean> orderItems;

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * These nested types are distinct from OrderSubmitRequest's same-named ones and cannot be
         * assigned across; they expose only setters.
         */
        public static class OrderItemsBean implements Serializable {

            private int num;
            private PriceBean price;

            public void setNum(int num) {
                this.num = num;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            public static class PriceBean implements Serializable {

                private int id;

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
