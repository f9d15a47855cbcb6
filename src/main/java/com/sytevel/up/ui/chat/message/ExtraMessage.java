/*
 * Plain holder for a card's extra data: type, name, subject, image URL and price as strings,
 * product, shop and price ids as ints, and an order id as a string.
 */
package com.sytevel.up.ui.chat.message;

/**
 * 卡片消息的附加信息（TestMessage 的 extra）
 * type: GN:ProductMsg 商品, GN:OrderMsg 订单
 */
public class ExtraMessage {

    private String type;
    private String name;
    private String subject;
    private String imageUrl;
    private String price;
    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int productId;
    private int shopId;
    private int priceId;
    /**
     * Unlike the other ids, the order id is a string, so it is not limited to int range.
     */
    private String orderId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
