package com.sytevel.up.ui.chat.systemmessage_2;

/**
 * 活动推广的消息体
 * type: ACTIVITY, PRODUCT_CATEGORY, SHOP, PRODUCT, ZERO_BUY, GROUP_BUY; targetId 为对应的 id
 */
public class SystemMessage_2Model {

    private String type;
    private int targetId;
    private String description;
    private String image;

    public String getType() {
        return type;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
