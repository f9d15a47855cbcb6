/*
 * Paged search within one shop by keywords and a name string.
 */
package com.sytevel.lib_commom.api.newApi.request;

public class ShopGoodSearchRequest {

    private String keywords;
    private String name;
    /**
     * A primitive with a getter, so it defaults to 0 and is the only field callers can read back;
     * the other four start null.
     */
    private int page;
    private Integer pageSize;
    private Integer shopId;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
