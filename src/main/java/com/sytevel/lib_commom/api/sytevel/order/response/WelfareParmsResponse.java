/*
 * Holds the values shown before an integral-based order is placed. These are the chosen shipping
 * address and its region, integral balances and discount, freight, product and payable totals, and
 * counts of orders and SKUs. Each field has one plain getter and setter, and nothing derives one
 * field from another. orderTotalPayAmount is therefore not checked against productTotalAmount,
 * freight or integralDiscount.
 */
package com.sytevel.lib_commom.api.sytevel.order.response;

import java.io.Serializable;

public class WelfareParmsResponse implements Serializable {

    /**
     * address, regionFullName and shippingFullAddress are three separate strings. None is built
     * from the others here, so each must be set on its own.
     */
    private String address;
    private int availableIntegral;
    private int freight;
    private int integralDiscount;
    private int integralTotal;
    /**
     * An int rather than a boolean, so it holds whatever number is set; 0 is also the unset
     * default.
     */
    private int isDefault;
    private int orderCount;
    /**
     * All amounts in this class are ints, so they hold whole numbers only.
     */
    private int orderTotalPayAmount;
    private String phone;
    private int productTotalAmount;
    private String regionFullName;
    /**
     * regionId and shippingAddressId default to 0 when never set.
     */
    private int regionId;
    private String shipTo;
    private int shippingAddressId;
    private String shippingFullAddress;
    private int skuCount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public void setAvailableIntegral(int availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public int getIntegralDiscount() {
        return integralDiscount;
    }

    public void setIntegralDiscount(int integralDiscount) {
        this.integralDiscount = integralDiscount;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(int integralTotal) {
        this.integralTotal = integralTotal;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getOrderTotalPayAmount() {
        return orderTotalPayAmount;
    }

    public void setOrderTotalPayAmount(int orderTotalPayAmount) {
        this.orderTotalPayAmount = orderTotalPayAmount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(int productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public String getRegionFullName() {
        return regionFullName;
    }

    public void setRegionFullName(String regionFullName) {
        this.regionFullName = regionFullName;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public String getShippingFullAddress() {
        return shippingFullAddress;
    }

    public void setShippingFullAddress(String shippingFullAddress) {
        this.shippingFullAddress = shippingFullAddress;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }
}
