/*
 * Response holder for an order refund detail: contact person and phone, order item id, refund
 * type, a refund order flag, an id, maxRGDNumber, a maximum refund amount, order status text and
 * value, a backOut flag and a list of refund reasons. Each RefundReasonsBean pairs an id with
 * afterSalesText and a sequence number.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.util.List;

public class OrderRefunDetailResponse {

    /**
     * refundReasons : [{"id":0,"afterSalesText":"string","sequence":0}]
     * orderItemId : 0
     * refundType : 0
     * isRefundOrder : true
     * id : 0
     * maxRGDNumber : 0
     * maxRefundAmount : 0
     * orderStatus : string
     * orderStatusValue : 0
     * backOut : true
     */

    private String contactPerson;
    /**
     * contactPerson and contactCellPhone are kept as plain strings and do not appear in the key
     * list above.
     */
    private String contactCellPhone;
    private int orderItemId;
    private int refundType;
    private boolean isRefundOrder;
    /**
     * id is separate from orderItemId; both are ints that read 0 until set.
     */
    private int id;
    private int maxRGDNumber;
    /**
     * Held as an int, so only whole values fit; nothing here checks a requested refund against it.
     */
    private int maxRefundAmount;
    private String orderStatus;
    /**
     * orderStatus holds text and orderStatusValue a number; nothing here keeps the two in
     * agreement.
     */
    private int orderStatusValue;
    private boolean backOut;
    /**
     * The getter returns this list itself, so callers that change it change this response.
     */
    private List<RefundReasonsBean> refundReasons;

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * The accessors isIsRefundOrder and setIsRefundOrder repeat the field's is prefix.
     */
    public boolean isIsRefundOrder() {
        return isRefundOrder;
    }

    public void setIsRefundOrder(boolean isRefundOrder) {
        this.isRefundOrder = isRefundOrder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMaxRGDNumber() {
        return maxRGDNumber;
    }

    public void setMaxRGDNumber(int maxRGDNumber) {
        this.maxRGDNumber = maxRGDNumber;
    }

    public int getMaxRefundAmount() {
        return maxRefundAmount;
    }

    public void setMaxRefundAmount(int maxRefundAmount) {
        this.maxRefundAmount = maxRefundAmount;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(int orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public boolean isBackOut() {
        return backOut;
    }

    public void setBackOut(boolean backOut) {
        this.backOut = backOut;
    }



    public List<RefundReasonsBean> getRefundReasons() {
        return refundReasons;
    }

    public void setRefundReasons(List<RefundReasonsBean> refundReasons) {
        this.refundReasons = refundReasons;
    }
/**
 * id : 0
 * afterSalesText : string
 * sequence : 0
 */

    public static class RefundReasonsBean {

        /**
         * Each reason's id reads 0 and its afterSalesText reads null when absent.
         */
        private int id;
        private String afterSalesText;
        /**
         * sequence is stored as given; this class does not sort refundReasons by it.
         */
        private int sequence;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAfterSalesText() {
            return afterSalesText;
        }

        public void setAfterSalesText(String afterSalesText) {
            this.afterSalesText = afterSalesText;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }
    }
}
