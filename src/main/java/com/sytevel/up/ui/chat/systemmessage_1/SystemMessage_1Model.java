/*
 * Order-notice body with serial number, name and image string, exposed through getters only.
 */
package com.sytevel.up.ui.chat.systemmessage_1;

/**
 * 订单通知的消息体
 */
public class SystemMessage_1Model {

    private String serialNum;
    private String name;
    private String iamge;

    public String getSerialNum() {
        return serialNum;
    }

    public String getName() {
        return name;
    }

    public String getIamge() {
        return iamge;
    }
}
