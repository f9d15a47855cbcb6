/*
 * Holds shipping details for one serialNum: deliveryName, deliveryNo, deliverySerialNo and a
 * status string. All five fields are Strings, so numeric-looking values keep their exact text,
 * leading zeros included.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class SubmitLogisticRequest {

    private String deliveryName;
    private String deliveryNo;
    private String deliverySerialNo;
    private String serialNum;
    private String status;

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliverySerialNo(String deliverySerialNo) {
        this.deliverySerialNo = deliverySerialNo;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
