/*
 * Describes one shop: a name and id, four rating marks, contact details, counts, and three
 * score-style ints. Values pass through unchanged. The marks are doubles whose setters take int,
 * and company name, address and phone are untyped Object, so a caller must check or cast what it
 * gets back.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;

public class DetealShopBean implements Serializable{

    /**
     * name : 农产品
     * id : 50
     */

    private String name;
    private int id;
    /**
     * This and the next three marks are stored as double but set through int parameters, so a mark
     * set here is whole; for example, setProductMark(4) stores 4.0.
     */
    private double productMark;
    private double packMark;
    private double serviceMark;
    private double comprehensiveMark;
    /**
     * This and the next two fields are typed Object, so a getter can return any value or null.
     * Convert before use; for example, String.valueOf yields "null" for a null value.
     */
    private Object companyName;
    private Object address;
    private Object phone;
    /**
     * This is an int, not a boolean, and reads 0 until set; nothing here defines what other values
     * mean.
     */
    private int freeFreight;
    private int productNum;
    private int couponCount;
    private int vShopId;
    /**
     * These three are ints, unlike the double marks above, so they hold no fractional scores.
     */
    private int productAndDescription;
    private int sellerServiceAttitude;
    private int sellerDeliverySpeed;
    private int favoriteShopCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getProductMark() {
        return productMark;
    }

    public void setProductMark(int productMark) {
        this.productMark = productMark;
    }

    public double getPackMark() {
        return packMark;
    }

    public void setPackMark(int packMark) {
        this.packMark = packMark;
    }

    public double getServiceMark() {
        return serviceMark;
    }

    public void setServiceMark(int serviceMark) {
        this.serviceMark = serviceMark;
    }

    public double getComprehensiveMark() {
        return comprehensiveMark;
    }

    public void setComprehensiveMark(int comprehensiveMark) {
        this.comprehensiveMark = comprehensiveMark;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public int getFreeFreight() {
        return freeFreight;
    }

    public void setFreeFreight(int freeFreight) {
        this.freeFreight = freeFreight;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getVShopId() {
        return vShopId;
    }

    public void setVShopId(int vShopId) {
        this.vShopId = vShopId;
    }

    public int getProductAndDescription() {
        return productAndDescription;
    }

    public void setProductAndDescription(int productAndDescription) {
        this.productAndDescription = productAndDescription;
    }

    public int getSellerServiceAttitude() {
        return sellerServiceAttitude;
    }

    public void setSellerServiceAttitude(int sellerServiceAttitude) {
        this.sellerServiceAttitude = sellerServiceAttitude;
    }

    public int getSellerDeliverySpeed() {
        return sellerDeliverySpeed;
    }

    public void setSellerDeliverySpeed(int sellerDeliverySpeed) {
        this.sellerDeliverySpeed = sellerDeliverySpeed;
    }

    public int getFavoriteShopCount() {
        return favoriteShopCount;
    }

    public void setFavoriteShopCount(int favoriteShopCount) {
        this.favoriteShopCount = favoriteShopCount;
    }
}
