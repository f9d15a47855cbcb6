/*
 * Paged listing of one shop's goods, sorted by an orderType string with an asc flag.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopGoodsListRequest {

    private Boolean asc;
    /**
     * A primitive int with a getter and a setter. It reads 0 until set, while the boxed fields
     * read null.
     */
    private int loadType;
    private String orderType;
    private Integer page;
    private Integer pageSize;
    private Integer shopId;

    public void setAsc(Boolean asc) {
        this.asc = asc;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
