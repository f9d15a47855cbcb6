/*
 * Serializable request with the same three string fields as the goods order pay request (order
 * ids, channel id and bank card pay id), plus a toString that lists them.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class SpokeProductOrderChannelPayRequest implements Serializable {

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
     * Each value is wrapped in single quotes, so an unset field shows as 'null' inside the quotes
     * rather than being left out.
     */
    @Override
    public String toString() {
        return "SpokeProductOrderChannelPayRequest{" +
                "orderIds='" + orderIds + '\'' +
                ", channelId='" + channelId + '\'' +
                ", bankCradPayId='" + bankCradPayId + '\'' +
                '}';
    }
}
