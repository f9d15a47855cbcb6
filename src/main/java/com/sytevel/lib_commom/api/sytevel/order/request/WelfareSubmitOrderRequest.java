/*
 * Serializable request for submitting an order with a comment, an order remark, a sku id, a price,
 * a quantity and a shipping address id, each kept exactly as set.
 */
package com.sytevel.lib_commom.api.sytevel.order.request;

import java.io.Serializable;

public class WelfareSubmitOrderRequest implements Serializable {

    private String commentContent; //评论内容
    private String orderRemark; //订单备注
    private String skuId;
    /**
     * The price travels as a String, so no numeric parsing or rounding happens here.
     */
    private String price;

    /**
     * quantity is a primitive and reads 0 when unset, while shippingAddressId is a Long and reads
     * null.
     */
    private int quantity;
    private Long shippingAddressId;

    public String getPrice() {
        return price;

    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Long getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(Long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
