/*
 * Logistics-notice body exposed through getters only: serial numbers and delivery name, plus a
 * nested product whose data holds a front value.
 */
package com.sytevel.up.ui.chat.systemmessage_3;

/**
 * 物流通知的消息体
 */
public class SystemMessage_Model {

    private String serialNum;
    private String deliveryName;
    private String orderInfoSerial;
    private ProductBean product;

    public String getSerialNum() {
        return serialNum;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getOrderInfoSerial() {
        return orderInfoSerial;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * Nested static classes mirror the body's nesting, so front is reached as
     * getProduct().getData().getFront(), and any level can be null.
     */
    public static class ProductBean {
        private String name;
        private DataBean data;

        public String getName() {
            return name;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String front;

            public String getFront() {
                return front;
            }
        }
    }
}
