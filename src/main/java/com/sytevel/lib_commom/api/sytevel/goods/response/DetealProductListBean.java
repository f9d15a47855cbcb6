/*
 * Describes one product, with the sample's four keys first and further fields after them. Values
 * are stored and returned unchanged. The price getters return double while their setters take int.
 * The two boolean flags each have two accessor pairs, and both pairs read and write the same
 * field.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;
import java.util.List;

public class DetealProductListBean implements Serializable{

    /**
     * productId : 429
     * productName : 黄元帅
     * productSaleStatus : 1
     * auditStatus : 2
     */

    private int productId;
    /**
     * This is a status code held as a raw int; the sample shows 1, and no constants here name its
     * values.
     */
    private int productSaleStatus;
    /**
     * This is another raw int code, 2 in the sample, and it reads 0 until set.
     */
    private int auditStatus;
    private String productName;
    /**
     * This is stored as a double, but setMarketPrice takes an int, so a value set through it is
     * whole; for example, 12 is stored as 12.0.
     */
    private double marketPrice;
    private String shortDescription;
    /**
     * This has the same int-in, double-out pairing as marketPrice.
     */
    private double minSalePrice;
    /**
     * Both isFavorite/setFavorite and isIsFavorite/setIsFavorite read and write this field, so
     * either pair sees the other's changes.
     */
    private boolean isFavorite;
    private int consultations;
    private int commentCount;
    /**
     * This is an int, and nothing here clamps it to any range.
     */
    private int nicePercent;
    /**
     * This is a list of image path strings, null until set; the getter returns the stored list
     * itself, so changes to it show in this bean.
     */
    private List<String> imagePath;
    private boolean isOnLimitBuy;
    /**
     * This and minSalePriceRange are held as Strings, not numbers, and nothing here parses them.
     */
    private String maxCommission;
    private String minSalePriceRange;

    public String getMaxCommission() {
        return maxCommission;
    }

    public void setMaxCommission(String maxCommission) {
        this.maxCommission = maxCommission;
    }

    public String getMinSalePriceRange() {
        return minSalePriceRange;
    }

    public void setMinSalePriceRange(String minSalePriceRange) {
        this.minSalePriceRange = minSalePriceRange;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isOnLimitBuy() {
        return isOnLimitBuy;
    }

    public void setOnLimitBuy(boolean onLimitBuy) {
        isOnLimitBuy = onLimitBuy;
    }

    /**
     * productDescription : string
     */

    private String productDescription;

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }


    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }


    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductSaleStatus() {
        return productSaleStatus;
    }

    public void setProductSaleStatus(int productSaleStatus) {
        this.productSaleStatus = productSaleStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(int minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getConsultations() {
        return consultations;
    }

    public void setConsultations(int consultations) {
        this.consultations = consultations;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getNicePercent() {
        return nicePercent;
    }

    public void setNicePercent(int nicePercent) {
        this.nicePercent = nicePercent;
    }

    /**
     * This second accessor pair for isOnLimitBuy shares the field with isOnLimitBuy/setOnLimitBuy.
     */
    public boolean isIsOnLimitBuy() {
        return isOnLimitBuy;
    }

    public void setIsOnLimitBuy(boolean onLimitBuy) {
        isOnLimitBuy = onLimitBuy;
    }
}
