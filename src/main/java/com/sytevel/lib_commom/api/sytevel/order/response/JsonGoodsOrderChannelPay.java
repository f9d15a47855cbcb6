/*
 * Serializable holder for payment data, all plain strings: the same order ids, channel id and bank
 * card pay id as the pay requests, plus a pay id, a total and a type.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;

public class JsonGoodsOrderChannelPay implements Serializable {

    private String orderIds;  //订单号id
    private String channelId; //支付类型
    private String bankCradPayId; //银行卡支付id
    private String payId;
    /**
     * The accessors for this field are getmPriceTotal and setmPriceTotal, with the m kept
     * lowercase after get and set.
     */
    private String mPriceTotal; // 支付总额
    /**
     * type is free text; nothing here limits it to a set of values.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getmPriceTotal() {
        return mPriceTotal;
    }

    public void setmPriceTotal(String mPriceTotal) {
        this.mPriceTotal = mPriceTotal;
    }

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

}
