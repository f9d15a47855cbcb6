/*
 * Nests the order in three levels: the request with its user, address id, concretId, count and
 * text total; then the per-entry objects; then the items, each a count plus a price entry id.
 * Every nested type is Serializable, so the whole request can be serialized in one piece. Only the
 * outer fields have getters, and the nested levels expose setters alone.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;
import java.util.List;

/**
 * An order as submitted: address, one entry per shop with its items, coupon and remark.
 */
public class OrderSubmitRequest implements Serializable {

    private int userId;
    private AddressBean address;
    /**
     * concretId is boxed and defaults to null, unlike count and userId, which default to 0.
     */
    private Integer concretId;
    private int count;
    /**
     * parAllPrice is a String, unlike totalprice in OrderBuildRequest, so a numeric total must be
     * formatted as text first; for example, 59.7 becomes "59.7".
     */
    private String parAllPrice;
    private List<OrderInfoListBean> orderInfoList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public AddressBean getAddress() {
        return address;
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

    public String getParAllPrice() {
        return parAllPrice;
    }

    public void setParAllPrice(String parAllPrice) {
        this.parAllPrice = parAllPrice;
    }

    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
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

    public static class CouponsBean implements Serializable {

        private int coupon;

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }
    }

    public static class OrderInfoListBean implements Serializable {

        private List<OrderItemsBean> orderItems;
        /**
         * coupon stays null when not set, and CouponsBean holds a single int that defaults to 0.
         */
        private CouponsBean coupon;
        private String remark;

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        public void setCoupon(CouponsBean coupon) {
            this.coupon = coupon;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Each item refers to its price entry only by the id given to PriceBean.setId.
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
