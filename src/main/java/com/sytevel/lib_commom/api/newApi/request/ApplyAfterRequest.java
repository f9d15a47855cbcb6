/*
 * Collects what an after-sale application carries: an order id, the order items it covers
 * identified by serial number, a fee, a reason, a refund type, a remark and a list of strings.
 * Only orderid can be read back.
 */
package com.sytevel.lib_commom.api.newApi.request;

import java.util.List;

public class ApplyAfterRequest {

    /**
     * The fee is kept as a String, so no numeric parsing or rounding happens in this class.
     */
    private String applyFee;
    private List<String> data;
    private String orderid;
    private List<OrderItemListBean> orderItemList;
    private String reason;
    private String refundType;
    private String remark;

    public void setApplyFee(String applyFee) {
        this.applyFee = applyFee;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrderItemList(List<OrderItemListBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Identifies one order item by its serial number and nothing else.
     */
    public static class OrderItemListBean {
        private String serialNum;

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }
    }
}
