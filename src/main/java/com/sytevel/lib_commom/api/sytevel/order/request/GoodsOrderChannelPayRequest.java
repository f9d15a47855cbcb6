/*
 * Serializable request holding three string fields that name orders, a pay channel and a bank card
 * pay id, with plain accessors and a toString that prints all three.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class GoodsOrderChannelPayRequest implements Serializable {
    private String orderIds;  //订单号id
    private String channelId; //支付类型
    private String bankCradPayId; //银行卡支付id

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getBankCradPayId() {
        return bankCradPayId;
    }

    public void setBankCradPayId(String bankCradPayId) {
        this.bankCradPayId = bankCradPayId;
    }

    /**
     * Each field is quoted, and a null field prints as 'null': orderIds "7", channelId "2" and no
     * card id give GoodsOrderChannelPayRequest{orderIds='7', channelId='2', bankCradPayId='null'}.
     */
    @Override
    public String toString() {
        return "GoodsOrderChannelPayRequest{" +
                "orderIds='" + orderIds + '\'' +
                ", channelId='" + channelId + '\'' +
                ", bankCradPayId='" + bankCradPayId + '\'' +
                '}';
    }
}
