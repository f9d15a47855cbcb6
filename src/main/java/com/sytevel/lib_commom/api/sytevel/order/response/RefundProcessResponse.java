/*
 * Holds the state of one refund request as plain data. It carries flags for discard, un-audit and
 * goods return, the buyer's application and shipping details, a manager confirmation, a seller
 * audit, and a list of log entries. Each field is read and written only through its own getter and
 * setter pair, and no method computes, validates or converts anything. Dates therefore stay as
 * strings, and each status keeps a text form and a separate int form that nothing keeps in step.
 * Both classes implement Serializable, so the whole record, logs included, can be written out as
 * one object graph.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;
import java.util.List;

public class RefundProcessResponse implements Serializable {

    /**
     * Boolean flags start false until their setter is called. The accessors isIsDiscard and
     * setIsDiscard keep the field's "is" prefix, so the bean property name is "isDiscard" rather
     * than "discard", and the same holds for the two flags below.
     */
    private boolean isDiscard;
    private boolean isUnAudit;
    private boolean isReturnGoods;
    private String applyDate;
    private String contactPerson;
    private String contactCellPhone;
    private String expressCompanyName;
    private String shipOrderNumber;
    private String buyerDeliverDate;
    /**
     * The manager status is stored twice: as text here and as a number in
     * managerConfirmStatusValue. Setting one does not change the other, so code that updates the
     * status must set both.
     */
    private String managerConfirmStatus;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real status value of 0.
     */
    private int managerConfirmStatusValue;
    private String managerConfirmDate;
    private String managerRemark;
    /**
     * Follows the same paired pattern as the manager status: text in sellerAuditStatus and a
     * number in sellerAuditStatusValue, each set independently.
     */
    private String sellerAuditStatus;
    private int sellerAuditStatusValue;
    private String sellerConfirmArrivalDate;
    private String sellerRemark;
    private String sellerAuditDate;
    /**
     * Stays null until setRefundLogs runs. getRefundLogs returns this same list object, so changes
     * made through the returned list show up in this response.
     */
    private List<RefundLogsBean> refundLogs;

    public boolean isIsDiscard() {
        return isDiscard;
    }

    public void setIsDiscard(boolean isDiscard) {
        this.isDiscard = isDiscard;
    }

    public boolean isIsUnAudit() {
        return isUnAudit;
    }

    public void setIsUnAudit(boolean isUnAudit) {
        this.isUnAudit = isUnAudit;
    }

    public boolean isIsReturnGoods() {
        return isReturnGoods;
    }

    public void setIsReturnGoods(boolean isReturnGoods) {
        this.isReturnGoods = isReturnGoods;
    }

    public String getManagerConfirmStatus() {
        return managerConfirmStatus;
    }

    public void setManagerConfirmStatus(String managerConfirmStatus) {
        this.managerConfirmStatus = managerConfirmStatus;
    }

    public int getManagerConfirmStatusValue() {
        return managerConfirmStatusValue;
    }

    public void setManagerConfirmStatusValue(int managerConfirmStatusValue) {
        this.managerConfirmStatusValue = managerConfirmStatusValue;
    }

    public String getManagerConfirmDate() {
        return managerConfirmDate;
    }

    public void setManagerConfirmDate(String managerConfirmDate) {
        this.managerConfirmDate = managerConfirmDate;
    }

    public String getManagerRemark() {
        return managerRemark;
    }

    public void setManagerRemark(String managerRemark) {
        this.managerRemark = managerRemark;
    }

    public String getSellerAuditStatus() {
        return sellerAuditStatus;
    }

    public void setSellerAuditStatus(String sellerAuditStatus) {
        this.sellerAuditStatus = sellerAuditStatus;
    }

    public int getSellerAuditStatusValue() {
        return sellerAuditStatusValue;
    }

    public void setSellerAuditStatusValue(int sellerAuditStatusValue) {
        this.sellerAuditStatusValue = sellerAuditStatusValue;
    }

    public String getSellerConfirmArrivalDate() {
        return sellerConfirmArrivalDate;
    }

    public void setSellerConfirmArrivalDate(String sellerConfirmArrivalDate) {
        this.sellerConfirmArrivalDate = sellerConfirmArrivalDate;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public String getSellerAuditDate() {
        return sellerAuditDate;
    }

    public void setSellerAuditDate(String sellerAuditDate) {
        this.sellerAuditDate = sellerAuditDate;
    }

    public String getBuyerDeliverDate() {
        return buyerDeliverDate;
    }

    public void setBuyerDeliverDate(String buyerDeliverDate) {
        this.buyerDeliverDate = buyerDeliverDate;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getShipOrderNumber() {
        return shipOrderNumber;
    }

    public void setShipOrderNumber(String shipOrderNumber) {
        this.shipOrderNumber = shipOrderNumber;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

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

    public List<RefundLogsBean> getRefundLogs() {
        return refundLogs;
    }

    public void setRefundLogs(List<RefundLogsBean> refundLogs) {
        this.refundLogs = refundLogs;
    }

    /**
     * One entry in the refund's history, tying an operator, a date string and free-text content to
     * a refund through refundId. It must be Serializable because the outer class holds a list of
     * these; a non-serializable element would make Java serialization of the outer object fail
     * with NotSerializableException.
     */
    public static class RefundLogsBean implements Serializable {

        /**
         * All int fields here default to 0 when unset, so 0 means either absent or a real zero.
         */
        private int id;
        private int refundId;
        private String operator;
        private String operateDate;
        private String operateContent;
        private int applyNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRefundId() {
            return refundId;
        }

        public void setRefundId(int refundId) {
            this.refundId = refundId;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public String getOperateContent() {
            return operateContent;
        }

        public void setOperateContent(String operateContent) {
            this.operateContent = operateContent;
        }

        public int getApplyNumber() {
            return applyNumber;
        }

        public void setApplyNumber(int applyNumber) {
            this.applyNumber = applyNumber;
        }
    }
}
