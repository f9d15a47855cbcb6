/*
 * Serializable request that pairs an OrderPayBean with an int concretId. The bean groups a user id
 * with the address type and order info list type declared in OrderSubmitRequest, so this request
 * reuses those shapes rather than declaring its own.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;
import java.util.List;

public class GroupJoinSubmitRequest implements Serializable {

    private OrderPayBean orderPay;
    /**
     * Primitive int, so it reads 0 until setConcretId is called.
     */
    private int concretId;

    public OrderPayBean getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(OrderPayBean orderPay) {
        this.orderPay = orderPay;
    }

    public int getConcretId() {
        return concretId;
    }

    public void setConcretId(int concretId) {
        this.concretId = concretId;
    }


    /**
     * Static nested class, so it can be created without an outer GroupJoinSubmitRequest;
     * getOrderInfoList returns the stored list itself, so changes made through it reach this bean.
     */
    public static class OrderPayBean {

        private OrderSubmitRequest.AddressBean address;
        private int userId;
        private List<OrderSubmitRequest.OrderInfoListBean> orderInfoList;

        public OrderSubmitRequest.AddressBean getAddress() {
            return address;
        }

        public void setAddress(OrderSubmitRequest.AddressBean address) {
            this.address = address;
        }

        public List<OrderSubmitRequest.OrderInfoListBean> getOrderInfoList() {
            return orderInfoList;
        }

        public void setOrderInfoList(List<OrderSubmitRequest.OrderInfoListBean> orderInfoList) {
            this.orderInfoList = orderInfoList;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
