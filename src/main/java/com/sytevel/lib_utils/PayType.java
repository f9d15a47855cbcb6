/*
 * Holds string constants for pay and order types plus default image paths; several names are
 * aliases sharing one value. The two image arrays each hold 13 paths, indexes 0 to 12.
 */
package com.sytevel.lib_utils;

/**
 * 支付/下单类型. 确认订单页把 ORDER_* 作为支付页的请求类型转发, 所以两组取同一值.
 */
public class PayType {
    public static final String SHOP_CAR = "SHOP_CAR";
    public static final String GROUP_BUY = "GROUP_BUY";
    public static final String GROUP_JOIN = "GROUP_JOIN";
    public static final String ORDER_PAY = "ORDER_PAY";
    public static final String PHONE_RECHARGE = "PHONE_RECHARGE";

    /**
     * These aliases equal GROUP_BUY, GROUP_JOIN and SHOP_CAR, so a string comparison cannot tell,
     * say, ALI_PAY_TYPE from ORDER_SINGLE or GROUP_BUY.
     */
    public static final String ALI_PAY_TYPE = GROUP_BUY;
    public static final String WX_PAY_TYPE = GROUP_JOIN;
    public static final String PROTOCOL_PAY_TYPE = SHOP_CAR;
    public static final String DEFAULT_PAY_TYPE = SHOP_CAR;

    public static final String ORDER_SINGLE = GROUP_BUY;
    public static final String ORDER_GROUP = GROUP_JOIN;
    public static final String ORDER_FROM_DETAIL = SHOP_CAR;
    public static final String ORDER_TYPE_MEANS = "good";

    /**
     * 商品默认图, 下标 1..12
     */
    public static final String[] IMAGES = {
            "/images/goods/0.png", "/images/goods/1.png", "/images/goods/2.png", "/images/goods/3.png",
            "/images/goods/4.png", "/images/goods/5.png", "/images/goods/6.png", "/images/goods/7.png",
            "/images/goods/8.png", "/images/goods/9.png", "/images/goods/10.png", "/images/goods/11.png",
            "/images/goods/12.png"};

    /**
     * 默认头像, 下标 1..12
     */
    public static final String[] defaultAvatars = {
            "/images/avatar/0.png", "/images/avatar/1.png", "/images/avatar/2.png", "/images/avatar/3.png",
            "/images/avatar/4.png", "/images/avatar/5.png", "/images/avatar/6.png", "/images/avatar/7.png",
            "/images/avatar/8.png", "/images/avatar/9.png", "/images/avatar/10.png", "/images/avatar/11.png",
            "/images/avatar/12.png"};
}
